/*
 * All settings come from PictureSelectionConfig.current, read anew on each access. In camera mode,
 * onCreate opens the camera straight away; openCamera and onSelectFinish are the internal entry
 * points for a shot and for a finished pick. Camera and crop results both arrive in
 * onActivityResult, and answer() puts the pictures into the result intent with RESULT_OK and
 * closes the screen. The photo file and the picture being cropped are saved in the instance state,
 * so a recreated screen can still finish the pick.
 */
package com.obtara.album.basic

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.obtara.album.R
import com.obtara.album.config.PictureSelectionConfig
import com.obtara.album.entity.LocalMedia
import com.obtara.album.ucrop.UCrop
import java.io.File

/**
 * The picker's screen: the gallery ([PictureSelectorFragment]) or, in camera mode, the device's
 * camera app. What is picked or shot goes through the crop engine (when there is one) and is
 * answered to the caller.
 */
class PictureSelectorActivity : AppCompatActivity() {

    /**
     * A getter, not a stored value: each use reads whatever config is current at that moment.
     */
    private val config get() = PictureSelectionConfig.current

    /** The photo being shot, kept over a restart of this screen. */
    private var cameraFile: File? = null

    /** The picture being cropped. */
    private var cropping: ArrayList<LocalMedia>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ps_activity_container)
        // Restored before the early return, so a result that arrives after a recreate still finds
        // its file and crop list.
        cameraFile = savedInstanceState?.getString(STATE_CAMERA_FILE)?.let { File(it) }
        cropping = savedInstanceState?.getParcelableArrayList(STATE_CROPPING)
        // On a recreate, the fragment manager restores the gallery itself, and the camera is not
        // opened again.
        if (savedInstanceState != null) return
        if (intent.getIntExtra(EXTRA_MODE, MODE_GALLERY) == MODE_CAMERA) {
            openCamera()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PictureSelectorFragment())
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(STATE_CAMERA_FILE, it.absolutePath) }
        cropping?.let { outState.putParcelableArrayList(STATE_CROPPING, it) }
    }

    /** Asks the camera app for a photo written to a new file of the output folder. */
    internal fun openCamera() {
        val dir = File(config.outputCameraDir.ifEmpty {
            // An empty outputCameraDir falls back to the app's external pictures folder, or to
            // filesDir when that folder is null.
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: filesDir.absolutePath
        })
        dir.mkdirs()
        // The name carries the current time in milliseconds; a time of 123 would give IMG_123.jpg.
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        cameraFile = file
        // The authority must match the one declared for this package's file provider, or
        // getUriForFile throws IllegalArgumentException. The grant flags let the camera app write
        // through the URI.
        val uri = FileProvider.getUriForFile(this, "$packageName.album.fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAMERA -> onCameraResult(resultCode)
            UCrop.REQUEST_CROP -> onCropResult(resultCode, data)
        }
    }

    private fun onCameraResult(resultCode: Int) {
        val file = cameraFile
        // The gallery fragment is added only in gallery mode, so its presence tells where the shot
        // was started from.
        val inGallery = supportFragmentManager.findFragmentById(R.id.fragment_container) != null
        // A file of length 0 counts as no photo even when the camera answered RESULT_OK, and it is
        // deleted.
        if (resultCode != RESULT_OK || file == null || !file.exists() || file.length() == 0L) {
            file?.delete()
            // Shot from the gallery's camera cell: back to the gallery; else the caller gets nothing.
            if (!inGallery) finish()
            return
        }
        val media = mediaOfFile(file)
        onSelectFinish(arrayListOf(media))
    }

    /**
     * The end of a pick: one picture with a crop engine is cropped first; then the pictures go back
     * to the caller.
     */
    internal fun onSelectFinish(result: ArrayList<LocalMedia>) {
        val engine = config.cropEngine
        // Only a single picture is cropped; two picked pictures are answered uncropped even with
        // an engine.
        if (engine != null && result.size == 1 && croppable(result[0])) {
            cropping = result
            engine.onStartCrop(this, result[0], UCrop.REQUEST_CROP)
            return
        }
        answer(result)
    }

    private fun croppable(media: LocalMedia): Boolean {
        val options = config.cropEngine?.buildOptions() ?: return false
        // For example, mimeType image/gif ends with gif, so with isForbidCropGifWebp set the
        // picture is not croppable and is answered as it is.
        val animated = media.mimeType.endsWith("gif") || media.mimeType.endsWith("webp")
        return !(animated && options.isForbidCropGifWebp)
    }

    private fun onCropResult(resultCode: Int, data: Intent?) {
        val result = cropping ?: return
        // Cleared before use, so a repeated crop result finds nothing and returns early.
        cropping = null
        when (resultCode) {
            RESULT_OK -> {
                val output = data?.let { UCrop.getOutput(it) }
                result[0].apply {
                    cutPath = output?.path.orEmpty()
                    // isCut is true only when UCrop gave an output path, and the width and height
                    // are replaced by the crop's output size.
                    isCut = cutPath.isNotEmpty()
                    width = UCrop.getOutputImageWidth(data!!)
                    height = UCrop.getOutputImageHeight(data)
                }
                answer(result)
            }
            UCrop.RESULT_ERROR -> {
                Toast.makeText(this, data?.let { UCrop.getError(it) }?.message ?: getString(R.string.ps_not_crop_data), Toast.LENGTH_SHORT).show()
                // After an error, only the camera path closes the screen; in gallery mode the user
                // stays in the grid.
                if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) finish()
            }
            // A cancelled crop goes back to the gallery (or, from the camera, to the caller).
            else -> if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) finish()
        }
    }

    private fun answer(result: ArrayList<LocalMedia>) {
        // RESULT_OK and the list under the shared key, read back by
        // PictureSelector.obtainSelectorList.
        setResult(RESULT_OK, PictureSelector.putIntentResult(result))
        finish()
    }

    private fun mediaOfFile(file: File): LocalMedia {
        // inJustDecodeBounds reads only the image size without making a bitmap; if the file cannot
        // be decoded, outWidth and outHeight are -1.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        return LocalMedia().apply {
            path = Uri.fromFile(file).toString()
            realPath = file.absolutePath
            fileName = file.name
            // The type is fixed to image/jpeg to match the .jpg name openCamera gives the file.
            mimeType = "image/jpeg"
            width = bounds.outWidth
            height = bounds.outHeight
            size = file.length()
        }
    }

    companion object {
        const val EXTRA_MODE = "album_mode"
        const val MODE_GALLERY = 0
        const val MODE_CAMERA = 1
        /**
         * Request code for the camera app; onActivityResult tells this result apart from
         * UCrop.REQUEST_CROP by this value.
         */
        internal const val REQUEST_CAMERA = 909
        private const val STATE_CAMERA_FILE = "camera_file"
        private const val STATE_CROPPING = "cropping"
    }
}
