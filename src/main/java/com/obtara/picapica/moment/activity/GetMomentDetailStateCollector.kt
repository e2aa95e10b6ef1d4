/*
 * Drives MomentDetailActivity from the moment detail states. On success it fills the list header
 * with the detail, stores the moment and asks the view model for the comment list. On failure it
 * hides the input bar and either closes the page for code 20301 or shows the error view. It writes
 * the activity's momentBean and isFirstLoad fields, so it needs a live activity.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.utils.bindingAdapter
import com.obtara.common.ext.hide
import com.obtara.common.tips.toast
import com.obtara.picapica.moment.intent.MomentDetailUIIntent.GetMomentCommentListIntent
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentDetailState
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentDetailState.FAILED
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentDetailState.INIT
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentDetailState.LOADING
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentDetailState.SUCCEED
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each moment detail state to the page; the comment list is requested only after the
 * detail succeeds.
 */
internal class GetMomentDetailStateCollector(
    private val activity: MomentDetailActivity
) : FlowCollector<GetMomentDetailState> {
      override suspend fun emit(state: GetMomentDetailState) {
        when(state) {
          is INIT -> {
            // nothing to do
          }
          is LOADING -> {
            // nothing to do
          }
          is SUCCEED -> {
            // Runs before the header is rebuilt.
            activity.checkShowInput()
            activity.dataBinding.run {
              // The title bar's more action appears only once the detail has loaded.
              titleBar.showMore()
              recyclerView.bindingAdapter.run {
                // Clearing first keeps a single detail header when a success state arrives again.
                clearHeader()
                addHeader(state.data)
                // If state.data is null, momentBean becomes null and the header is added with null
                // as well.
                activity.momentBean = state.data?.moment
              }
              // Sent only after the header is in place, so comments load once the detail has
              // arrived; the id comes from the activity.
              activity.viewModel.sendUiIntent(GetMomentCommentListIntent(activity.momentId))
              // Cleared on both success and failure, so the flag is never left set after a reply.
              activity.isFirstLoad = false
            }
          }
          is FAILED -> {
            activity.isFirstLoad = false
            activity.dataBinding.run {
              // The input bar is hidden on every failure, both before the page closes and before
              // the error view shows.
              bottomInputLayout.hide()
              // this error code shows its message and closes the page
              if ("20301" == state.errCode) {
                toast(state.errMessage)
                // The page finishes 500 ms later, after the toast has been shown.
                root.postDelayed({ activity.finish() }, 500L)
              } else {
                // Any other error code, including a null one, shows the page's error view.
                page.showError()
              }
            }
          }
        }
      }
    }
