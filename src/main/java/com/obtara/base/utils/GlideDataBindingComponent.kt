/*
 * Data-binding adapters that load an image source into an ImageView through loadAny, building
 * Glide request options from the bound attributes. When both source and placeholder are null the
 * view is cleared first, and the load call still follows.
 */
package com.obtara.base.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtara.common.glide.loadAny
import com.obtara.net.NetConfig

import kotlin.jvm.JvmStatic

object GlideDataBindingComponent {
    @BindingAdapter(value = ["imgCircle", "holder"], requireAll = false)
    @JvmStatic
    fun loadImageCircle(v: ImageView, url: Any?, holder: Drawable? = null) {
        if (url == null && holder == null) {
            v.setImageDrawable(null)
        }
        val options = RequestOptions()
            .placeholder(holder)
            .transform(
                CircleCrop()
            )
        v.loadAny(url, requestOptions = options)
    }

    @BindingAdapter(value = ["img", "holder", "corner"], requireAll = false)
    @JvmStatic
    fun loadImageWithHolder(v: ImageView, url: Any?, holder: Drawable?, corner: Int?) {
        if (url == null && holder == null) {
            v.setImageDrawable(null)
        }
        // Options exist only when corner is given, so with a null corner loadAny gets null options
        // and neither the holder nor any transform is passed. Corner is in dp, so 8 at density
        // 2.75 gives a 22 px radius.
        val options: RequestOptions? =
            corner?.let {
                RequestOptions()
                    .placeholder(holder)
                    .transform(
                        CenterCrop(),
                        RoundedCorners((corner * NetConfig.app.resources.displayMetrics.density).toInt())
                    )
            }
        v.loadAny(url, requestOptions = options)
    }
}
