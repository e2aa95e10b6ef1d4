/*
 * Shows a row of audience avatars under a total-count label. setAudiences works out how many 42dp
 * AudienceViews fit in the screen width minus 90dp, then grows or shrinks the pooled views to that
 * number. It binds each view to the user at the same index and rebuilds the constraints so the
 * views chain left to right. It also attaches click handlers that report the index and user id.
 * The zone's own size and background are set in a post after attachment.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.LayoutAudienceZoneBinding
import com.obtara.picapica.chatroom.tim.ShownAudience

class AudienceZone @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutAudienceZoneBinding =
        LayoutAudienceZoneBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Reused across calls; position in the list equals the userList index and the on-screen order
     * from the left.
     */
    private val audienceViewList = mutableListOf<AudienceView>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        configForLayoutMergeTag()
    }

    private fun configForLayoutMergeTag() {
        post {
            val params = layoutParams
            // Full screen width minus 32dp, at a fixed 58dp height.
            params.width = ScreenUtils.getScreenWidth(context) - 32.getDp()
            params.height = 58.getDp()
            layoutParams = params
            setBackgroundResource(R.drawable.bg_off_mic_zone)
        }
    }

    fun setAudiences(
        userList: List<ShownAudience>,
        totalCount: Int,
        onAudienceClick: (Int, Int) -> Unit = { _, _ -> },
    ) {
        binding.audienceNumber.text = context.getString(
            R.string.number_audience,
            totalCount
        )
        // number of avatars that fit in the row, capped by the list size
        val supportCount = (ScreenUtils.getScreenWidth(context) - 90.getDp()) / 42.getDp()
        // An empty userList gives 0, so every pooled view is removed below.
        val showCount = supportCount.coerceAtMost(userList.size)
        while (audienceViewList.size > showCount) {
            // Removes from the end, so the remaining views keep their ids and their left-to-right
            // order.
            removeView(audienceViewList.removeLast())
        }
        while (audienceViewList.size < showCount) {
            val view = AudienceView(context).also {
                it.id = generateViewId()
            }
            addView(view)
            audienceViewList.add(view)
        }
        // Every index is valid because the pool size never exceeds userList.size.
        audienceViewList.forEachIndexed { index, view ->
            view.bind(userList[index])
        }
        // Cloning copies the current children, including the inflated layout's views. Constraints
        // for reused views are then reconnected on every call.
        ConstraintSet().also { set ->
            set.clone(this)
            audienceViewList.forEachIndexed { index, view ->
                set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // The first view starts at the parent's start and each later view at the previous
                // one's end. Top and bottom are tied to the parent, which centres the views
                // vertically.
                if (index == 0) {
                    set.connect(
                        view.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                } else {
                    set.connect(
                        view.id,
                        ConstraintSet.START,
                        audienceViewList[index - 1].id,
                        ConstraintSet.END
                    )
                }
                set.connect(
                    view.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                // Set on every call, so the lambda captures this call's userList and index.
                view.onSingleClick {
                    onAudienceClick(index, userList[index].userId)
                }
            }
            set.applyTo(this)
        }
    }
}
