/*
 * Supplies a new pretty-printing Gson instance on each call.
 */
package com.obtara.picapica.chatroom.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonFactory : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().setPrettyPrinting().create()
}
