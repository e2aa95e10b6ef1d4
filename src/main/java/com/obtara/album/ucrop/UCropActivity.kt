/*
 * Reads the extras once in onCreate: the options style the toolbar and configure the
 * CropImageView, the output URI is kept for later, and the input is decoded into a size-bounded,
 * upright bitmap. Every failure, whether in reading or in writing, goes through fail, which
 * answers with the exception and finishes. Success answers with the URI and the cropped size.
 */
package com.obtara.album.ucrop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.exifinterface.media.ExifInterface
import com.obtara.album.R
import java.io.File
import java.io.FileOutputStream

/**
 * The crop screen: the picture of [UCrop.EXTRA_INPUT_URI] under the frame of the options' aspect
 * ratio; the crop button writes what the frame covers to [UCrop.EXTRA_OUTPUT_URI] and answers it
 * with its size; back cancels. A picture that can't be read is answered with
 * [UCrop.RESULT_ERROR].
 */
class UCropActivity : AppCompatActivity() {

    private lateinit var cropView: CropImageView
    /**
     * Null when the extra is missing; that is checked only when the crop button is pressed.
     */
    private var output: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ucrop_activity_photobox)
        // An Intent without extras is read as an empty Bundle, so later lookups yield their
        // defaults and the missing input is reported through fail.
        val extras = intent.extras ?: Bundle()
        cropView = findViewById(R.id.ucrop)
        output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI)
        // Options are applied before the bitmap is set, so setAspectRatio has nothing to lay out
        // yet and setImageBitmap does the layout.
        applyOptions(extras)
        findViewById<View>(R.id.ps_iv_left_back).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<View>(R.id.menu_crop).setOnClickListener { cropAndSave() }

        val input: Uri? = extras.getParcelable(UCrop.EXTRA_INPUT_URI)
        val bitmap = try {
            // Any exception from a missing input, opening the stream or decoding ends the screen
            // with an error result rather than a crash.
            decode(input ?: throw IllegalArgumentException(getString(R.string.ucrop_error_input_data_is_absent)))
        } catch (e: Exception) {
            fail(e)
            return
        }
        cropView.setImageBitmap(bitmap)
    }

    private fun applyOptions(extras: Bundle) {
        val toolbar = findViewById<View>(R.id.toolbar)
        val title = findViewById<TextView>(R.id.toolbar_title)
        val crop = findViewById<TextView>(R.id.menu_crop)
        val back = findViewById<ImageView>(R.id.ps_iv_left_back)
        // 0 means unset, so takeIf skips it.
        extras.getInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR).takeIf { it != 0 }?.let { window.statusBarColor = it }
        // Light status-bar appearance means dark icons, which is what the dark-status-bar flag
        // asks for.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            extras.getBoolean(UCrop.Options.EXTRA_DARK_STATUS_BAR_BLACK, false)
        extras.getInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR).takeIf { it != 0 }?.let { toolbar.setBackgroundColor(it) }
        extras.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR).takeIf { it != 0 }?.let {
            title.setTextColor(it)
            crop.setTextColor(it)
            back.setColorFilter(it)
        }
        // The 0f defaults give the picture's own ratio.
        cropView.setAspectRatio(extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f), extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        cropView.showFrame = extras.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_FRAME, true)
        cropView.showGrid = extras.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_GRID, true)
        cropView.circleDimmed = extras.getBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false)
        cropView.setMaxScaleMultiplier(extras.getFloat(UCrop.Options.EXTRA_MAX_SCALE_MULTIPLIER, 10f))
    }

    /** Reads the picture at most [CropImageView.MAX_SIDE] pixels long, turned upright by its EXIF. */
    private fun decode(uri: Uri): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the dimensions, so no pixels are allocated.
        contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, bounds) }
        // A stream that can't be decoded as a picture leaves the size at -1 or 0.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException(getString(R.string.ps_not_crop_data))
        // The second pass decodes subsampled so the longer side is at most about MAX_SIDE; for
        // example, 6000x4000 with a sample of 4 gives 1500x1000.
        val options = BitmapFactory.Options().apply { inSampleSize = CropImageView.sampleSize(bounds.outWidth, bounds.outHeight) }
        val bitmap = contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException(getString(R.string.ps_not_crop_data))
        // A third stream is opened for the EXIF data. Any failure while reading it counts as no
        // rotation.
        val degrees = runCatching {
            contentResolver.openInputStream(uri)!!.use { ExifInterface(it).rotationDegrees }
        }.getOrDefault(0)
        if (degrees == 0) return bitmap
        val rotate = Matrix().apply { postRotate(degrees.toFloat()) }
        // For 90 or 270 degrees the returned bitmap has its width and height swapped. The true
        // flag smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotate, true)
    }

    private fun cropAndSave() {
        // This works because fail returns Unit, the same as cropAndSave.
        val target = output ?: return fail(IllegalArgumentException(getString(R.string.ucrop_error_input_data_is_absent)))
        try {
            val cropped = cropView.crop()
            // The format follows the target's extension: .png gives PNG, anything else gives JPEG
            // at quality 90. PNG ignores the quality value.
            val png = target.path.orEmpty().endsWith(".png", ignoreCase = true)
            // file: URIs are opened directly; every other scheme goes through the ContentResolver.
            val stream = if (target.scheme == "file") FileOutputStream(File(target.path!!)) else contentResolver.openOutputStream(target)!!
            // use closes the stream even if compress throws.
            stream.use { cropped.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it) }
            // The size reported is that of the cropped bitmap in decoded, possibly subsampled,
            // pixels, not the original file's.
            setResult(RESULT_OK, Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, target)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height))
            finish()
        } catch (e: Exception) {
            fail(e)
        }
    }

    private fun fail(error: Throwable) {
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, error))
        finish()
    }
}
