/*
 * Opens the native previewer for a list of remote URLs passed under the key urls. Each URL is
 * wrapped as a LocalMedia, and preview starts at index 0 in the activity that FlutterBoost reports
 * as current.
 */
package com.obtara.flutter.handler

import com.idlefish.flutterboost.FlutterBoost
import com.obtara.album.entity.LocalMedia
import com.obtara.base.helper.PictureHelper

/**
 * image相关
 */
object ImageHandler {

    fun previewImage(arguments: Any) {
        if (arguments !is Map<*, *>) return
        try{
            val urls = arguments["urls"] as? List<String>
            // A missing or empty list does nothing.
            if (urls.isNullOrEmpty()) return
            val mediaList = ArrayList<LocalMedia>()
            for (url in urls) {
                mediaList.add(LocalMedia.generateHttpAsLocalMedia(url))
            }
            PictureHelper.showPreview(FlutterBoost.instance().currentActivity(), null, 0, mediaList)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
