/*
 * Builds a horizontal RecyclerView of common phrases and keeps a user-saved phrase list as a JSON
 * array string under one cache key. The RecyclerView gets its items from the remote config list,
 * with built-in phrases as a fallback. Saved phrases are read, appended and removed by index in
 * that same JSON string.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.message

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.tencent.qcloud.tuikit.tuichat.R
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.event.sendTag
import com.obtara.common.ext.getDp
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.widget.layout.RoundTextView
import org.json.JSONArray

object CommonMsgConfig {
    const val TAG_ADD_COMMON_MESSAGE = "tag_add_common_message"
    const val TAG_DELETE_COMMON_MESSAGE = "tag_delete_common_message"

    private const val KEY_COMMON_MESSAGE = "common_message_cache"

    /**
     *  构建常用消息RecyclerView
     * @param rv 要构建的RecyclerView
     * @param onItemClick 注意,点击后的业务流程必须在使用方内实现,如发送
     * */
    @JvmStatic
    fun buildCommonMsgRv(rv: RecyclerView,onItemClick: ((String) -> Unit)? = null) {
        // Adds the decoration only when none exists, so repeated calls do not stack extra margins.
        if(rv.itemDecorationCount<=0){
            // 加入分割边距
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // With 3 items, position 0 gets a 16dp left margin, positions 1 and 2 get
                    // 10dp, and position 2 also gets a 16dp right margin.
                    if (position == 0) outRect.left = getDp(16) else outRect.left = getDp(10)
                    if (position == parent.adapter!!.itemCount-1) outRect.right = getDp(16)
                }
            })
        }
        // Items come from the online list, not from the locally saved list.
        rv.linear(RecyclerView.HORIZONTAL).setup{
            addType<String>(R.layout.chat_item_common_msg_horizontal)
            onBind {
                val model = getModel<String>()
                findView<RoundTextView>(R.id.msgTv).text = model
            }
            onClick(R.id.msgTv) {
                val model = getModel<String>()
                onItemClick?.invoke(model)
            }
        }.models = getOnlineCommonMessage()
    }


    /** 获取本地的常用语列表 */
    @JvmStatic
    fun getLocalCommonMsgList(): List<String> {
        // A missing value becomes an empty string and gives an empty list. Otherwise the stored
        // JSON array is read as strings.
        return with(deserialize(Serialize.mmkv,String::class.java,KEY_COMMON_MESSAGE)?:"") {
            when {
                isEmpty() -> emptyList()
                else -> JSONArray(this).run {
                    List(length()) { getString(it) }
                }
            }
        }
    }

    /** 获取远程配置的常用语列表 */
    @JvmStatic
    fun getOnlineCommonMessage(): List<String> {
        // Falls back to four built-in phrases when the config or its commonExpressions is null.
        return AppConfigManager.getAppConfig()?.commonExpressions ?: arrayListOf(
            "你好呀", "一起玩游戏么？", "你是哪里人呀？", "你真好看、在干嘛呢？"
        )
    }

    /** 保存常用语到本地 */
    @JvmStatic
    fun saveCommonMsg(message: String) {
        with(deserialize(Serialize.mmkv,String::class.java,KEY_COMMON_MESSAGE) ?: "") {
            // The new message is appended at the end. Duplicates are kept.
            val jsonArray = if (isEmpty()) JSONArray() else JSONArray(this)
            jsonArray.put(message)
            KVCache.set(KEY_COMMON_MESSAGE, jsonArray.toString())
        }
    }

    /** 删除本地常用语 */
    @JvmStatic
    fun deleteMessage(index: Int) {
        with(getLocalCommonMsgList()){
            if(isEmpty()) return
            // Rebuilds a JSONArray from the current list. Removing an out-of-range index leaves
            // the array unchanged.
            val jsonArray = JSONArray(this)
            jsonArray.remove(index)
            KVCache.set(KEY_COMMON_MESSAGE, jsonArray.toString())
            // Listeners are notified only after the shortened list has been written.
            sendTag(TAG_DELETE_COMMON_MESSAGE)
        }

    }
}
