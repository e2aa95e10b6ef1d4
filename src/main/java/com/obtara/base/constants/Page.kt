/*
 * Defines string names for the login, chat room and group chat pages.
 */
package com.obtara.base.constants

object Page {
    const val PAGE_LOGIN = "login"
    const val PAGE_CHATROOM = "chatroom"
    const val PAGE_GROUP_CHAT = "group_chat"
}
