/*
 * Renders a chat row for a gift-sending event: the giver's avatar and name, and one message line
 * with the receiver name, gift name, count and gift icon. bind casts the message, loads the avatar
 * with Glide and wires giver clicks, then gets the styled text from buildSpannableString. That
 * method also starts a Glide icon load whose callback later inserts an image span into the same
 * spannable and pushes it back to the view. The giftIconTarget field keeps the pending load across
 * binds so a recycled holder can cancel it first.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obtara.base.bean.SendGiftEventData
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClickWithKeyboardHide
import com.obtara.picapica.chatroom.databinding.ItemChatMsgSendGiftBinding
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.widget.CenterAlignImageSpan
import com.obtara.picapica.chatroom.widget.NoUnderlineClickableSpan

import kotlin.jvm.internal.Ref

class SendGiftMsgViewHolder(private val binding: ItemChatMsgSendGiftBinding) :
    ChatMsgViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ItemChatMsgSendGiftBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * Holds the icon load from the latest bind so the next bind can clear it before starting its
     * own.
     */
    private var giftIconTarget: CustomTarget<Drawable?>? = null

    override fun bind(position: Int, chatMsg: ChatMsg, listener: ChatItemViewClickListener) {
        // The cast throws if this holder is bound to any other message type.
        val data = chatMsg.message() as SendGiftEventData

        val options: RequestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(10.dp))
        Glide.with(itemView).load(data.giver.avatar).apply(options).into(binding.avatar)
        binding.sender.bindGroupUser(data.giver)

        // Without this movement method the clickable receiver span would not receive taps; the
        // transparent highlight hides the tap background.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        binding.message.highlightColor = Color.TRANSPARENT
        binding.message.text = buildSpannableString(data, listener)

        // Avatar and sender name share the same giver click and long-click handlers.
        listOf(
            binding.avatar,
            binding.sender,
        ).forEach {
            it.onSingleClickWithKeyboardHide {
                listener.onUserClick(data.giver.id)
            }
            it.setOnLongClickListener {
                listener.onUserLongClick(data.giver.id, data.giver.nickname)
                // Returning true consumes the long press.
                true
            }
        }
    }

    private fun buildSpannableString(
        msg: SendGiftEventData,
        listener: ChatItemViewClickListener
    ): SpannableString {
        val receiverName = msg.receiver.nickname
        val giftName = msg.gift.name
        val giftCount = "x" + msg.gift.count
        // For receiver "Amy", gift "Rose" and count 2, this builds "送给 Amy Rosex2  " with the name
        // at index 3 and 15 characters in total.
        val s = "送给 $receiverName $giftName$giftCount  "
        val string = SpannableString(s)

        // For that example the end is 3+4=7, so the span covers "Amy" and the space after it,
        // indices 3 to 6.
        string.setSpan(
            NoUnderlineClickableSpan {
                listener.onUserClick(msg.receiver.id)
            },
            3,
            receiverName.length + 2 + 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#78FFB6")),
            3,
            receiverName.length + 2 + 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Runs from 7 to 3+4+2+2=13, covering "Rosex2".
        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFE975")),
            receiverName.length + 2 + 2,
            receiverName.length + 2 + giftName.length + giftCount.length + 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // A mutable holder lets both callbacks share the span created later.
        val giftIconSpan = Ref.ObjectRef<CenterAlignImageSpan?>()
        // On a recycled view an unfinished load from an earlier bind could otherwise add its icon
        // to this message.
        giftIconTarget?.let { Glide.with(binding.message).clear(it) }
        giftIconTarget = Glide.with(binding.message)
            // Load the resource you want as a Drawable
            .asDrawable()
            .load(msg.gift.icon)
            // Set the CustomTarget to receive the onResourceReady call(back)
            .into(object : CustomTarget<Drawable?>(18.dp, 18.dp) {
                override fun onLoadCleared(placeholder: Drawable?) {
                    // Drop the icon span once the loaded drawable is cleared
                    giftIconSpan.element?.let {
                        // Only removes a span that was set; the text already shown in the view is
                        // not reassigned here.
                        string.removeSpan(it)
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // Without bounds the image span would have no size to draw.
                    resource.setBounds(0, 0, 18.dp, 18.dp)
                    giftIconSpan.element = CenterAlignImageSpan(resource)
                    // Place the icon on the first of the two trailing spaces
                    string.setSpan(
                        giftIconSpan.element,
                        "送给".length + receiverName.length + giftName.length + giftCount.length + 3,
                        "送给".length + receiverName.length + giftName.length + giftCount.length + 3 + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // Setting the text again makes the view show the spannable with the new icon.
                    binding.message.text = string
                }
            })

        return string
    }
}
