/*
 * Holds everything one picker, camera or preview screen was asked for, with usable defaults:
 * images only, multiple selection of up to 9, no camera cell and a default style. The screens do
 * not get it through their intents; they read the single shared instance in current. Whoever
 * starts a screen fills current first. selectedResult is the live selection that the gallery edits
 * in place and hands on as copies.
 */
package com.obtara.album.config

import com.obtara.album.engine.ImageEngine
import com.obtara.album.engine.ImageFileCropEngine
import com.obtara.album.entity.LocalMedia
import com.obtara.album.interfaces.OnExternalPreviewEventListener
import com.obtara.album.interfaces.OnGridItemSelectAnimListener
import com.obtara.album.interfaces.OnPermissionDeniedListener
import com.obtara.album.interfaces.OnSelectAnimListener
import com.obtara.album.interfaces.OnSelectLimitTipsListener
import com.obtara.album.style.PictureSelectorStyle

/**
 * What one picker, camera or preview was asked for. Engines and listeners are objects, not
 * parcels, so the screen that is started reads the one [current] configuration.
 */
class PictureSelectionConfig {
    var chooseMode = SelectMimeType.TYPE_IMAGE
    var selectionMode = SelectModeConfig.MULTIPLE
    /**
     * The selection limit in multiple mode; the gallery refuses additions at this count and, with
     * the mask enabled, dims the other pictures.
     */
    var maxSelectNum = 9
    var isDisplayCamera = false
    var isMaxSelectEnabledMask = false
    var selectorStyle = PictureSelectorStyle()
    var imageEngine: ImageEngine? = null
    var cropEngine: ImageFileCropEngine? = null
    var selectLimitTipsListener: OnSelectLimitTipsListener? = null
    var permissionDeniedListener: OnPermissionDeniedListener? = null
    var gridItemSelectAnimListener: OnGridItemSelectAnimListener? = null
    var selectAnimListener: OnSelectAnimListener? = null
    var externalPreviewEventListener: OnExternalPreviewEventListener? = null
    /**
     * A val, so the list object stays the same for this configuration's life; only its contents
     * change.
     */
    val selectedResult = ArrayList<LocalMedia>()
    var outputCameraDir = ""
    var isPreviewFullScreenMode = false

    companion object {
        /**
         * Lets Java code reach the shared configuration as a static getter and setter.
         */
        @JvmStatic
        var current = PictureSelectionConfig()
    }
}
