/*
 * Chat-room seat area holding a host seat and two first-row seats from the inflated layout, plus
 * two second-row seats that are created lazily and only added as children by change325. Seats are
 * addressed by index: 0 is the host, 1 and 2 are the first row, and 3 and 4 are the second row.
 * allBroadcasterView picks the three-seat or five-seat list from childCount, and binding, speaking
 * animation, free-seat lookup and unbinding all go through that list. change523 removes the second
 * row, hands its users back through a callback keyed 3 and 4, and then clears them. Every seat
 * click goes through the replaceable _onMicClick.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.obtara.base.bean.User
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.databinding.LayoutBroadcasterZoneBinding
import androidx.constraintlayout.widget.ConstraintLayout

/**
 *  聊天室主播区
 */
class BroadcasterZone : ConstraintLayout {

    /**
     * Inflating with attachToParent true makes the three seat views direct children, which is what
     * the childCount check in allBroadcasterView relies on.
     */
    private val binding = LayoutBroadcasterZoneBinding
        .inflate(LayoutInflater.from(context), this, true)

    // 点击麦位回调(麦位索引,用户)
    private var _onMicClick: (Int, User?) -> Unit = { _, _ -> }
    /**
     * The getter reads _onMicClick on each access, so it always reflects the latest
     * setOnClickMicListener call.
     */
    internal val onMicClick get() = _onMicClick

    // 第二排[注意:第二排是后创建的都为动态主播视图]
    private val micRowTwoLeft by lazy {
        BroadcasterView(context).apply {
            // A generated id is needed because change325 connects constraints by view id.
            id = View.generateViewId()
            // boundUser is read when the click happens, so the callback gets whoever occupies seat
            // 3 at that moment.
            onSingleClick { _onMicClick(3, boundUser) }
        }
    }
    private val micRowTwoRight by lazy {
        BroadcasterView(context).apply {
            id = View.generateViewId()
            onSingleClick { _onMicClick(4, boundUser) }
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // List order fixes the indices: host is 0 and the first row is 1 and 2, the same numbering
        // bindMic uses.
        listOf(binding.micHost, binding.micRowOneLeft, binding.micRowOneRight).onEachIndexed { index, broadcasterView ->
            broadcasterView.onSingleClick { _onMicClick(index, broadcasterView.boundUser) }
        }
    }

    /**
     *  绑定主播麦位
     */
    fun bindMic(fragmentManager: FragmentManager, roomId: Int, map: Map<Int, User>, onSendGiftClick:((User)->Unit) = {}) {
        // Each seat is paired with the map entry at its own index, and a missing key binds null.
        fun BroadcasterView.applyUser(i: Int) =
            bind(fragmentManager, i, roomId, map[i], onSendGiftClick)
        // In the three-seat layout, map entries for 3 and 4 are ignored.
        allBroadcasterView().forEachIndexed { i, broadcasterView ->
            broadcasterView.applyUser(i)
        }
    }

    /**
     *  解绑主播麦位
     */
    fun unbindMic(index: Int) {
        // Index 3 or 4 throws IndexOutOfBoundsException while only three seats are shown.
        findBroadcasterView(index).unbind(index)
    }

    /**
     *  更新主播音浪
     */
    fun updateSpeakers(speakerUids: List<Int>) {
        allBroadcasterView().forEach {
            if (it.boundUser != null) {
                // For example, with speakerUids [1001], the seat whose user id converts to 1001
                // animates and the other occupied seats stop.
                if (speakerUids.contains(it.boundUser!!.id.toInt())) it.playSpeakingAnimation()
                else it.stopSpeakingAnimation()
            }
            // Empty seats are always stopped, so a seat that was just vacated loses its animation.
            if (it.boundUser == null) it.stopSpeakingAnimation()
        }
    }

    /**
     * 设置主播麦位点击监听(该监听会覆盖默认监听)
     */
    fun setOnClickMicListener(listener: (index: Int, User?) -> Unit = { _, _ -> }) {
        // Replaces the previous listener rather than adding to it.
        _onMicClick = listener
    }

    /**
     * 切换成3 2 5样式
     */
    fun change325() {
        // The parent check lets change325 run repeatedly without adding a view twice, and a newly
        // added seat starts unbound with its own index.
        if (micRowTwoLeft.parent == null) {
            addView(micRowTwoLeft)
            micRowTwoLeft.unbind(3)     // 初始为解绑状态
        }
        if (micRowTwoRight.parent == null) {
            addView(micRowTwoRight)
            micRowTwoRight.unbind(4)    // 初始为解绑状态
        }
        // 设置第二排麦位位置
        ConstraintSet().apply {
            // Cloning copies the constraints of the existing children, so applyTo keeps them while
            // placing each second-row seat 4dp below its first-row seat.
            clone(this@BroadcasterZone)
            connect(micRowTwoLeft.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(micRowTwoLeft.id, ConstraintSet.TOP, binding.micRowOneLeft.id, ConstraintSet.BOTTOM, 4.dp)
            connect(micRowTwoRight.id, ConstraintSet.TOP, binding.micRowOneRight.id, ConstraintSet.BOTTOM, 4.dp)
            connect(micRowTwoRight.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }.applyTo(this)
    }

    /**
     * 切换成5 2 3样式
     */
    fun change523( onRemoved: (Map<Int,User>) -> Unit = {}) {
        val views = listOf(micRowTwoLeft, micRowTwoRight)
        views.forEach { removeView(it) }
        // 将麦位上数据回传
        val micSeats = mutableMapOf<Int,User>()
        // Index 0 maps to seat 3 and index 1 to seat 4, so if only the right seat is occupied the
        // result is {4: user}.
        views.forEachIndexed { index, broadcasterView ->
            broadcasterView.boundUser?.let { micSeats[index+3] = it }
        }
        onRemoved(micSeats)
        // 最后一步数据清空
        views.forEach { it.boundUser = null }
    }

    /**
     * For example, in the three-seat layout with only the host bound, the result is [1, 2].
     */
    fun availableMics(): List<Int> {
        val list = mutableListOf<Int>()
        allBroadcasterView().apply {
            forEachIndexed { index, view ->  if(view.boundUser == null) list.add(index) }
        }
        return list
    }

    /**
     * Exactly three children means the 523 form, and any other count returns all five seats.
     */
    private fun allBroadcasterView() = when (childCount) {
        3 -> listOf(binding.micHost, binding.micRowOneLeft, binding.micRowOneRight)     // 523
        else -> listOf(binding.micHost, binding.micRowOneLeft, binding.micRowOneRight, micRowTwoLeft, micRowTwoRight)   // 325
    }

    private fun findBroadcasterView(index: Int) = allBroadcasterView().run {
        if (index < size) get(index) else throw IndexOutOfBoundsException("findBroadcasterView index=$index childCount=$childCount")
    }

}
