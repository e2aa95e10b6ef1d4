/*
 * Answers the page layout's hasMore question for the comment list from a SUCCEED state's response.
 * The state is captured when the page is added and read when the check runs.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.BindingAdapter
import com.obtara.picapica.moment.state.MomentDetailUIState
import com.obtara.picapica.moment.state.MomentDetailUIState.GetMomentCommentListState.SUCCEED

internal class CommentPageHasMore(
    private val state: MomentDetailUIState.GetMomentCommentListState
) : (BindingAdapter) -> Boolean {

        /**
         * This casts to SUCCEED, so build it only from a success state; a null resp counts as no
         * more.
         */
        override fun invoke(adapter: BindingAdapter): Boolean =
          (state as SUCCEED).resp?.hasMore ?: false

      }
