/*
 * Throwable subclass that only carries an optional message, adding nothing else.
 */
package com.obtara.picapica.chatroom.service

class JoinChannelException(msg: String?) : Throwable(msg)
