/*
 * Each call writes one setting to this model's own config and returns the model, so calls chain;
 * setters for features the picker lacks return it unchanged. Nothing reaches the picker until
 * forResult, whose intent() makes the config current and launches PictureSelectorActivity in
 * gallery mode.
 */
package com.obtara.album.basic

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.obtara.album.config.PictureSelectionConfig
import com.obtara.album.engine.ImageEngine
import com.obtara.album.engine.ImageFileCropEngine
import com.obtara.album.engine.VideoPlayerEngine
import com.obtara.album.entity.LocalMedia
import com.obtara.album.interfaces.OnGridItemSelectAnimListener
import com.obtara.album.interfaces.OnPermissionDeniedListener
import com.obtara.album.interfaces.OnSelectAnimListener
import com.obtara.album.interfaces.OnSelectLimitTipsListener
import com.obtara.album.style.PictureSelectorStyle

/**
 * The gallery picker's settings. The picker lists all of the device's pictures at once, newest
 * first, in one album; a tap on a picture selects it (and, picking one, ends the picker).
 */
class PictureSelectionModel internal constructor(private val context: Context, chooseMode: Int) {
    /**
     * A new config per model, so settings from an earlier picker are not carried over.
     */
    private val config = PictureSelectionConfig().apply { this.chooseMode = chooseMode }

    /**
     * A null style keeps the config's default style.
     */
    fun setSelectorUIStyle(style: PictureSelectorStyle?) = apply { if (style != null) config.selectorStyle = style }

    fun setImageEngine(engine: ImageEngine?) = apply { config.imageEngine = engine }

    /** Only pictures are listed, so no player is used. */
    fun setVideoPlayerEngine(engine: VideoPlayerEngine?) = this

    /** With a crop engine, one picked picture is cropped before it is answered. */
    fun setCropEngine(engine: ImageFileCropEngine?) = apply { config.cropEngine = engine }

    fun setSelectLimitTipsListener(listener: OnSelectLimitTipsListener?) = apply { config.selectLimitTipsListener = listener }

    fun setPermissionDeniedListener(listener: OnPermissionDeniedListener?) = apply { config.permissionDeniedListener = listener }

    /** One album of all pictures: its count is always the list's. */
    fun isPageSyncAlbumCount(sync: Boolean) = this

    /**
     * The mode is stored as given, with no check of its value.
     */
    fun setSelectionMode(mode: Int) = apply { config.selectionMode = mode }

    /** The pictures are read in one query. */
    fun isPageStrategy(page: Boolean) = this

    fun isDisplayCamera(display: Boolean) = apply { config.isDisplayCamera = display }

    /** Selection is by tap only. */
    fun isFastSlidingSelect(fast: Boolean) = this

    fun isPreviewFullScreenMode(full: Boolean) = apply { config.isPreviewFullScreenMode = full }

    /** The preview opens without a zoom from the grid. */
    fun isPreviewZoomEffect(zoom: Boolean) = this

    /** The selected pictures can be previewed from the bottom bar. */
    fun isPreviewImage(preview: Boolean) = this

    fun setGridItemSelectAnimListener(listener: OnGridItemSelectAnimListener?) = apply { config.gridItemSelectAnimListener = listener }

    fun setSelectAnimListener(listener: OnSelectAnimListener?) = apply { config.selectAnimListener = listener }

    /** At the maximum, the pictures not selected are dimmed. */
    fun isMaxSelectEnabledMask(mask: Boolean) = apply { config.isMaxSelectEnabledMask = mask }

    /**
     * The maximum is stored as given; no bound is applied here.
     */
    fun setMaxSelectNum(max: Int) = apply { config.maxSelectNum = max }

    /**
     * Another name for setMaxSelectNum, with the same effect.
     */
    fun setMaxSelectedNum(max: Int) = setMaxSelectNum(max)

    /** Pictures shown as selected when the picker opens. */
    fun setSelectedData(list: List<LocalMedia>?) = apply {
        // Cleared first, so a later call replaces the preselection rather than adding to it, and
        // null leaves none.
        config.selectedResult.clear()
        list?.let { config.selectedResult.addAll(it) }
    }

    /** The grid has no date headers. */
    fun isDisplayTimeAxis(display: Boolean) = this

    fun forResult(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(intent())
    }

    /**
     * As with the camera model, the context must be an Activity or the cast throws, and the result
     * arrives at its onActivityResult with requestCode.
     */
    fun forResult(requestCode: Int) {
        (context as Activity).startActivityForResult(intent(), requestCode)
    }

    private fun intent(): Intent {
        // PictureSelectorActivity reads current on every use, so this config stays in effect only
        // until another model's launch replaces it.
        PictureSelectionConfig.current = config
        return Intent(context, PictureSelectorActivity::class.java)
            .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_GALLERY)
    }
}
