/*
 * A no-argument callback that sets the service's role to Audience, passes the event data to the
 * external callback if one is set, then logs the new role.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.base.bean.RoomRole
import com.obtara.picapica.chatroom.tim.KickOffMicEventData

internal class KickOffMicHandler(private val service: IMService, private val eventData: KickOffMicEventData) :
    () -> Unit {
    override fun invoke() {
        // Set before notifying, so the external callback already sees the Audience role.
        service.myRole = RoomRole.Audience
        service.externalCallback?.onTIMKickOffMic(eventData)
        Log.e("IMService", "leaveMic ok service=$service role=${service.myRole}")
    }

}
