/*
 * A callback whose Boolean argument is ignored: it always shows a kick-off toast with an hour
 * count, then passes the event data to the external callback if one is set.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.common.tips.toast
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.tim.KickOffRoomEventData

internal class KickOffRoomHandler(private val eventData: KickOffRoomEventData, private val service: IMService) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The toast's hour value is the event duration divided by 3600.
        val h = eventData.duration / 3600
//        确定时长
        toast(
            service.getString(R.string.tip_been_kick_off_room, h)
        )
        service.externalCallback?.onTIMKickOffRoom(eventData)
    }

}
