/*
 * Lazily built, pretty-printing Gson shared for encoding chat messages.
 */
package com.obtara.picapica.chatroom.tim.message

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val gson: Gson by lazy {
    GsonBuilder()
        .setPrettyPrinting()
        .create()
}
