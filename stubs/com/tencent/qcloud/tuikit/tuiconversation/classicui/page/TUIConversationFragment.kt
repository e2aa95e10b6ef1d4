/*
 * Stand-in for the IM UI kit's conversation module (com.tencent.qcloud.tuikit.tuiconversation),
 * which isn't served: the conversation list (route /conversation/conversation_fragment), over the
 * IM SDK — each conversation's name, what its last message says and its unread count, latest
 * first, kept up to date by the SDK's conversation listener and the app's ConversationEvents. As
 * the app customised it, a tap opens the chat through IMessageService (openChat / openGroupChat,
 * with the fragment's isHalf argument), and the system account of interaction notifications
 * (BaseConfig.ACCOUNT_INTERACT_NOTIFY) opens the notifications page instead. Views are found by
 * their tags (TAG_*).
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.constants.BaseConfig
import com.obtara.base.event.message.ConversationRefreshEvent
import com.obtara.base.event.message.ConversationUnreadEvent
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IMessageService
import com.obtara.common.event.receiveEvent
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment
import com.tencent.qcloud.tuikit.tuichat.TUIChatService

/**
 * Every refresh goes through load(), which onViewCreated, the SDK listener's new and changed
 * conversations and each ConversationRefreshEvent all call. It fetches up to 100 conversations
 * from the start of the SDK's list, replaces the whole list, redraws every row, and sums the
 * fetched unread counts into the header, which is hidden at 0 (counts of 3 and 2 show 5). A result
 * that arrives after the view is gone is dropped. The SDK listener is added in onViewCreated and
 * removed in onDestroyView. Rows find their text views by tag each time they are bound, and a tap
 * on a row goes to open().
 */
class TUIConversationFragment : BaseFragment() {
    private val conversations = mutableListOf<V2TIMConversation>()
    private lateinit var list: RecyclerView
    private lateinit var totalView: TextView

    private val listener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = load()
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        totalView = TextView(context).apply {
            tag = TAG_TOTAL_UNREAD
            setTextColor(Color.GRAY)
            visibility = View.GONE
        }
        root.addView(totalView)
        list = RecyclerView(context).apply {
            tag = TAG_LIST
            layoutManager = LinearLayoutManager(context)
            adapter = Adapter()
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        V2TIMManager.getConversationManager().addConversationListener(listener)
        viewLifecycleOwner.receiveEvent<ConversationRefreshEvent> { load() }
        viewLifecycleOwner.receiveEvent<ConversationUnreadEvent> {
            // The notifications were read on their page: so is their conversation.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(BaseConfig.ACCOUNT_INTERACT_NOTIFY, null)
        }
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        V2TIMManager.getConversationManager().removeConversationListener(listener)
    }

    private fun load() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                if (view == null) return
                conversations.clear()
                conversations += result.conversationList
                list.adapter?.notifyDataSetChanged()
                val total = conversations.sumOf { it.unreadCount }
                totalView.text = "未读 $total"
                totalView.visibility = if (total > 0) View.VISIBLE else View.GONE
            }

            override fun onError(code: Int, desc: String) = Unit
        })
    }

    private fun open(conversation: V2TIMConversation) {
        val isHalf = arguments?.getInt("isHalf") ?: 0
        val userId = conversation.userID
        if (userId != null && BaseConfig.isInteractNotify(userId)) {
            PicaPageManager.openInteractNotifyPage(context)
            return
        }
        val service = ARouter.getInstance().navigation(IMessageService::class.java) ?: return
        if (userId != null) service.openChat(userId, isHalf) else service.openGroupChat(conversation.groupID, isHalf)
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = conversations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val dp = context.resources.displayMetrics.density
            val row = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (12 * dp).toInt())
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            column.addView(TextView(context).apply { tag = TAG_NAME; textSize = 16f; setTextColor(Color.WHITE) })
            column.addView(TextView(context).apply { tag = TAG_LAST_MESSAGE; textSize = 13f; setTextColor(Color.GRAY); maxLines = 1 })
            row.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(context).apply { tag = TAG_UNREAD; textSize = 12f; setTextColor(Color.RED) })
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val conversation = conversations[position]
            val row = holder.itemView
            row.findViewWithTag<TextView>(TAG_NAME).text = conversation.showName
            row.findViewWithTag<TextView>(TAG_LAST_MESSAGE).text =
                conversation.lastMessage?.let { TUIChatService.displayString(it) } ?: ""
            row.findViewWithTag<TextView>(TAG_UNREAD).apply {
                text = conversation.unreadCount.toString()
                visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.GONE
            }
            row.setOnClickListener { open(conversation) }
        }
    }

    companion object {
        const val TAG_LIST = "conversation_list"
        const val TAG_TOTAL_UNREAD = "conversation_total_unread"
        const val TAG_NAME = "conversation_name"
        const val TAG_LAST_MESSAGE = "conversation_last_message"
        const val TAG_UNREAD = "conversation_unread"
    }
}
