/*
 * Builds the permission lists for storage, camera and audio recording, checks whether a list is
 * granted, and requests a list through XXPermissions with an interceptor built from a
 * PermissionConfig. A request's result goes through one OnPermissionCallback. That callback passes
 * it to one of four caller lambdas, chosen by whether every permission was granted, only some
 * were, or the denial is permanent.
 */
package com.obtara.base.permission

import android.content.Context
import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.obtara.common.utils.AndroidVersion

object PermissionsChecker {

    /**
     * This is recomputed on each read. When the target SDK is TIRAMISU or later it holds the two
     * media read permissions, otherwise the legacy read and write external storage pair.
     */
    val storagePermission: List<String>
        get() = ArrayList<String>().apply {
            if (AndroidVersion.targetAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                add(Permission.READ_MEDIA_IMAGES)
                add(Permission.READ_MEDIA_VIDEO)
            } else {
                add(Permission.READ_EXTERNAL_STORAGE)
                add(Permission.WRITE_EXTERNAL_STORAGE)
            }
        }

    val cameraPermission: List<String>
        get() = ArrayList<String>().apply {
            add(Permission.CAMERA)
        }

    val audioRecordPermission: List<String>
        get() = ArrayList<String>().apply {
            add(Permission.RECORD_AUDIO)
        }

    /**
     * The whole list is handed to XXPermissions.isGranted in one call.
     */
    fun hasPermission(context: Context, permissionList: List<String>): Boolean {
        return XXPermissions.isGranted(context, permissionList)
    }

    /**
     * By default a permanent denial opens the system permission screen through
     * startPermissionActivity. The other three outcome lambdas default to doing nothing.
     */
    fun requestPermissions(
        context: Context,
        permissions: List<String>,
        permissionConfig: PermissionConfig = PermissionConfig(),
        onPermissionNeverPrompt: (List<String>) -> Unit = { permissionList ->
            XXPermissions.startPermissionActivity(context, permissionList)
        },
        onPermissionAllDenied: (List<String>) -> Unit = {},
        onPermissionPartGranted: (List<String>) -> Unit = {},
        onPermissionAllGranted: (List<String>) -> Unit = {},
    ) {
        XXPermissions.with(context)
            .permission(permissions)
            .interceptor(PermissionInterceptor(permissionConfig))
            .unchecked()
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The all flag picks the callback: true goes to onPermissionAllGranted, false
                    // to onPermissionPartGranted, each with the list the library passes.
                    if (all) {
                        onPermissionAllGranted(permissions)
                    } else {
                        onPermissionPartGranted(permissions)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When never is true the permanent-denial lambda runs instead of
                    // onPermissionAllDenied.
                    if (never) {
                        onPermissionNeverPrompt(permissions)
                    } else {
                        onPermissionAllDenied(permissions)
                    }
                }

            })
    }

}
