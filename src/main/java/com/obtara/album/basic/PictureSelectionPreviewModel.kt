/*
 * Collects preview settings into a fresh config. startActivityPreview then makes that config
 * current and starts PicturePreviewActivity, passing the position, the delete switch and the
 * pictures as extras.
 */
package com.obtara.album.basic

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.obtara.album.config.PictureSelectionConfig
import com.obtara.album.engine.ImageEngine
import com.obtara.album.entity.LocalMedia
import com.obtara.album.interfaces.OnExternalPreviewEventListener
import com.obtara.album.style.PictureSelectorStyle

/** Showing pictures full screen, swiped through from [startActivityPreview]'s position. */
class PictureSelectionPreviewModel internal constructor(private val context: Context) {
    /**
     * Holds only what the preview reads: full-screen mode, style, image engine and the external
     * event listener.
     */
    private val config = PictureSelectionConfig()

    fun isPreviewFullScreenMode(full: Boolean) = apply { config.isPreviewFullScreenMode = full }

    /**
     * A null style keeps the default style.
     */
    fun setSelectorUIStyle(style: PictureSelectorStyle?) = apply { if (style != null) config.selectorStyle = style }

    fun setImageEngine(engine: ImageEngine?) = apply { config.imageEngine = engine }

    /** The preview opens without a zoom from the list it was started from. */
    fun isPreviewZoomEffect(zoom: Boolean, listView: RecyclerView?) = this

    fun setExternalPreviewEventListener(listener: OnExternalPreviewEventListener?) = apply { config.externalPreviewEventListener = listener }

    /** Opens the preview on [list] at [position]; with [isDisplayDelete] it has a delete button. */
    fun startActivityPreview(position: Int, isDisplayDelete: Boolean, list: ArrayList<LocalMedia>) {
        // Set before startActivity, because PicturePreviewActivity reads current once when it is
        // created.
        PictureSelectionConfig.current = config
        val intent = Intent(context, PicturePreviewActivity::class.java)
            .putExtra(PicturePreviewActivity.EXTRA_POSITION, position)
            .putExtra(PicturePreviewActivity.EXTRA_DELETE, isDisplayDelete)
            .putParcelableArrayListExtra(PicturePreviewActivity.EXTRA_MEDIA, list)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
