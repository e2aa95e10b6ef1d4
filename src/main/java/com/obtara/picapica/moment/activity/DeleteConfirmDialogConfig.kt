/*
 * Configures a CommonTipsDialog as the delete-moment confirmation, with white 14sp prompt text, a
 * hidden title and a right button that sends a DeleteMomentIntent for the activity's momentId to
 * the view model.
 */
package com.obtara.picapica.moment.activity

import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.common.ext.hide
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.moment.intent.MomentDetailUIIntent
import com.obtara.picapica.moment.viewmodel.MomentDetailViewModel

class DeleteConfirmDialogConfig(private val activity: MomentDetailActivity) : (CommonTipsDialog) -> Unit {

    override fun invoke(dialog: CommonTipsDialog) {
        dialog.apply {
            buildContent {
                textSize = 14f
                text = "确认删除本条动态内容吗？"
                setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            }

            buildTitle {
                hide()
            }

            // The labeled receiver binds activity to this config's property instead of any
            // same-named member of the dialog inside apply.
            rightBtnClick = {
                // 更新到Model层
                (this@DeleteConfirmDialogConfig.activity.viewModel as MomentDetailViewModel).sendUiIntent(MomentDetailUIIntent.DeleteMomentIntent(this@DeleteConfirmDialogConfig.activity.momentId))
            }
        }
    }
}
