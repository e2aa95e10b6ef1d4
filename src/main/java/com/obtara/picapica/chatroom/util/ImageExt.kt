/*
 * Glide loads the model with a centre crop followed by corner rounding, so the corners are cut
 * from the cropped image.
 */
package com.obtara.picapica.chatroom.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Loads [model] (a URL or a drawable id) centre-cropped with [radius]px round corners. */
fun ImageView.loadRound(model: Any?, radius: Int) {
    Glide.with(this).load(model)
        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1))))
        .into(this)
}
