/*
 * Stand-in for the IM UI kit's chat module (com.tencent.qcloud.tuikit.tuichat), which isn't
 * served: the module's service, set up when the app starts (the manifest's provider, as
 * TIMAppService is). It keeps the kinds of custom message that the chat list draws (a businessID
 * in the message's JSON → the bean that reads it and the view holder that draws it), and it is the
 * module's one listener of new messages: each goes through the app's message interceptors
 * (com.obtara.message.interceptor.MessageInterceptorProcessor) first; one that an interceptor
 * handles is not shown, the others go to the open chats.
 */
package com.tencent.qcloud.tuikit.tuichat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obtara.message.interceptor.MessageInterceptorProcessor
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.bean.message.ClubActionMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.MagicGiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.NoticeMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedirectMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RoomShareMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsActionMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.ClubActionMessageViewHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.GiftMessageViewHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MagicGiftMessageViewHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.NoticeMessageViewHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.RedirectMessageViewHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.RoomShareMessageViewHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TipsActionMessageViewHolder
import org.json.JSONObject
import java.util.Collections

class TUIChatService : ServiceInitializer() {

    override fun init(context: Context) {
        super.init(context)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver)
    }

    /** An open chat's interest in new messages. */
    fun interface MessageListener {
        fun onNewMessage(message: V2TIMMessage)
    }

    private class MessageType(
        val bean: Class<out TUIMessageBean>,
        val holder: Class<out MessageBaseHolder<*>>
    )

    companion object {
        private val types = LinkedHashMap<String, MessageType>()
        private val holders = mutableListOf<Class<out MessageBaseHolder<*>>>(TextMessageHolder::class.java)
        private val listeners = mutableListOf<MessageListener>()
        private val handled = Collections.synchronizedSet(HashSet<String>())

        private val receiver = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                if (MessageInterceptorProcessor.getInstance().execute(msg)) {
                    handled += msg.msgID
                    return
                }
                listeners.toList().forEach { it.onNewMessage(msg) }
            }
        }

        init {
            // The custom messages of the app (tuichat/bean/message and their view holders).
            addCustomMessageType("club_action", ClubActionMessageBean::class.java, ClubActionMessageViewHolder::class.java)
            addCustomMessageType("room_share", RoomShareMessageBean::class.java, RoomShareMessageViewHolder::class.java)
            addCustomMessageType("redirect", RedirectMessageBean::class.java, RedirectMessageViewHolder::class.java)
            addCustomMessageType("tips_action", TipsActionMessageBean::class.java, TipsActionMessageViewHolder::class.java)
            addCustomMessageType("gift", GiftMessageBean::class.java, GiftMessageViewHolder::class.java)
            addCustomMessageType("notice", NoticeMessageBean::class.java, NoticeMessageViewHolder::class.java)
            addCustomMessageType("magic_gift", MagicGiftMessageBean::class.java, MagicGiftMessageViewHolder::class.java)
        }

        @JvmStatic
        fun addCustomMessageType(
            businessID: String,
            bean: Class<out TUIMessageBean>,
            holder: Class<out MessageBaseHolder<*>>
        ) {
            types[businessID] = MessageType(bean, holder)
            if (holder !in holders) holders += holder
        }

        @JvmStatic
        fun addMessageListener(listener: MessageListener) {
            if (listener !in listeners) listeners += listener
        }

        @JvmStatic
        fun removeMessageListener(listener: MessageListener) {
            listeners -= listener
        }

        /** True when an interceptor took the message as it came (it is not shown). */
        @JvmStatic
        fun isHandled(message: V2TIMMessage): Boolean = message.msgID in handled

        /** The businessID of a custom message, or "" (a text, or data that isn't JSON). */
        @JvmStatic
        fun businessID(message: V2TIMMessage): String {
            val data = message.customElem?.data ?: return ""
            return try {
                JSONObject(String(data, Charsets.UTF_8)).optString("businessID")
            } catch (e: Exception) {
                ""
            }
        }

        /** The bean of its kind for a message: a text, a registered custom message, or neither. */
        @JvmStatic
        fun parse(message: V2TIMMessage): TUIMessageBean {
            val type = types[businessID(message)]
            // Every message that is not a registered custom message becomes a TextMessageBean
            // here, including images, sounds, videos and files. The kit's parser gives each of
            // those kinds its own bean.
            val bean = type?.bean?.getDeclaredConstructor()?.newInstance() ?: TextMessageBean()
            bean.setCommonAttribute(message)
            return bean
        }

        /** What a conversation list shows of a message. */
        @JvmStatic
        fun displayString(message: V2TIMMessage): String = parse(message).onGetDisplayString()

        @JvmStatic
        fun viewType(bean: TUIMessageBean): Int {
            val holder = types.values.firstOrNull { it.bean == bean.javaClass }?.holder ?: TextMessageHolder::class.java
            return holders.indexOf(holder)
        }

        @JvmStatic
        fun createHolder(parent: ViewGroup, viewType: Int): MessageBaseHolder<*> {
            val holder = holders[viewType]
            val itemView: View = if (MessageContentHolder::class.java.isAssignableFrom(holder)) {
                MessageContentHolder.createItemView(parent)
            } else {
                MessageBaseHolder.createItemView(parent)
            }
            return holder.getConstructor(View::class.java).newInstance(itemView)
        }
    }
}
