/*
 * Callback run on reply submission from the bottom input: it clears the input's focus, then sends
 * the text plus the activity's momentId to the detail view model as a ReplyIntent.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.intent.MomentDetailUIIntent
import com.obtara.picapica.moment.view.BottomInputLayout
import com.obtara.picapica.moment.viewmodel.MomentDetailViewModel

class BottomInputReplySender(
    private val layout: BottomInputLayout,
    private val activity: MomentDetailActivity
) : (String) -> Unit {

    override fun invoke(text: String) {
        // 立即清除输入框焦点
        layout.clearInputFocus()
        // 更新到Model层
        (activity.viewModel as MomentDetailViewModel).sendUiIntent(MomentDetailUIIntent.ReplyIntent(text, activity.momentId))
    }
}
