/*
 * Glide loading helpers for ImageView. load starts a request bound to the view's lifecycle,
 * applies the options only when they are given, and puts the result into the view; loadAny and the
 * "image" data-binding adapter both forward to it.
 */
package com.obtara.common.glide

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads avatar (a url, file path, uri or drawable resource id) into this view with Glide.
 */
fun ImageView.load(avatar: Any?, requestOptions: RequestOptions? = null) {
    val request = Glide.with(this).load(avatar)
    (if (requestOptions == null) request else request.apply(requestOptions)).into(this)
}

fun ImageView.loadAny(any: Any?, requestOptions: RequestOptions? = null) = load(any, requestOptions)

@BindingAdapter("image")
fun image(view: ImageView, url: String?) = view.load(url)
