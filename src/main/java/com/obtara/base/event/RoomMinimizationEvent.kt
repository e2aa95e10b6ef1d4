/*
 * Event signalling that a room was minimized or closed, with optional room info.
 */
package com.obtara.base.event

import com.obtara.base.bean.RoomBean

/*房间最小化事件*/
data class RoomMinimizationEvent(val eventType: Int, val roomInfo: RoomBean?) {
    companion object {
        const val TYPE_MINIMIZATION = 1
        const val TYPE_CLOSE = 2
    }
}
