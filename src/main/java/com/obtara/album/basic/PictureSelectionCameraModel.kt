/*
 * Holds a config fixed to one picture in the chosen mode. The caller can add a limit-tips
 * listener, an output folder and a crop engine before PictureSelectorActivity is launched in
 * camera mode.
 */
package com.obtara.album.basic

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.obtara.album.config.PictureSelectionConfig
import com.obtara.album.engine.ImageFileCropEngine
import com.obtara.album.interfaces.OnSelectLimitTipsListener

/**
 * Shooting one picture with the device's camera app; the photo (cropped, with a crop engine) is
 * answered as the one selected picture.
 */
class PictureSelectionCameraModel internal constructor(private val context: Context, chooseMode: Int) {
    private val config = PictureSelectionConfig().apply {
        this.chooseMode = chooseMode
        selectionMode = com.obtara.album.config.SelectModeConfig.SINGLE
    }

    fun setSelectLimitTipsListener(listener: OnSelectLimitTipsListener?) = apply { config.selectLimitTipsListener = listener }

    /** The folder the photo is written to (the app's pictures folder when empty). */
    fun setOutputCameraDir(dir: String?) = apply { config.outputCameraDir = dir.orEmpty() }

    fun setCropEngine(engine: ImageFileCropEngine?) = apply { config.cropEngine = engine }

    fun forResultActivity(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(intent())
    }

    /**
     * The context must be an Activity, or the cast throws; the result comes back to that
     * Activity's onActivityResult with requestCode.
     */
    fun forResultActivity(requestCode: Int) {
        (context as Activity).startActivityForResult(intent(), requestCode)
    }

    private fun intent(): Intent {
        // Making this config current before the intent is built is what hands these settings to
        // the picker, and a later model's launch replaces it.
        PictureSelectionConfig.current = config
        return Intent(context, PictureSelectorActivity::class.java)
            .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_CAMERA)
    }
}
