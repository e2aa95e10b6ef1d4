/*
 * Wraps Glide's abstract CustomTarget and CustomViewTarget in anonymous objects whose callbacks
 * forward to lambdas supplied by the caller, so a load can be handled without declaring a
 * subclass. Only the success lambda is required, and the others default to doing nothing. Glide
 * drives the calls: a start or loading callback first, then ready or failed, and cleared when the
 * request is released.
 */
package com.obtara.common.glide

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Uses the no-argument CustomTarget constructor, which asks Glide for the resource at its original
 * size.
 */
fun <T : Any> createCustomTarget(
        onResourceReady: (resource: T, transition: Transition<in T>?) -> Unit,
        onLoadFailed: (errorDrawable: Drawable?) -> Unit = {},
        onLoadStarted: (placeholder: Drawable?) -> Unit = {},
        onLoadCleared: (placeholder: Drawable?) -> Unit = {}) =
        object : CustomTarget<T>() {
            // Inside the object the bare name resolves to the lambda parameter rather than this
            // override, so each line forwards the call instead of recursing.
            override fun onLoadStarted(placeholder: Drawable?) = onLoadStarted(placeholder)
            override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource, transition)
            override fun onLoadFailed(errorDrawable: Drawable?) = onLoadFailed(errorDrawable)
            override fun onLoadCleared(placeholder: Drawable?) = onLoadCleared(placeholder)
        }

/**
 * CustomTarget rejects a width or height that is neither positive nor Target.SIZE_ORIGINAL, so a 0
 * here throws when the target is created.
 */
fun <T : Any> createCustomTarget(
        width: Int,
        height: Int,
        onResourceReady: (resource: T, transition: Transition<in T>?) -> Unit,
        onLoadFailed: (errorDrawable: Drawable?) -> Unit = {},
        onLoadStarted: (placeholder: Drawable?) -> Unit = {},
        onLoadCleared: (placeholder: Drawable?) -> Unit = {}) =
        object : CustomTarget<T>(width, height) {
            override fun onLoadStarted(placeholder: Drawable?) = onLoadStarted(placeholder)
            override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource, transition)
            override fun onLoadFailed(errorDrawable: Drawable?) = onLoadFailed(errorDrawable)
            override fun onLoadCleared(placeholder: Drawable?) = onLoadCleared(placeholder)
        }

/**
 * With no explicit size, Glide measures view to choose the size of the load.
 */
fun <T : View, Z : Any> createCustomViewTarget(
        view: T,
        onResourceReady: (resource: Z, transition: Transition<in Z>?) -> Unit,
        onLoadFailed: (errorDrawable: Drawable?) -> Unit = {},
        onResourceLoading: (placeholder: Drawable?) -> Unit = {},
        onResourceCleared: (placeholder: Drawable?) -> Unit = {}) =
        object : CustomViewTarget<T, Z>(view) {
            override fun onResourceLoading(placeholder: Drawable?) = onResourceLoading(placeholder)
            override fun onLoadFailed(errorDrawable: Drawable?) = onLoadFailed(errorDrawable)
            override fun onResourceReady(resource: Z, transition: Transition<in Z>?) = onResourceReady(resource, transition)
            // The placeholder handed to the loading and cleared callbacks may be null.
            override fun onResourceCleared(placeholder: Drawable?) = onResourceCleared(placeholder)
        }
