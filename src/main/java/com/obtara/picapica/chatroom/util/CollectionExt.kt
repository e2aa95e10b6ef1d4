package com.obtara.picapica.chatroom.util

/** A new list holding [copy] of each element. */
fun <T> List<T>.deepCopy(copy: (T) -> T): List<T> = map(copy)
