/*
 * Intercepts the permission library's request flow to put explanatory dialogs, with text from a
 * PermissionConfig, around each request. Before a request, a description dialog can stand in front
 * of the system prompt, and the real request starts only when its right button is clicked. After a
 * denial marked do-not-ask-again, a tips dialog sends the user to the settings page and reports
 * what comes back to the original callback.
 */
package com.obtara.base.permission

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.obtara.base.R
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.common.utils.ResourceUtils

class PermissionInterceptor(val config: PermissionConfig) : IPermissionInterceptor {
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        // Both conditions are needed: with inShowTipsDialog false, or a plain Activity, the
        // library's default launch runs with no dialog.
        if (config.inShowTipsDialog && activity is FragmentActivity){
            PermissionDescDialog(activity){
                buildTitle {
                    text = ResourceUtils.getString(R.string.permission_granted_explain)
                }
                buildContent {
                    text = config.description
                }
                buildLeftButton {
                    text = ResourceUtils.getString(R.string.cancel)
                }
                buildRightButton {
                    text = ResourceUtils.getString(R.string.permission_granted)
                }
                // Passing this interceptor into the launch routes a denial of this request back
                // through deniedPermissionRequest below.
                rightBtnClick = {
                    PermissionFragment.launch(activity,ArrayList(allPermissions),this@PermissionInterceptor,callback)
                }
            }.show()
        }else{
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        if (doNotAskAgain && activity is FragmentActivity){
            // Declared before construction so that the settings callback inside the builder can
            // refer to the dialog and show it again.
            var dialog: CommonTipsDialog? = null
            dialog = CommonTipsDialog(activity){
                buildTitle {
                    text = ResourceUtils.getString(R.string.permission_granted_tips)
                }
                buildContent {
                    text = config.tips
                }
                buildLeftButton {
                    text = ResourceUtils.getString(R.string.cancel)
                }
                buildRightButton {
                    text = ResourceUtils.getString(R.string.permission_setting)
                }
                rightBtnClick = {
                    XXPermissions.startPermissionActivity(activity, deniedPermissions, object : OnPermissionPageCallback{
                        override fun onGranted() {
                            // Reports all requested permissions as granted, with allGranted true,
                            // even though only the denied ones were sent to settings.
                            callback?.onGranted(allPermissions,true)
                        }
                        override fun onDenied() {
                            // Still denied after returning from settings: show the tips again
                            dialog?.show()
                        }
                    })

                }
            }
            dialog.show()
        }else{
            // A denial that can still be asked again, or one from a non-FragmentActivity, skips
            // the dialog.
            callback!!.onDenied(deniedPermissions,doNotAskAgain)
        }
    }
}
