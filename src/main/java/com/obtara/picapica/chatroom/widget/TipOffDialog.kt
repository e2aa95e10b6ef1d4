/*
 * Report menu for a room member, built on BottomDialog. show() sets the items each time before
 * displaying: room owners get kick-off and tip-off, everyone else gets only tip-off. Kick-off
 * closes this dialog and opens KickOffDialog for the user and room, and tip-off opens the
 * accusation page link.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.obtara.base.bean.RoomRole
import com.obtara.base.bean.User
import com.obtara.base.manager.PicaPageManager
import com.obtara.picapica.chatroom.R

class TipOffDialog(private val context: Context, private val user: User, private val roomRole: RoomRole, private val roomId: Int) : BottomDialog(context) {
    override fun show(manager: FragmentManager) {
        initView(manager)
        super.show(manager)
    }

    private fun initView(manager: FragmentManager) {
        if (roomRole == RoomRole.Owner) {
            setItems(*arrayOf(context.getString(R.string.kick_off), context.getString(R.string.tip_off))) { position ->
                if (position == 0) {
                    dismiss()
                    KickOffDialog(context, user, roomId).show(manager)
                } else {
                    PicaPageManager.openLink("openpica://flutter/person/personAccusation")
                }
            }
        } else {
            setItems(*arrayOf(context.getString(R.string.tip_off))) {
                PicaPageManager.openLink("openpica://flutter/person/personAccusation")
            }
        }
    }
}
