/*
 * Fetches the room's audience inside scope. Only a non-empty list titles the bottom dialog, fills
 * it with nicknames and shows it; an empty list gets a toast instead and no dialog.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.obtara.base.manager.AccountManager
import com.obtara.common.tips.toast
import com.obtara.net.utils.scope
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.api.ChatroomApi

/**
 * The owner picks someone of the room's audience (its first page) for an empty seat; [onPick]
 * gets the chosen user's id.
 */
class PickBroadcasterDialog(private val context: Context) : BottomDialog(context) {

    fun show(manager: FragmentManager, onPick: (userId: Int) -> Unit) {
        scope {
            val audiences = ChatroomApi.fetchAudiences(AccountManager.getRoomId(), 20, 1).items.map { it.user }
            if (audiences.isEmpty()) {
                toast(context.getString(R.string.desc_audience))
                return@scope
            }
            setTitle(context.getString(R.string.pick_broadcaster))
            // Names are built from audiences in the same order, so the tapped index picks the
            // matching user.
            setItems(*audiences.map { it.nickname }.toTypedArray()) { index ->
                onPick(audiences[index].id.toInt())
                dismiss()
            }
            // This is the base one-argument show, not this overload.
            super.show(manager)
        }
    }
}
