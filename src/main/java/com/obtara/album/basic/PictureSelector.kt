/*
 * Hands out a new settings model for each open call, each bound to the context given to create;
 * the models launch the screens. The companion also writes and reads the result intent under one
 * shared extra key.
 */
package com.obtara.album.basic

import android.content.Context
import android.content.Intent
import com.obtara.album.entity.LocalMedia

/**
 * The picker's entry: `PictureSelector.create(context)` then [openGallery] (pick from the device's
 * pictures), [openCamera] (shoot one) or [openPreview] (show pictures full screen). A picker or
 * camera answers its caller with RESULT_OK and the pictures, read back with [obtainSelectorList].
 */
class PictureSelector private constructor(private val context: Context) {

    fun openGallery(chooseMode: Int): PictureSelectionModel = PictureSelectionModel(context, chooseMode)

    fun openCamera(chooseMode: Int): PictureSelectionCameraModel = PictureSelectionCameraModel(context, chooseMode)

    fun openPreview(): PictureSelectionPreviewModel = PictureSelectionPreviewModel(context)

    companion object {
        // putIntentResult writes under this key and obtainSelectorList reads under it, so both
        // must keep this one key.
        internal const val EXTRA_RESULT_SELECTION = "extra_result_media"

        @JvmStatic
        fun create(context: Context): PictureSelector = PictureSelector(context)

        /** The pictures a picker or camera answered; empty for any other result. */
        @JvmStatic
        fun obtainSelectorList(data: Intent?): ArrayList<LocalMedia> {
            // A null intent, or one without the extra, gives a new empty list, never null.
            val list = data?.getParcelableArrayListExtra<LocalMedia>(EXTRA_RESULT_SELECTION)
            return list ?: ArrayList()
        }

        @JvmStatic
        fun putIntentResult(data: ArrayList<LocalMedia>): Intent = Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, data)
    }
}
