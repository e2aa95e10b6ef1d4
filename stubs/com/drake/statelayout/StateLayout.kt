/*
 * Stand-in for the StateLayout library (not served by the registry): a FrameLayout that shows
 * either its content (the children it was given) or a loading, empty or error view inflated from
 * its own layout or StateConfig's. Retry views in the empty and error views show loading again and
 * call onRefresh.
 */
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private enum class Status { LOADING, EMPTY, ERROR, CONTENT }

    private val stateViews = HashMap<Status, View>()

    @LayoutRes
    var emptyLayout: Int = View.NO_ID
        get() = if (field != View.NO_ID) field else StateConfig.emptyLayout
        set(value) {
            field = value
            stateViews.remove(Status.EMPTY)?.let { removeView(it) }
        }

    @LayoutRes
    var errorLayout: Int = View.NO_ID
        get() = if (field != View.NO_ID) field else StateConfig.errorLayout
        set(value) {
            field = value
            stateViews.remove(Status.ERROR)?.let { removeView(it) }
        }

    @LayoutRes
    var loadingLayout: Int = View.NO_ID
        get() = if (field != View.NO_ID) field else StateConfig.loadingLayout
        set(value) {
            field = value
            stateViews.remove(Status.LOADING)?.let { removeView(it) }
        }

    private var status = Status.CONTENT
    private var loadingCallback: (View.(tag: Any?) -> Unit)? = null
    private var emptyCallback: (View.(tag: Any?) -> Unit)? = null
    private var errorCallback: (View.(tag: Any?) -> Unit)? = null
    private var refreshCallback: (StateLayout.(tag: Any?) -> Unit)? = null

    fun onLoading(block: View.(tag: Any?) -> Unit) {
        loadingCallback = block
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        emptyCallback = block
    }

    fun onError(block: View.(tag: Any?) -> Unit) {
        errorCallback = block
    }

    /**
     * Called when loading is shown with refresh, including after a retry tap.
     */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) {
        refreshCallback = block
    }

    /**
     * Shows the loading view and, with refresh, calls onRefresh.
     */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING, tag)
        if (refresh) refreshCallback?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(target: Status, tag: Any?) {
        val stateView = if (target == Status.CONTENT) null else stateView(target)
        // A state without a layout leaves the content showing.
        status = if (stateView == null) Status.CONTENT else target
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isContent = !stateViews.containsValue(child)
            child.visibility = when {
                stateView != null -> if (child === stateView) VISIBLE else GONE
                else -> if (isContent) VISIBLE else GONE
            }
        }
        stateView ?: return
        val callback = when (status) {
            Status.LOADING -> loadingCallback ?: StateConfig.loadingCallback
            Status.EMPTY -> emptyCallback
            Status.ERROR -> errorCallback
            Status.CONTENT -> null
        }
        callback?.invoke(stateView, tag)
    }

    private fun stateView(status: Status): View? {
        stateViews[status]?.let { return it }
        val layout = when (status) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.CONTENT -> View.NO_ID
        }
        if (layout == View.NO_ID || layout == 0) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        if (status != Status.LOADING) {
            StateConfig.retryIds.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        stateViews[status] = view
        addView(view)
        return view
    }
}
