// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: the chat list's adapter,
// each message drawn by the view holder of its kind (TUIChatService).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.TUIChatService

class MessageAdapter(private val messages: List<TUIMessageBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int) = TUIChatService.viewType(messages[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TUIChatService.createHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageBaseHolder<TUIMessageBean>).layoutViews(messages[position], position)
    }
}
