/*
 * No-argument callback that sets the fragment's service role to Audience; it does nothing when the
 * service is null.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.RoomRole

internal class BindRoomInfoAudienceAction(val fragment: ChatroomFragment) : Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.service?.myRole = RoomRole.Audience
    }
}
