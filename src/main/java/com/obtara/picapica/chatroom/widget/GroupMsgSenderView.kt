/*
 * Shows a chat sender's row of nickname, gender and age label, level icon and one icon per tag,
 * arranged by a ConstraintLayout Flow that packs them from the start of each line and wraps onto
 * new lines when the width runs out. The flow and the name and gender views are created once. Each
 * bindGroupUser call rebuilds the children: it clears them, re-adds the shared views, creates
 * fresh icon views, and then hands the collected ids to the flow.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.obtara.base.bean.ChatUser
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.ext.getDp
import com.obtara.widget.GenderLabelView

class GroupMsgSenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ids of the views the flow arranges, in display order. The list is rebuilt on every bind.
     */
    private val ids = mutableListOf<Int>()
    private var nameViewId = 0
    /**
     * The name and gender views are reused across binds, and their generated ids are cached so
     * each bind can list them in ids.
     */
    private val name = TextView(context).apply {
        id = generateViewId()
        textSize = 13f
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(0xFF8FC3FF.toInt())
    }.also {
        nameViewId = it.id
    }

    private var genderLabelViewId = 0
    private val genderLabelView = GenderLabelView(context).apply {
        id = generateViewId()
    }.also {
        genderLabelViewId = it.id
    }

    /**
     * A wrap-chain flow fills a line and then wraps, with 4dp gaps both ways. Bias 0 keeps a short
     * packed line at the start.
     */
    private val flow = Flow(context).apply {
        id = generateViewId()
        setWrapMode(Flow.WRAP_CHAIN)
        setVerticalAlign(Flow.VERTICAL_ALIGN_CENTER)
        setVerticalGap(getDp(4))
        setHorizontalGap(getDp(4))
        setHorizontalStyle(Flow.CHAIN_PACKED)
        setOrientation(Flow.HORIZONTAL)
        setHorizontalBias(0f)

        // Pin the flow to the top, start and end of this layout
        val constraintSet = ConstraintSet()
        constraintSet.clone(this@GroupMsgSenderView)
        constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.applyTo(this@GroupMsgSenderView)
    }

    fun bindGroupUser(chatUser: ChatUser) {
        // Clearing first keeps repeated binds from stacking old level and tag icons. Clearing ids
        // keeps the flow from referencing views that have been removed.
        removeAllViews()
        ids.clear()
        addView(flow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(name, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(18)))
        ids.add(nameViewId)
        name.text = chatUser.nickname

        addView(genderLabelView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(14)))
        ids.add(genderLabelViewId)
        genderLabelView.gender = chatUser.gender
        genderLabelView.age = chatUser.age

        // The level icon is a new view on each bind, and Glide loads whatever AppConfigManager
        // returns for the level into it.
        ImageView(context).let {
            it.id = View.generateViewId()
            addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(14)))
            ids.add(it.id)
            val levelIcon = AppConfigManager.getLevelIcon(chatUser.level)
            Glide.with(it).load(levelIcon).into(it)
        }

        // One icon is added per tag, in list order. An empty list adds none.
        chatUser.tags.forEach { tag ->
            ImageView(context).let {
                it.id = View.generateViewId()
                addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(14)))
                ids.add(it.id)
                Glide.with(it).load(AppConfigManager.getTagIcon(tag)).into(it)
            }
        }

        // This is set last, once every referenced view is a child. For example, two tags give five
        // ids: name, gender, level, tag, tag.
        flow.referencedIds = ids.toIntArray()
    }
}
