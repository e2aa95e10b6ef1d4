/*
 * Shows a reminder dialog after a permission is denied, with a message chosen from the first
 * denied permission, and opens the settings page when its button is tapped.
 */
package com.obtara.album.interceptor

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.obtara.album.dialog.RemindDialog
import com.obtara.album.interfaces.OnCallbackListener
import com.obtara.album.interfaces.OnPermissionDeniedListener
import com.obtara.album.permissions.PermissionConfig
import com.obtara.album.permissions.PermissionUtil

/**
 * 权限被拒绝之后的操作
 */
class OnPermissionDeniedImpl : OnPermissionDeniedListener {
    override fun onDenied(fragment: Fragment, permissionArray: Array<out String>, requestCode: Int, call: OnCallbackListener<Boolean>?) {
        // Only the first entry is checked: camera, then audio recording, and any other permission
        // gets the storage message.
        var msg = if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            "缺少相机权限\n可能会导致不能使用摄像头功能"
        } else if (TextUtils.equals(permissionArray[0], "android.permission.RECORD_AUDIO")) {
            "缺少录音权限\n访问您设备上的音频、媒体内容和文件"
        } else {
            "缺少存储权限\n" + "访问您设备上的照片、媒体内容和文件"
        }
        val dialog = RemindDialog.buildDialog(fragment.context, msg)
        dialog.setButtonText("去设置")
        // The ARGB literals need toInt because hex values above 0x7fffffff are Long in Kotlin.
        dialog.setButtonTextColor(0xff7d7dff.toInt())
        dialog.setContentTextColor(0xff333333.toInt())
        dialog.setOnDialogClickListener {
            PermissionUtil.goIntentSetting(fragment, requestCode)
            dialog.dismiss()
        }
        dialog.show()
    }
}
