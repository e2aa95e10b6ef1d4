/*
 * Listener for room events in which every method has an empty default body, so an implementer
 * overrides only the events it needs. Each method receives one event's payload, and calls it does
 * not override do nothing.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.base.bean.SendGiftEventData
import com.obtara.picapica.chatroom.tim.InviteJoinMicEventData
import com.obtara.picapica.chatroom.tim.JoinMicEventData
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import com.obtara.picapica.chatroom.tim.KickOffMicEventData
import com.obtara.picapica.chatroom.tim.KickOffRoomEventData
import com.obtara.picapica.chatroom.tim.LeaveMicEventData
import com.obtara.picapica.chatroom.tim.LeaveRoomEventData
import com.obtara.picapica.chatroom.tim.RoomMarqueeEventData
import com.obtara.picapica.chatroom.tim.UpdateAudienceEventData
import com.obtara.picapica.chatroom.tim.UpdateRoomEventData
import com.obtara.picapica.chatroom.tim.message.ChatMsg

interface ServiceCallback {

    fun onSpeak(userIds: List<Int>) {

    }

    fun onRejoinRoom(uid: Int) {

    }

    fun onReceiveGroupMessage(message: ChatMsg) {

    }

    fun onTIMLeaveMic(data: LeaveMicEventData) {

    }

    fun onTIMLeaveRoom(data: LeaveRoomEventData) {

    }


    fun onTIMJoinRoom(data: JoinRoomEventData) {

    }


    fun onTIMJoinMic(data: JoinMicEventData) {

    }

    /**
     * Receives the invitation ID as a separate argument alongside the event data.
     */
    fun onTIMInviteJoinMic(data: InviteJoinMicEventData, inviteID: String) {

    }


    /**
     * Receives only the group ID string, with no event data object.
     */
    fun onTIMGroupDismissed(groupID: String) {

    }

    /**
     * KickOffMicHandler calls this after setting the service's role to Audience.
     */
    fun onTIMKickOffMic(data: KickOffMicEventData) {

    }


    /**
     * KickOffRoomHandler calls this after showing the kick-off toast.
     */
    fun onTIMKickOffRoom(data: KickOffRoomEventData) {

    }

    fun onTIMUpdateRoom(data: UpdateRoomEventData) {

    }


    fun onTIMUpdateAudience(data: UpdateAudienceEventData) {

    }

    fun onTIMSendGift(data: SendGiftEventData){

    }

    fun onTIMRoomMarquee(data: RoomMarqueeEventData){

    }
}
