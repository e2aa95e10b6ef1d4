/*
 * Models the states of a Glide image load as a sealed hierarchy, so a when over it is exhaustive.
 * States without a resource extend ImageResult<Nothing>, so covariance makes them fit any
 * ImageResult<T>.
 */
package com.obtara.common.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载结果
 */

sealed class ImageResult<out T: Any> {
    data class LoadStarted(val placeholder: Drawable?): ImageResult<Nothing>()

    data class SourceReady<out T: Any>(val resource: T?, val transition: Transition<in @UnsafeVariance T>?): ImageResult<T>()

    data class LoadFailed(val errorDrawable: Drawable?):ImageResult<Nothing>()

    data class LoadCleared(val placeholder: Drawable?):ImageResult<Nothing>()

    override fun toString(): String {
        return when(val result = this) {
            is LoadStarted -> "LoadStarted[placeholder=${result.placeholder}]"
            is SourceReady -> "SourceReady[resource=${result.resource},transition=${result.transition}]"
            is LoadFailed -> "LoadFailed[errorDrawable=${result.errorDrawable}]"
            is LoadCleared -> "LoadCleared[placeholder=${result.placeholder}]"
        }
    }
}
