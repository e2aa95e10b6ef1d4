/*
 * Extension functions that turn a RecyclerView's scroll events into paging signals, add items to
 * the adapter and notify it, detect taps and long presses on rows, and set the layout manager.
 * Each paging function checks the caller's loadFinish gate first, then drops scrolls no longer
 * than the touch slop. It then finds how many items are left past the visible edge and maps that
 * count to a PagingState. The loadMore variants keep only the states that mean the next page
 * should be fetched.
 */
package com.obtara.common.ext

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import io.reactivex.rxjava3.core.Observable
import kotlin.math.abs

/**
 * Emits Unit when paging reports PAGING or END, so the caller only subscribes to the load trigger.
 */
fun RecyclerView.loadMore(remainCount:Int=6,loadFinish:() -> Boolean):Observable<Unit> = paging(remainCount, loadFinish)
    .filter { it == PagingState.PAGING || it == PagingState.END }
    .map { Unit }

/**
 * The direction flag is ignored. pagingHorizontal yields PAGING only for rightward scrolls, so
 * this fires only when scrolling toward the end.
 */
fun RecyclerView.loadMoreHorizontal(remainCount:Int=6,loadFinish:() -> Boolean):Observable<Unit> = pagingHorizontal(remainCount) { loadFinish() }
    .filter { it == PagingState.PAGING || it == PagingState.END }
    .map { Unit }

/**
 * Recomputed from the context's ViewConfiguration on each access; it is the minimum drag in pixels
 * counted as movement.
 */
val RecyclerView.touchSlop: Int
    get() = ViewConfiguration.get(context).scaledTouchSlop
@SuppressLint("RxLeakedSubscription")
fun RecyclerView.paging(remainCount:Int = 6,loadFinish: () -> Boolean):Observable<PagingState>{

    // Scrolls pass only while loadFinish() is true, so no new signal arrives while a load is still
    // running.
    return scrollEvents().filter {
        loadFinish()
    }.filter {
        // Positive dy only: downward scrolls beyond the slop; upward scrolls never reach the
        // mapping.
        it.dy > touchSlop
    }
    .map {
        val lm = layoutManager
        var remain = 0
        // StaggeredGridLayoutManager is not a LinearLayoutManager, so at most one branch sets
        // remain. If neither branch applies, remain stays 0, which maps to PAGING.
        if (lm is StaggeredGridLayoutManager) {
            val positions = IntArray(lm.spanCount)
            lm.findLastVisibleItemPositions(positions)
            // Uses the last span's last visible position.
            positions.let { remain = lm.itemCount - positions.last()}
        }
        if (lm is LinearLayoutManager){
            remain = lm.itemCount - lm.findLastVisibleItemPosition()
        }
        when {
            // With 20 items and item 18 last visible, remain is 2 and gives END. With item 14 last
            // visible, remain is 6, remain - 1 is 5, and that is at most 6, giving PAGING.
            remain - 1 == 1 -> PagingState.END
            remain - 1 <= remainCount -> PagingState.PAGING
            else -> PagingState.OTHERS
        }

    }


}

@SuppressLint("RxLeakedSubscription")
fun RecyclerView.pagingWithUp(remainCount:Int = 6,loadFinish: () -> Boolean,remainCountUp:Int = 0):Observable<PagingState> = scrollEvents().filter {
    loadFinish()
}.filter {
    abs(it.dy) > touchSlop
}.map {
    val lm = layoutManager
    var remain = 0
    var lastRemain = -1
    if (lm is StaggeredGridLayoutManager) {
        val positions = IntArray(lm.spanCount)
        lm.findLastVisibleItemPositions(positions)
        positions.let { remain = lm.itemCount - positions.last() }
        // Takes the smallest first completely visible position across spans as the distance from
        // the top.
        lm.findFirstCompletelyVisibleItemPositions(null).also { array -> lastRemain = array.min() }
    }
    if (lm is LinearLayoutManager){
        remain = lm.itemCount - lm.findLastVisibleItemPosition()
        lastRemain = lm.findFirstVisibleItemPosition()
    }
    when {
        // The upward check comes first, so an upward scroll near the top reports UP even when the
        // list is also near its end.
        it.dy <= 0 && lastRemain <= remainCountUp -> PagingState.UP //向上滚动,且到达顶部或预定顶部
        // Here END needs exactly one item left, not the remain - 1 test used by paging.
        remain == 1 -> PagingState.END //到底
        remain <= remainCount -> PagingState.PAGING
        lastRemain <= remainCountUp -> PagingState.UP //到达顶部
        else -> PagingState.OTHERS
    }
}
@SuppressLint("RxLeakedSubscription")
fun RecyclerView.pagingHorizontal(remainCount:Int = 6,loadFinish: (Boolean) -> Boolean):Observable<PagingState> = scrollEvents().filter {
    abs(it.dx) > touchSlop
}.filter { loadFinish(it.dx < 0) }.map {
    val isLeft = it.dx < 0
    val lm = layoutManager
    var remain = 0
    if (lm is StaggeredGridLayoutManager) {
        val positions = IntArray(lm.spanCount)
        // Scrolling left counts the items before the first visible one. Scrolling right counts
        // from the last visible one to the end.
        if (isLeft){
            lm.findFirstVisibleItemPositions(positions)
            remain = positions.first()
        }else{
            lm.findLastVisibleItemPositions(positions)
            remain = lm.itemCount - positions.last()
        }
    }
    if (lm is LinearLayoutManager){
        remain = if (isLeft) lm.findFirstVisibleItemPosition() else lm.itemCount - lm.findLastVisibleItemPosition()
    }
    when {
        remain <= remainCount && !isLeft -> PagingState.PAGING
        remain <= remainCount && isLeft -> PagingState.UP
        else -> PagingState.OTHERS
    }
}
fun <T> RecyclerView.addItem(item:T){
    // The check also passes for a null adapter. The safe cast then adds nothing.
    if (adapter is MutableList<*>?){
        (adapter as? MutableList<T>)?.add(item)
    }
    // Notifies the last position, assuming the new item was appended.
    adapter?.notifyItemInserted((adapter?.itemCount?:1) - 1)
}
fun <T> RecyclerView.addItems(items:List<T>){
    if (adapter is MutableList<*>?){
        (adapter as? MutableList<T>)?.addAll(items)
    }
    // The range starts at the new count minus the added count. For example, 13 items after adding
    // 3 notifies positions 10 to 12.
    adapter?.notifyItemRangeInserted((adapter?.itemCount?:items.size) - items.size,items.size)
}
fun RecyclerView.setItemClickListener(listener:(Int) -> Unit){
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val childView = rv.findChildViewUnder(e.x, e.y)
            // Reports on every ACTION_UP over a child. Returning false lets RecyclerView keep
            // handling scrolling.
            if (childView != null && e.action == MotionEvent.ACTION_UP) {
                listener(rv.getChildAdapterPosition(childView))
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    })
}
fun RecyclerView.setItemLongClickListener(listener:(Int) -> Unit){
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            val childView = findChildViewUnder(e.x, e.y)
            if (childView != null) {
                listener(getChildAdapterPosition(childView))
            }
        }
    })
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Every intercepted event is fed to the detector so it can time a long press.
            // Returning false leaves the events to RecyclerView.
            detector.onTouchEvent(e)

            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    })
}
fun RecyclerView.vertical(){
    layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
}
fun RecyclerView.horizontal(){
    layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
}
fun RecyclerView.grid(cols:Int){
    // Vertical grid with cols spans per row.
    layoutManager = GridLayoutManager(context,cols)
}
