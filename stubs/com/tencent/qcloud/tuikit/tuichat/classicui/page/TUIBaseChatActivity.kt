/*
 * Stand-in for the IM UI kit's chat module (tuichat), which isn't served: the chat page. It reads
 * which chat to show from its extras — chatType (ChatInfo.TYPE_C2C or TYPE_GROUP), chatId and
 * isHalf — and hands it to the subclass (initChat), which puts the chat's fragment into the page's
 * one container, R.id.empty_view.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

abstract class TUIBaseChatActivity : AppCompatActivity() {

    /** 1 when the page is shown over half the screen (from a chat room). */
    @JvmField
    protected var isHalf: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.empty_view })
        chat(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        chat(intent)
    }

    private fun chat(intent: Intent) {
        val chatId = intent.getStringExtra("chatId")
        if (chatId.isNullOrEmpty()) {
            finish()
            return
        }
        isHalf = intent.getIntExtra("isHalf", 0)
        val type = intent.getIntExtra("chatType", ChatInfo.TYPE_C2C)
        // Only chatType, chatId and isHalf are read. chatName stays empty, so the fragment's title
        // falls back to the chat's ID. The kit's page also reads the name and other details of the
        // chat from the extras.
        val chatInfo = if (type == ChatInfo.TYPE_GROUP) GroupInfo() else ChatInfo()
        chatInfo.type = type
        chatInfo.id = chatId
        initChat(chatInfo)
    }

    abstract fun initChat(chatInfo: ChatInfo)
}
