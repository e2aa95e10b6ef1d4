/*
 * Extension functions that fill a FlowLayout with image labels, each inflated from the same item
 * layout. They show the layout before adding anything. The list setter hides it when there are no
 * URLs. A width or height of zero or less leaves that size as the item layout defines it.
 */
@file:JvmName("UIExtKt")

package com.obtara.base.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.obtara.base.databinding.ItemImageLabelBinding
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.glide.load
import com.obtara.widget.FlowLayout

fun FlowLayout.setImageLabels(urls: List<String>?, labelWidth:Int = 0, labelHeight :Int = 0){
    // A null or empty list only hides the layout; labels added earlier stay as children.
    if (urls==null){
        hide()
        return
    }
    if (urls.isEmpty()){
        hide()
        return
    }
    // Clears the old labels first, so the layout shows exactly one label per URL, in list order.
    removeAllViews()
    show()
    for (url in urls){
        val imageLabel = ItemImageLabelBinding.inflate(LayoutInflater.from(context),null,false)
        // The URL is used as the cache signature, so the same URL reuses the cached image from
        // memory or disk.
        imageLabel.ivLabel.load(url, requestOptions = RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).signature(ObjectKey(url)).dontAnimate().transform())
        // This cast needs the image's params to be FrameLayout.LayoutParams, otherwise it throws
        // ClassCastException.
        val layoutParams = imageLabel.ivLabel.layoutParams as FrameLayout.LayoutParams
        if (labelWidth>0) {
            layoutParams.width = labelWidth
        }
        if (labelHeight>0){
            layoutParams.height=labelHeight
        }
        imageLabel.ivLabel.layoutParams = layoutParams
        addView(imageLabel.root)
    }
}
/**
 * Unlike setImageLabels, this keeps the existing labels and inserts one more at the given
 * position, loaded with the default options.
 */
fun FlowLayout.addImageLabel(url:String,index :Int,labelWidth:Int = 0,labelHeight :Int = 0){
    show()
    val imageLabel = ItemImageLabelBinding.inflate(LayoutInflater.from(context),null,false)
    imageLabel.ivLabel.load(url)
    val layoutParams =imageLabel.ivLabel.layoutParams as FrameLayout.LayoutParams
    if (labelWidth>0){
        layoutParams.width=labelWidth
    }
    if (labelHeight>0){
        layoutParams.height=labelHeight
    }
    imageLabel.ivLabel.layoutParams =layoutParams
    addView(imageLabel.root,index)
}

/**
 * Inserts any view among the labels at the given position and makes the layout visible.
 */
fun FlowLayout.addLabelView(labelView:View,index :Int){
    show()
    addView(labelView,index)
}
