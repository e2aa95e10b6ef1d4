/*
 * Starts a QQ sign-in by creating a Tencent SDK instance for the activity and launching its login
 * with the scope set to all. A creation failure goes straight to onAuthComplete, while the outcome
 * of a started login goes to the shared Manager.qqLoginListener.
 */
package com.obtara.loginshare.platform

import android.app.Activity
import android.util.Log
import com.tencent.connect.common.Constants
import com.tencent.tauth.Tencent
import com.obtara.loginshare.AuthData
import com.obtara.loginshare.LoginParams
import com.obtara.loginshare.Manager

internal class QQ : Platform {
    companion object {
        const val TAG = "QQ"
    }

    /**
     * Assigned only after createInstance returns non-null, so reading it before a successful login
     * throws.
     */
    private lateinit var tencent: Tencent
    override fun login(
        activity: Activity,
        params: LoginParams?,
        onPrivacyCheckChanged: (checked: Boolean) -> Unit,
        onUmengLoginBtnClick: (() -> Unit)?,
        onAuthComplete: (Platform.Type, Result<AuthData>) -> Unit,
    ) {
        val t = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            activity,
            "com.obtara.loginshare.fileprovider"
        )
        if (t == null) {
            Log.e(TAG, "Tencent instance create failed!")
            onAuthComplete(
                Platform.Type.QQ,
                Result.failure(Throwable("Tencent instance create failed!"))
            )
            return
        }
        tencent = t
        // Marks permission as granted on the SDK before login starts.
        Tencent.setIsPermissionGranted(true)
        val map = mapOf(Constants.KEY_SCOPE to "all")
        tencent.login(activity, Manager.qqLoginListener, map)
    }
}
