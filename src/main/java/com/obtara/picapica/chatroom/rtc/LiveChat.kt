/*
 * Defines the room voice operations that Agora implements: joining or leaving a channel, taking or
 * leaving a mic slot, muting and releasing. Results arrive through Result callbacks that do
 * nothing by default.
 */
package com.obtara.picapica.chatroom.rtc

import android.content.Context
import com.obtara.picapica.chatroom.service.ServiceCallback

abstract class LiveChat(callback: ServiceCallback? = null) {

    /**
     * Empty by default; Agora builds its engine here.
     */
    open fun prepare(context: Context) {}

    /** 加入房间 */
    abstract fun joinChannel(
        token: String,
        channelId: String,
        userId: Int,
        joinMicDirectly: Boolean,
        callback: (Result<Any>) -> Unit = {}
    )

    /** 退出房间 */
    abstract fun leaveChannel(channelId: String, callback: (Result<Any>) -> Unit = {})

    /** 上麦 */
    abstract fun joinMic(micPosition: Int, callback: (Result<Any>) -> Unit = {})

    /** 下麦 */
    abstract fun leaveMic(callback: (Result<Any>) -> Unit = {})

    /** 静音 */
    open fun muteMic(mute: Boolean) {}

    /** 资源释放 */
    open fun release() {}
}
