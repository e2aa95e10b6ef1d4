/*
 * Shows a queue of gift events one at a time as a 190×60 dp banner. Each call to send adds to a
 * queue, and only the first call while idle starts the chain. Each event's animation ends by
 * calling fire again, which takes the next event or, once the queue is empty, clears the busy flag
 * and hides the view. Each event gets a slide-in, an icon pulse and then a fade-out.
 */
package com.obtara.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.obtara.base.bean.SendGiftEventData
import com.obtara.base.databinding.ViewSendGiftBinding
import com.obtara.common.ext.dp
import com.obtara.common.utils.BezierInterpolator
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class SendGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSendGiftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Events wait here while another one is animating; fire takes them out in the order they were
     * added.
     */
    private val queue: LinkedBlockingQueue<SendGiftEventData> = LinkedBlockingQueue()

    /**
     * While true, an animation chain is running and will poll the queue again, so send only needs
     * to enqueue.
     */
    private var firing = AtomicBoolean(false)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Assigning the params back to layoutParams makes the view lay out again at the fixed
        // 190×60 dp size, whatever size the parent gave it.
        layoutParams = layoutParams.also {
            it.width = 190.dp
            it.height = 60.dp
        }
    }

    fun send(giftData: SendGiftEventData) {
        queue.offer(giftData)
        if (firing.get()) {
            // do nothing.
        } else {
            firing.set(true)
            fire()
        }
    }

    private fun fire() {
        // An empty queue returns null, which ends the chain; otherwise the callback comes back
        // here after the fade.
        val data = queue.poll()
        if (data == null) {
            firing.compareAndSet(true, false)
            visibility = View.INVISIBLE   // 队列清空后有一个渐隐的过程，由动画实现
        } else {
            anim(data) { fire() }
        }
    }

    private fun anim(giftData: SendGiftEventData, onAnimEnd: () -> Unit) {
        Glide.with(context).load(giftData.giver.avatar).into(binding.avatar)
        Glide.with(context).load(giftData.gift.icon).into(binding.giftIcon)
        binding.nameTo.text = giftData.receiver.nickname
        // For example, a gift named "Rose" with count 3 shows "RoseX3".
        binding.giftDesc.text = "${giftData.gift.name}X${giftData.gift.count}"

        visibility = View.VISIBLE

        // Slide-in starts at 0 ms, the icon pulse at 300 ms and the fade at 2000 ms, so each event
        // takes about 2.3 s before the next one starts.
        translate()
        postDelayed({ scale() }, 300)
        postDelayed({ alpha { onAnimEnd.invoke() } }, 2_000)
    }

    private fun translate() {
        // Starts one full width to the left, so a 190 dp banner slides in from off its own left
        // edge; fillAfter keeps it at rest in place.
        val animation = TranslateAnimation(-width.toFloat(), 0f, 0f, 0f)
        animation.duration = 500
        animation.interpolator = BezierInterpolator(0f, 0f, 0.2f, 1f)
        animation.fillAfter = true
        startAnimation(animation)
    }

    private fun scale() {
        // Grows the icon to 115% over 230 ms, then shrinks it back to normal size over 160 ms.
        binding.giftIcon.animate().scaleX(1.15f).scaleY(1.15f)
            .setDuration(230)
            .setInterpolator(BezierInterpolator(0.33f, 0f, 0.53f, 1f))
            .withEndAction {
                binding.giftIcon.animate().scaleX(1f).scaleY(1f)
                    .setDuration(160)
                    .setInterpolator(BezierInterpolator(0.33f, 0f, 0.53f, 1f))
            }
    }

    private fun alpha(onAnimEnd: () -> Unit) {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }
            // Continues the chain, so the next queued event or the hide in fire runs only after
            // the 300 ms fade ends.
            override fun onAnimationEnd(animation: Animation) {
                onAnimEnd.invoke()
            }
            override fun onAnimationStart(animation: Animation?) {
            }
        })
        startAnimation(animation)
    }
}
