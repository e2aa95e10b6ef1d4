/*
 * Renders an ordinary chat message, showing the sender's avatar and name when a sender exists. The
 * body appears as plain text or, for @mention messages, as a SpannableString whose mention ranges
 * are colored and clickable. Clicks on the avatar, the name or a mention go to the
 * ChatItemViewClickListener with the user id.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClickWithKeyboardHide
import com.obtara.picapica.chatroom.databinding.ItemChatMsgNormalBinding
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.NormalChatMsg
import com.obtara.picapica.chatroom.widget.NoUnderlineClickableSpan

class NormalMsgViewHolder(private val binding : ItemChatMsgNormalBinding) : ChatMsgViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemChatMsgNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun bind(position: Int, chatMsg: ChatMsg, listener : ChatItemViewClickListener) {

        val msg = chatMsg.message() as NormalChatMsg
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(10.getDp()))
        msg.sender?.let { sender ->
            Glide.with(itemView).load(sender.avatar)
                .apply(options).into(binding.avatar)
            binding.sender.bindGroupUser(sender)
            binding.sender.visibility = View.VISIBLE
            listOf(binding.avatar,binding.sender).forEach {
                it.onSingleClickWithKeyboardHide {
                    listener.onUserClick(sender.id)
                }

                it.setOnLongClickListener {
                    listener.onUserLongClick(sender.id,sender.nickname)
                    true
                }
            }
        } ?: run {
            // Without a sender the recycled views are reset. The pending image load is cleared and
            // the old avatar removed. The name is hidden but keeps its layout space, and listeners
            // are dropped so no earlier sender is reported.
            Glide.with(itemView).clear(binding.avatar)
            binding.avatar.setImageDrawable(null)
            binding.sender.visibility = View.INVISIBLE
            listOf(binding.avatar,binding.sender).forEach {
                it.setOnClickListener(null)
                it.setOnLongClickListener(null)
            }
        }
        // 0: plain text, 1: text with @mentions
        if (msg.type == 0) {
            binding.message.text = msg.content
        } else if (msg.type == 1) {
            // LinkMovementMethod lets clickable spans receive taps, and the transparent highlight
            // hides the tap highlight on the span.
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.message.highlightColor = Color.TRANSPARENT
            binding.message.text = messageToSpannableText(msg,listener)
        }
    }


    private fun messageToSpannableText(msg : NormalChatMsg,listener : ChatItemViewClickListener) : SpannableString {
        val builder = SpannableString(msg.content)
        // startAt moves past each matched mention, so atUsers are searched in order and a repeated
        // nickname maps to its next occurrence.
        var startAt = 0
        msg.atUsers.forEach { user ->
            val at = "@${user.nickname} "
            val body = msg.content.substring(startAt)
            // Example: content "hi @Ann @Bob yo", with Ann then Bob. "@Ann " is found at 3,
            // spanning 3 to 8, and startAt becomes 8. "@Bob " is then found at 0 in the rest,
            // giving 8 to 13. A user who is not found leaves startAt unchanged.
            val startIndex = body.indexOf(at)
            if (startIndex != -1) {
                val absStart = startIndex + startAt
                val absEnd = absStart + at.length
                startAt = absEnd
                // The hex literal is a Long in Kotlin, so toInt() keeps its low 32 bits as an ARGB
                // Int.
                val colorSpan = ForegroundColorSpan(0xFF78FFB6.toInt())
                val clickableSpan = NoUnderlineClickableSpan {
                    listener.onUserClick(user.id)
                }
                builder.setSpan(clickableSpan,absStart,absEnd,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(colorSpan,absStart,absEnd,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            }
        }
        return builder
    }
}
