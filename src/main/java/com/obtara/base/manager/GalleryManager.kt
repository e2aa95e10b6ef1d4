/*
 * Lets an activity pick media through ACTION_PICK and optionally pass the picked image to a crop
 * activity, both through AndroidX result launchers. init must run first, because it registers both
 * launchers; openGallery and crop log an error and return if it has not run. AndroidX requires
 * registration before the activity reaches STARTED, so init belongs in early setup such as
 * onCreate. The public fields set the pick filter, whether to crop and the crop shape, and they
 * are read only when the intents are built.
 */
package com.obtara.base.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.orhanobut.logger.Logger

class GalleryManager(val activity: FragmentActivity) {

    /**
     * Called with an empty string when an item is picked and isCrop is false.
     */
    var resultCallback: ((String) -> Unit)? = null
    var isCrop = false

    var onlyImage = false

    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var cropLauncher: ActivityResultLauncher<Intent>? = null

    private var circleCrop = false

    /**
     * The defaults ask for a 1:1 crop scaled to 300 by 300; these values are copied into the crop
     * intent's extras.
     */
    var aspectX = 1
    var aspectY = 1
    var outputX = 300
    var outputY = 300

    fun getCircleCrop(): Boolean {
        return circleCrop
    }

    fun setCircleCrop(circleCrop: Boolean) {
        this.circleCrop = circleCrop
    }

    fun init() {
        galleryLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
                // A cancelled pick or a result without a URI does nothing, so resultCallback is
                // not called.
                val uri: Uri? = it.data?.data
                uri?.let {
                    if (isCrop) {
                        crop(it)
                    } else {
                        resultCallback?.invoke("")
                    }
                }
            }

        cropLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    it.data?.let {

                    }
                }
            }
    }

    fun openGallery() {
        if (galleryLauncher == null) {
            Logger.e("GalleryManager must be initialized")
            return
        }
        val intent = Intent(Intent.ACTION_PICK)
        // Without onlyImage, the intent carries no data or type.
        if (onlyImage) intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        galleryLauncher!!.launch(intent)
    }

    private fun crop(imageUri: Uri) {
        if (cropLauncher == null) {
            Logger.e("GalleryManager must be initialized")
            return
        }

        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(imageUri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", aspectX)
        intent.putExtra("aspectY", aspectY)
        intent.putExtra("outputX", outputX)
        intent.putExtra("outputY", outputY)
        intent.putExtra("circleCrop", circleCrop)
        intent.putExtra("return-data", true)
        cropLauncher!!.launch(intent)
    }


}
