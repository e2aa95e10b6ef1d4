/*
 * Opens UCrop's crop screen for one picture and names the output file. Subclasses supply the
 * options through buildOptions, which is called on every crop. The result goes back to the given
 * activity under the given request code.
 */
package com.obtara.album.engine

import android.app.Activity
import android.net.Uri
import com.obtara.album.entity.LocalMedia
import com.obtara.album.ucrop.UCrop
import java.io.File

/**
 * Crops a picked or shot picture with [UCrop] before the picker answers it. [buildOptions] gives
 * the crop screen's options for each picture (its output folder among them).
 */
abstract class ImageFileCropEngine {

    abstract fun buildOptions(): UCrop.Options

    /**
     * Opens the crop screen on [media] for [activity]; the result comes back to it with
     * [requestCode]. The cropped file goes into the options' output folder (the app's cache when
     * none is set), named after the time and the picture's format.
     */
    open fun onStartCrop(activity: Activity, media: LocalMedia, requestCode: Int) {
        val options = buildOptions()
        // With no output folder in the options, the app's cache folder plus a separator is used.
        val dir = options.cropOutputPathDir.ifEmpty { activity.cacheDir.absolutePath + File.separator }
        // The folder must exist before UCrop writes into it; mkdirs does nothing when it already
        // exists.
        File(dir).mkdirs()
        // Only a mime type ending in png keeps png. Every other type, such as image/jpeg or
        // image/webp, gives a name like CROP_<millis>.jpg.
        val png = media.mimeType.endsWith("png")
        val output = File(dir, "CROP_" + System.currentTimeMillis() + if (png) ".png" else ".jpg")
        val real = File(media.realPath)
        // The real file is preferred when it is set and present on disk; otherwise path is parsed
        // as a uri, such as a content uri.
        val source = if (media.realPath.isNotEmpty() && real.exists()) Uri.fromFile(real) else Uri.parse(media.path)
        UCrop.of(source, Uri.fromFile(output)).withOptions(options).start(activity, requestCode)
    }
}
