/*
 * Robolectric tests of PermissionsChecker.requestPermissions with the tips dialog turned on.
 * request opens the explanation dialog, tap clicks one of its buttons after a second has passed,
 * and systemRequest reads the permission intent the Activity started for a result. Accepting must
 * close the dialog and only then send the camera request, whose granted result reaches
 * onPermissionAllGranted. Cancelling must ask nothing and call neither callback.
 */
package com.obtara.base.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obtara.base.BasePicaApp
import com.obtara.base.databinding.DialogPermissionDescBinding
import com.obtara.common.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A request with inShowTipsDialog explains itself in PermissionDescDialog before the system asks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BasePicaApp::class)
class PermissionDescDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Records which callback fired, with the granted list, so each test can assert both which
     * calls came and that no others did.
     */
    private val events = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap a moment after the dialog came up (taps closer than the single-click interval count once). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    private fun request() {
        PermissionsChecker.requestPermissions(
            activity,
            PermissionsChecker.cameraPermission,
            PermissionConfig().apply {
                inShowTipsDialog = true
                // This text is expected verbatim as the dialog's content.
                description = "用于拍摄照片上传头像"
            },
            onPermissionAllDenied = { events += "denied" },
            onPermissionAllGranted = { events += "granted $it" },
        )
        idle()
    }

    private fun openDialog() = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().singleOrNull()

    private fun shownDialog(): DialogPermissionDescBinding {
        val dialog = openDialog()!!
        // Fails early if the fragment exists but its dialog is not showing.
        assertTrue(dialog.isShowing)
        return dialog.dialogBinding as DialogPermissionDescBinding
    }

    /** The system's permission request the stand-in made through the Activity, if any. */
    private fun systemRequest() = shadowOf(activity).nextStartedActivityForResult
        ?.takeIf { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }

    @Test
    fun theExplanationComesFirstAndItsButtonMakesTheRequest() {
        request()
        val binding = shownDialog()
        assertEquals("权限使用说明", binding.title.text.toString())
        assertEquals("用于拍摄照片上传头像", binding.content.text.toString())
        assertEquals("取消", binding.leftBtn.text.toString())
        assertEquals("去授权", binding.rightBtn.text.toString())
        // Nothing has been asked of the system yet.
        assertNull(systemRequest())

        tap(binding.rightBtn)
        assertNull(openDialog())
        val asked = systemRequest()!!
        assertEquals(listOf(Manifest.permission.CAMERA),
            asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())

        // Grants CAMERA on the app before the result is fed back, so whatever the checker reads
        // then reports it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        idle()
        // The granted callback receives the list of granted permissions, printed here as
        // [android.permission.CAMERA].
        assertEquals(listOf("granted [${Manifest.permission.CAMERA}]"), events)
    }

    @Test
    fun cancellingTheExplanationAsksNothing() {
        request()
        tap(shownDialog().leftBtn)
        assertNull(openDialog())
        assertNull(systemRequest())
        assertTrue(events.isEmpty())
        // The permission stays ungranted, as no request ever reached the system.
        assertFalse(PermissionsChecker.hasPermission(activity, PermissionsChecker.cameraPermission))
    }
}
