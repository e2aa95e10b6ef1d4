/*
 * Reuses SimpleDialog's layout as a one-button notice.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.view.View
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.DialogSimpleBinding

/** Tells the room that its owner has left; it closes by itself when the owner comes back. */
class OwnerLeaveTipDialog(context: Context) : SimpleDialog(context) {
    override fun initView(binding: DialogSimpleBinding) {
        // Base setup runs first so the changes below override it: a fixed title, no description
        // and no cancel, leaving only the confirm button.
        super.initView(binding)
        binding.title.setText(R.string.tip_owner_leave)
        binding.desc.visibility = View.GONE
        binding.cancel.visibility = View.GONE
        binding.ok.setText(R.string.confirm)
    }
}
