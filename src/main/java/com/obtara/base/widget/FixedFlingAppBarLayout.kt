/*
 * Swaps in a coordinator behavior that stops an app bar fling already running when a new nested
 * fling begins. Before deferring to the base pre-fling handling, the behavior reads the base
 * class's private fling runnable by reflection and removes it from the app bar's message queue.
 * This keeps an old fling from going on moving the bar against the new gesture.
 */
package com.obtara.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixedFlingAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        // A new behavior instance is returned on each call, so none of its state is kept between
        // calls.
        return FixedFlingBehavior()
    }

    /**
     * Cancels a pending fling of the AppBarLayout before a nested pre-fling is handled.
     */
    private class FixedFlingBehavior : AppBarLayout.BaseBehavior<AppBarLayout>() {
        override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout,
                                      target: View, velocityX: Float, velocityY: Float): Boolean {
            // This must run before the super call, so the old runnable is gone before the base
            // class starts any new fling.
            this.tryCancelAppBarLayoutFling(child)
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }

        private fun tryCancelAppBarLayoutFling(appBarLayout: AppBarLayout) {
            val flingRunnable = this.getFlingRunnable()
            if (flingRunnable != null) {
                // Removing the callback only stops it from being posted again; the fling step that
                // is already running finishes.
                appBarLayout.removeCallbacks(flingRunnable)
            }
        }

        // Reads the private "flingRunnable" field declared two levels up the class hierarchy.
        private fun getFlingRunnable(): Runnable? {
            try {
                // Any failure here (a missing field, a hierarchy of another shape, or access
                // denied) is caught below and yields null. The pre-fling then goes ahead without
                // cancelling anything.
                val field = javaClass.superclass.superclass.getDeclaredField("flingRunnable")
                field.isAccessible = true
                val runnableObj = field.get(this)
                // A field that holds null or a non-Runnable also yields null.
                return if (runnableObj is Runnable) runnableObj else null
            } catch (e: Throwable) {
                return null
            }

        }
    }
}
