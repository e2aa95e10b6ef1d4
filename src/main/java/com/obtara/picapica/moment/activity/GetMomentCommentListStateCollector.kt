/*
 * Updates MomentDetailActivity's comment list. On a success state it saves the next-page cursor in
 * activity.lastId and passes the items to the page layout's addData with CommentPageNeverEmpty and
 * CommentPageHasMore. It then sets load-more and the footers itself: a CommonListFooter after the
 * last non-empty page, and an EmptyComment when the list holds nothing. It reaches into the
 * activity's binding and calls doTargetRequest, so it needs an activity whose views are already
 * set up.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.obtara.base.bean.CommonListFooter
import com.obtara.picapica.moment.bean.EmptyComment
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentCommentListState
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentCommentListState.FAILED
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentCommentListState.INIT
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentCommentListState.LOADING
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentCommentListState.SUCCEED
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each comment list state to the list; the init, loading and failed states change nothing.
 */
internal class GetMomentCommentListStateCollector(
    private val activity: MomentDetailActivity
) : FlowCollector<GetMomentCommentListState> {
      /**
       * Each state is handled directly on the collecting coroutine; only SUCCEED touches the
       * activity.
       */
      override suspend fun emit(state: GetMomentCommentListState) {
        when(state) {
          is INIT -> {

          }
          is LOADING -> {

          }
          is SUCCEED -> {
            // This is the cursor for the next page: the last item's id, or 0 when the items are
            // missing or empty.
            val lastData = state.resp?.items?.lastOrNull()
            // Example: items with ids 5, 8 and 13 give lastId 13.
            activity.lastId = if (lastData != null) {
              lastData.id
            }else 0L
            activity.dataBinding.run {
              // Read before addData, which advances page.index, so it tells whether this response
              // is the first page.
              val firstPage = page.index == PageRefreshLayout.startIndex
              page.addData(state.resp?.items, recyclerView.bindingAdapter, CommentPageNeverEmpty, CommentPageHasMore(state))
              // The comment or reply to jump to is fetched once the first page it goes into is in.
              if (firstPage) activity.doTargetRequest()
              // A null resp or null items counts as empty.
              val isNotEmpty = state.resp?.items?.isNotEmpty() == true
              if (isNotEmpty) {
                // A hasMore that is false or missing both count as the last page.
                if (state.resp?.hasMore == true) {
                  page.setEnableLoadMore(true)
                }else {
                  // On the last page, loading more is turned off and any footer is replaced by the
                  // end-of-list footer.
                  page.setEnableLoadMore(false)
                  recyclerView.bindingAdapter.run {
                    clearFooter()
                    addFooter(CommonListFooter())
                  }
                }
              }else {
                // An empty page drops existing footers; the empty footer appears only if the list
                // holds no items at all.
                if (recyclerView.bindingAdapter.footerCount > 0) {
                  recyclerView.bindingAdapter.clearFooter()
                }
                // no comments at all: show the empty footer
                if (recyclerView.mutable.isEmpty()) {
                  recyclerView.bindingAdapter.addFooter(EmptyComment())
                  // With no comments, load-more stays off, so the empty footer is the only thing
                  // shown.
                  page.setEnableLoadMore(false)
                }
              }
            }


          }
          is FAILED -> {

          }
        }
      }
    }
