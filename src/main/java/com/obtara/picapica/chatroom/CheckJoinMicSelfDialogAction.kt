/*
 * Confirm action for the self-join dialog; it joins the mic at the position given by the check
 * result.
 */
package com.obtara.picapica.chatroom

import com.obtara.picapica.chatroom.bean.CheckMicBean

internal class CheckJoinMicSelfDialogAction(val fragment: ChatroomFragment, val checkMicBean: CheckMicBean) : Function0<kotlin.Unit> {

    override fun invoke() {
        fragment.joinMicAfterCheck(checkMicBean.micPos)
    }

}
