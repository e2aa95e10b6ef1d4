/*
 * Shows two round avatars side by side for a couple, fitted into a centred box whose width is 7/4
 * of its height. The avatars are created only inside a posted block, which runs after layout so
 * the view's width and height are known. Each avatar is added as a child and then pinned with a
 * ConstraintSet cloned from the current layout. The user with gender 1 goes on the left; otherwise
 * the other user does.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.obtara.base.bean.Couple
import kotlin.math.roundToInt

class CoupleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each call clears the old avatars and builds both again, so repeated binds never stack views.
     */
    fun bind(couple: Couple) {
        removeAllViews()
        post {
            // Example of the wide case: w=700 and h=300 give 2800 > 2100, so xOffset = (700 - 525)
            // >> 1 = 87. Example of the tall case: w=350 and h=300 give h = 200 and yOffset = (300
            // - 200) >> 1 = 50. Both circles are h wide in a box 7h/4 wide, so they overlap by
            // h/4, which is 75 px when h=300.
            val w = width
            var h = height
            var xOffset = 0
            var yOffset = 0
            // center h
            if (w * 4 > h * 7) xOffset = (width - (h * 7 / 4f).roundToInt()) shr 1
            // center v
            else h = (w * 4 / 7f).roundToInt().also { yOffset = (height - it) shr 1 }
            val l = ShapeableImageView(context).apply {
                id = View.generateViewId()
                // A corner size of half the side turns the square into a circle.
                shapeAppearanceModel = ShapeAppearanceModel().withCornerSize((h shr 1).toFloat())
                setStrokeColorResource(android.R.color.white)
                strokeWidth = 2f
                setContentPadding(1, 1, 1, 1)
            }
            addView(l, LayoutParams(h, h))

            // left    : alignParentLeft & centerInParent
            ConstraintSet().apply {
                // The clone must come after addView so the new child is in the set. Cloning also
                // keeps the constraints already applied to earlier children.
                clone(this@CoupleView)
                connect(l.id, TOP, PARENT_ID, TOP, yOffset)
                connect(l.id, LEFT, PARENT_ID, LEFT, xOffset)
                connect(l.id, BOTTOM, PARENT_ID, BOTTOM, yOffset)
            }.applyTo(this)

            val r = ShapeableImageView(context).apply {
                id = View.generateViewId()
                shapeAppearanceModel = ShapeAppearanceModel().withCornerSize((h shr 1).toFloat())
                setStrokeColorResource(android.R.color.white)
                strokeWidth = 2f
                setContentPadding(1, 1, 1, 1)
            }
            addView(r, LayoutParams(h, h))

            // right    : alignParentRight & centerInParent
            ConstraintSet().apply {
                clone(this@CoupleView)
                connect(r.id, TOP, PARENT_ID, TOP, yOffset)
                connect(r.id, END, PARENT_ID, END, xOffset)
                connect(r.id, BOTTOM, PARENT_ID, BOTTOM, yOffset)
            }.applyTo(this)

            // gender 1 goes on the left
            val localUser = when (couple.user?.gender) {
                1 -> couple.user
                else -> couple.toUser
            }
            // If couple.user is null, its gender is null, so toUser goes on the left and the right
            // avatar is loaded from a null user.
            val remoteUser = when (couple.user?.gender) {
                1 -> couple.toUser
                else -> couple.user
            }

            Glide.with(context).load(localUser?.avatar?.small).into(l)
            Glide.with(context).load(remoteUser?.avatar?.small).into(r)
        }
    }
}
