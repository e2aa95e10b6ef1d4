/*
 * Shows the locally stored list of common phrases and lets the user pick, delete or add one.
 * onCreateView looks up the views, then initData fills the list and shows or hides the empty tip,
 * initListener wires the add button, and initObservable reacts to add and delete tags. The list
 * always comes from CommonMsgConfig. Tapping a phrase hands its text to onItemClick, which the
 * host sets. Adding happens on a separate screen reached by route, and the list reloads when that
 * screen's tag arrives.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment
import com.tencent.qcloud.tuikit.tuichat.R
import com.obtara.common.event.receiveTag
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.widget.layout.RoundTextView

class CommonMessageFragment : BaseFragment() {

    /**
     * Set by the host to receive a tapped phrase; while null, taps on a phrase do nothing.
     */
    var onItemClick: ((String) -> Unit)? = null

    private lateinit var rootView: ConstraintLayout
    private lateinit var messageRv: RecyclerView
    private lateinit var addLayout: LinearLayout
    private lateinit var tipsTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.chat_common_msg_fragment, container, false)
        rootView = root.findViewById(R.id.rootView)
        messageRv = root.findViewById(R.id.messageRv)
        addLayout = root.findViewById(R.id.addLayout)
        tipsTv = root.findViewById(R.id.tipsTv)
        // The views must be looked up before these calls, because initData toggles tipsTv and
        // configures messageRv.
        initData()
        initListener()
        initObservable()
        return root
    }

    private fun initListener() {
        ClickUtils.onSingleClick(addLayout) {
            // At 15 or more stored entries a toast is shown instead of opening the add screen; at
            // 14 entries navigation still happens.
            if (CommonMsgConfig.getLocalCommonMsgList().size>=15){
                com.obtara.common.tips.toast("常用语条数已经满了，删除后才可添加")
            }else{
                ARouter.getInstance().build("/chat/add_common_message_activity").navigation()
            }
        }
    }

    private fun initObservable() {
        // The lambda receives whichever tag fired. An add reloads the whole list from storage and
        // hides the tip. A delete only shows the tip once storage is empty, since the row was
        // already removed locally.
        receiveTag("tag_add_common_message",
            "tag_delete_common_message") {
            if (it== "tag_add_common_message"){
                tipsTv.hide()
                messageRv.models = CommonMsgConfig.getLocalCommonMsgList()
            }else{
                if (CommonMsgConfig.getLocalCommonMsgList().isEmpty()){
                    tipsTv.show()
                }
            }
        }
    }

    private fun initData() {
        if (CommonMsgConfig.getLocalCommonMsgList().isEmpty()){
            tipsTv.show()
        }else{
            tipsTv.hide()
        }
        // startVisible also draws a divider above the first row; the rows are spaced 8 dp apart.
        messageRv.linear(orientation = RecyclerView.VERTICAL).divider {
            this.startVisible = true
            setDivider(8,true)
        }.setup {
            addType<String>(R.layout.chat_item_common_msg_vertical)
            onBind {
                val messageTv=this.findView<RoundTextView>(R.id.messageTv)
                messageTv.text=getModel<String>()
                val indexTv=this.findView<TextView>(R.id.numTv)
                // modelPosition is zero-based, so the first row shows 1.
                val index=modelPosition+1
                indexTv.text=index.toString() //仅用于显示
            }
            onClick(R.id.deleteIv){
                CommonTipsDialog(requireActivity()){
                    buildContent { val contentText = this
                        contentText.textSize=17f
                        contentText.text="是否删除该自定义消息？"
                        contentText.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
                    }
                    buildTitle { val title = this
                        title.hide()
                    }
                    // On confirm the row is removed from the adapter's model list, all rows are
                    // redrawn so the numbers shift, and the stored entry at that position is
                    // deleted.
                    rightBtnClick = {
                        mutable.removeAt(modelPosition)
                        bindingAdapter?.notifyDataSetChanged()
                        CommonMsgConfig.deleteMessage(modelPosition)
                    }
                }.show()
            }

            onClick(R.id.messageTv) {
                val message=getModel<String>()
                onItemClick?.invoke(message)
            }
        }.models = CommonMsgConfig.getLocalCommonMsgList()
    }
}
