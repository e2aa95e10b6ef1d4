/*
 * Stand-in for the BRV list library (not served by the registry): a SmartRefreshLayout (the real
 * one, 2.1.0) that pages a list. Its content is wrapped in a StateLayout for the loading, empty
 * and error views; pull-to-refresh restarts at startIndex and calls onRefresh, load-more calls
 * onLoadMore, and addData puts each page into the list's BindingAdapter, advances the index and
 * ends the refresh or load-more, with no more loading once hasMore is false.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    companion object {
        /** The index of the first page, for every PageRefreshLayout. */
        var startIndex = 1

        /** Whether pull-to-refresh stays on while the error view shows. */
        var refreshEnableWhenError = true
    }

    /**
     * The page to ask for next: startIndex (as it is then) until a page is added and again on a
     * refresh, one more after each page added.
     */
    var index: Int
        get() = nextIndex ?: startIndex
        set(value) {
            nextIndex = value
        }
    private var nextIndex: Int? = null

    /** The StateLayout around the content, once the content is known. */
    var stateLayout: StateLayout? = null
        private set

    private var refreshWanted = true
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    /** Pull-to-refresh as the app set it (an error view may turn it off for a while). */
    var enableRefresh: Boolean
        @JvmName("getEnableRefreshValue") get() = refreshWanted
        @JvmName("setEnableRefreshValue") set(value) {
            setEnableRefresh(value)
        }

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun setEnableRefresh(enabled: Boolean): RefreshLayout {
        refreshWanted = enabled
        return super.setEnableRefresh(enabled)
    }

    override fun onFinishInflate() {
        // The content child (neither header nor footer) moves into a StateLayout in its place.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RefreshComponent || child is StateLayout) continue
            val params = child.layoutParams
            removeViewAt(i)
            val state = StateLayout(context)
            state.addView(child, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(state, i, params)
            break
        }
        stateLayout = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is StateLayout } as? StateLayout
        stateLayout?.onRefresh { refresh() }
        super.onFinishInflate()
    }

    /** Called on a refresh (pull, retry or showLoading), with index back at startIndex. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /** Called on load-more; without it, load-more calls the onRefresh block. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        stateLayout?.emptyLayout = layout
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        stateLayout?.onEmpty(block)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    /**
     * Load-more reaches here only from the pull-up; BRV's PageRefreshLayout also starts it early,
     * when the list binds a row within preloadIndex of its end.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (loadMoreBlock ?: refreshBlock)?.invoke(this)
    }

    private fun refresh() {
        nextIndex = null
        resetNoMoreData()
        refreshBlock?.invoke(this)
    }

    /**
     * Shows the loading view; with refresh, the first page is requested too.
     */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading(tag, false)
        if (refresh) refresh()
    }

    /**
     * Ends a refresh with the empty view.
     */
    fun showEmpty(tag: Any? = null) {
        finishRefresh()
        super.setEnableRefresh(refreshWanted)
        stateLayout?.showEmpty(tag)
    }

    /**
     * Ends a failed request: a refresh (or, with refresh, any request) shows the error view, a
     * load-more only ends as failed.
     */
    fun showError(tag: Any? = null, refresh: Boolean = false) {
        if (refresh || state == RefreshState.Refreshing || index == startIndex) {
            finishRefresh(false)
            super.setEnableRefresh(refreshWanted && refreshEnableWhenError)
            stateLayout?.showError(tag)
        } else {
            finishLoadMore(false)
        }
    }

    /**
     * Ends a refresh or load-more with the content showing; without more pages, load-more stops.
     */
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        if (state == RefreshState.Loading) {
            if (hasMore) finishLoadMore() else finishLoadMoreWithNoMoreData()
        } else {
            finishRefresh()
            setNoMoreData(!hasMore)
        }
        super.setEnableRefresh(refreshWanted)
        stateLayout?.showContent(tag)
    }

    /**
     * Adds a page: the first page (index at startIndex) replaces the list, and shows the empty
     * view when isEmpty; later pages are appended. The index then moves on, and hasMore decides
     * whether more can load.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: findList()?.bindingAdapter ?: return
        val firstPage = index == startIndex
        if (firstPage) {
            target.models = data?.let { ArrayList(it) } ?: ArrayList()
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        index += 1
        showContent(target.hasMore())
    }

    private fun findList(): RecyclerView? {
        fun find(view: View?): RecyclerView? = when (view) {
            is RecyclerView -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(stateLayout ?: this)
    }
}
