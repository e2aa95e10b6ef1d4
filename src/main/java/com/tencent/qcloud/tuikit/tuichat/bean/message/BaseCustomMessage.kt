/*
 * Base fields shared by custom message payloads: text, business ID, hidden users.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

open class BaseCustomMessage {

    var msgContent: String? = null

    var businessID: String = ""

    //指定对某些人隐藏
    val hideUserIds = emptyList<String>()

}
