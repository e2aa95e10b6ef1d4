/*
 * Stand-in for the IM UI kit's chat module (tuichat), which isn't served: a chat — its title, the
 * message list (each message drawn by the view holder of its kind), the app's quick phrases from
 * the online configuration above the input (a tap sends one), and the input with send and the
 * quick-phrase panel (the app's CommonMessageFragment: a tap puts the phrase into the input). Views
 * are found by their tags (TAG_*). The chat's data and work are its presenter's.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.message.CommonMessageFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.message.CommonMsgConfig
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter

abstract class TUIBaseChatFragment : BaseFragment() {
    protected var presenter: ChatPresenter? = null
    protected lateinit var chatInfo: ChatInfo
    protected lateinit var titleView: TextView
    protected lateinit var titleBar: LinearLayout
    private lateinit var input: EditText
    private lateinit var messageList: RecyclerView
    private lateinit var phrasePanel: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        chatInfo = requireArguments().getSerializable("chatInfo") as ChatInfo
        val context = requireContext()
        val dp = resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#242424"))
        }
        // The title bar holds only the name here, with no back button or menu, while the kit's
        // title bar has both.
        titleBar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (12 * dp).toInt())
        }
        titleView = TextView(context).apply {
            tag = TAG_TITLE
            text = chatInfo.chatName.ifEmpty { chatInfo.id }
            textSize = 17f
            setTextColor(Color.WHITE)
        }
        titleBar.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(titleBar)

        val adapter = MessageAdapter(presenter?.messages ?: mutableListOf())
        messageList = RecyclerView(context).apply {
            tag = TAG_MESSAGE_LIST
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            this.adapter = adapter
        }
        root.addView(messageList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val phrases = RecyclerView(context).apply { tag = TAG_ONLINE_PHRASES }
        root.addView(phrases)
        CommonMsgConfig.buildCommonMsgRv(phrases) { presenter?.sendText(it) }

        // The input bar is a text field with just the phrases and send buttons. The kit's input
        // also has voice, emoji and a panel for photos, camera and files.
        val inputBar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
        }
        input = EditText(context).apply {
            tag = TAG_INPUT
            setTextColor(Color.WHITE)
        }
        inputBar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        inputBar.addView(button("常用语", TAG_PHRASES) { togglePhrases() })
        inputBar.addView(button("发送", TAG_SEND) { send() })
        root.addView(inputBar)

        phrasePanel = FrameLayout(context).apply {
            id = View.generateViewId()
            tag = TAG_PHRASE_PANEL
            visibility = View.GONE
        }
        root.addView(phrasePanel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (260 * dp).toInt()))

        presenter?.apply {
            chatInfo = this@TUIBaseChatFragment.chatInfo
            onMessagesChanged = {
                adapter.notifyDataSetChanged()
                if (messages.isNotEmpty()) messageList.scrollToPosition(messages.size - 1)
            }
            onSendFailed = { code, desc ->
                Toast.makeText(context, "发送失败 $code: $desc", Toast.LENGTH_SHORT).show()
            }
            // Messages are loaded once, when the view is made. Nothing here asks for older
            // messages on scroll, whereas the kit's message list does so when it reaches the top.
            loadMessages()
        }
        return root
    }

    protected fun button(text: String, tag: String, onClick: () -> Unit) = TextView(requireContext()).apply {
        this.text = text
        this.tag = tag
        textSize = 15f
        setTextColor(Color.WHITE)
        val dp = resources.displayMetrics.density
        setPadding((10 * dp).toInt(), (6 * dp).toInt(), (10 * dp).toInt(), (6 * dp).toInt())
        setOnClickListener { onClick() }
    }

    private fun send() {
        val text = input.text.toString()
        if (text.isBlank()) return
        presenter?.sendText(text)
        input.setText("")
    }

    private fun togglePhrases() {
        if (phrasePanel.visibility == View.VISIBLE) {
            phrasePanel.visibility = View.GONE
            return
        }
        phrasePanel.visibility = View.VISIBLE
        if (childFragmentManager.findFragmentById(phrasePanel.id) == null) {
            val fragment = CommonMessageFragment()
            fragment.onItemClick = { phrase ->
                input.append(phrase)
                input.setSelection(input.text.length)
            }
            childFragmentManager.beginTransaction().replace(phrasePanel.id, fragment).commitNow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.destroy()
    }

    companion object {
        const val TAG_TITLE = "chat_title"
        const val TAG_MESSAGE_LIST = "chat_message_list"
        const val TAG_ONLINE_PHRASES = "chat_online_phrases"
        const val TAG_INPUT = "chat_input"
        const val TAG_SEND = "chat_send"
        const val TAG_PHRASES = "chat_phrases"
        const val TAG_PHRASE_PANEL = "chat_phrase_panel"
    }
}
