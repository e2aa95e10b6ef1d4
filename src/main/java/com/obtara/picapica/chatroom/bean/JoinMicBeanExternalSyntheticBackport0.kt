/*
 * Declares an empty class with no members, state or behavior.
 */
package com.obtara.picapica.chatroom.bean

class `JoinMicBean$$ExternalSyntheticBackport0`
