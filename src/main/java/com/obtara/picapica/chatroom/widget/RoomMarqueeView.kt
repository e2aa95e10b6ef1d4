/*
 * Runs a queue of room marquee events one at a time. `run` enqueues an event and starts the chain
 * only when nothing is showing. `fire` takes the next event, binds its text, button and link, then
 * loads its background through Glide. Either load result posts `anim`, which fades in, scrolls the
 * text and fades out after a fixed delay, then calls `fire` again. The loop ends when the queue is
 * empty, which clears `firing` and hides the view.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obtara.base.bean.RoomRole
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.ViewRoomMarqueeBinding
import com.obtara.picapica.chatroom.tim.RoomMarqueeEventData
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds

class RoomMarqueeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout straight to this view, so no separate `addView` is
     * needed.
     */
    private val binding = ViewRoomMarqueeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The queue is unbounded, so events that arrive while one is showing wait here in arrival
     * order.
     */
    private val queue = LinkedBlockingQueue<RoomMarqueeEventData>()
    /**
     * True while a `fire`/`anim` chain is running, so a second `run` call does not start a
     * parallel chain.
     */
    private val firing = AtomicBoolean(false)
    /**
     * Overwritten on every `run` call, so the role from the latest call decides the button for
     * whichever item `fire` shows next.
     */
    private var showBtnJump = false

    /**
     * This resizes on every attach to full screen width and 48dp height, replacing what the parent
     * assigned; it relies on the parent having set `layoutParams` by attach time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams = layoutParams.apply {
            width = ScreenUtils.getScreenWidth(context)
            height = getDp(48)
        }
    }

    /**
     * Only owners get the jump button hidden. If a chain is already running, this call only
     * enqueues, and the event is shown after the current one fades out.
     */
    fun run(marqueeData: RoomMarqueeEventData, myRole: RoomRole) {
        showBtnJump = myRole != RoomRole.Owner
        queue.offer(marqueeData)
        if (!firing.get()) {
            firing.set(true)
            fire()
        }
    }

    // Shows the next queued marquee; hides the view once the queue is drained.
    private fun fire() {
        // An empty queue ends the chain by resetting the flag and hiding the view; the next `run`
        // starts a new chain.
        val data = queue.poll() ?: run {
            firing.compareAndSet(true, false)
            visibility = INVISIBLE
            return
        }
        // The scroll is reset before the new text is set, so each event scrolls from its start.
        binding.tvContent.resetScroll()
        TextViewUtil.setHtml(binding.tvContent, data.content)

        binding.btnJump.visibility = if (showBtnJump) VISIBLE else GONE
        data.button.bindView(binding.btnJump)

        // The listener is set again for each event, so a click opens the link of the event
        // currently shown.
        binding.btnJump.onSingleClick {
            PicaPageManager.openLink(data.link)
        }

        // `submit()` has no view target, so the image is applied by hand in the listener. Both
        // callbacks post to the view's thread before touching views or starting the next step.
        Glide.with(context).load(data.bgImage).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                Log.e("RoomMarqueeView", "onLoadFailed: ${e?.message}")
                // A failed load still falls back to the default background and calls `anim`.
                // Without this, the chain would stall with `firing` left true.
                post {
                    binding.ivBg.setImageResource(R.drawable.bg_marquee_default)
                    anim(::fire)
                }
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                post {
                    binding.ivBg.setImageDrawable(resource)
                    anim(::fire)
                }
                return true
            }
        }).submit()
    }

    /**
     * Fade-in takes 300 ms, and the scroll starts when it ends. Fade-out starts 6.3 s after this
     * call and ends at 6.6 s, then `onAnimEnd` (`fire`) runs, so each event shows for about 6.6 s.
     */
    private fun anim(onAnimEnd: () -> Unit) {
        visibility = VISIBLE
        fadeIn {
            binding.tvContent.startScroll()
        }
        postDelayed({
            fadeOut(onAnimEnd)
        }, 6.3.seconds.inWholeMilliseconds)
    }


    private fun fadeIn(onAnimEnd: () -> Unit = {}) {
        val alpha = AlphaAnimation(0f, 1f)
        alpha.duration = 0.3.seconds.inWholeMilliseconds
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation) {
                onAnimEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(alpha)
    }


    /**
     * This only animates alpha and leaves visibility as it is; the next `fire` either shows the
     * next event or sets the view to INVISIBLE.
     */
    private fun fadeOut(onAnimEnd: () -> Unit) {
        val alpha = AlphaAnimation(1f, 0f)
        alpha.duration = 0.3.seconds.inWholeMilliseconds
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation) {
                onAnimEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(alpha)
    }
}
