/*
 * Error type holding a message; it extends Throwable, so catching Exception misses it.
 */
package com.obtara.picapica.chatroom.service

class FetchRtcTokenException(message: String) : Throwable(message) {
}
