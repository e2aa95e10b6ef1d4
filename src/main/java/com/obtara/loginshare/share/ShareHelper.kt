/*
 * Entry point for sharing: each public method builds a ShareContent of one type and fills only
 * that type's fields. It then picks a WeChat client for the target scene and passes the content to
 * shareContent. A new client is made on every call, so no state carries over between shares.
 */
package com.obtara.loginshare.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

object ShareHelper {
    @JvmStatic
    fun share(
        content: ShareContent,
        shareType: ShareType
    ) {
        // The content is passed on unchanged, so the caller must set contentType and the fields
        // that type needs.
        getShareClient(shareType).shareContent(content)
    }

    @JvmStatic
    fun shareText(
        text: String,
        shareType: ShareType
    ) {
        val content = ShareContent(
            contentType = ShareContentType.TEXT
        )
        content.text = text
        getShareClient(shareType).shareContent(content)
    }

    @JvmStatic
    fun shareImage(
        imageUrl: String,
        shareType: ShareType
    ) {
        val content = ShareContent(
            contentType = ShareContentType.IMAGE
        )
        content.imageUrl = imageUrl
        getShareClient(shareType).shareContent(content)
    }

    @JvmStatic
    fun shareWebPage(
        link: String,
        title: String,
        desc: String,
        imageUrl: String,
        shareType: ShareType
    ) {
        val content = ShareContent(
            contentType = ShareContentType.WEBPAGE
        )
        content.link = link
        content.title = title
        content.desc = desc
        content.imageUrl = imageUrl
        getShareClient(shareType).shareContent(content)
    }

    @JvmStatic
    fun shareVideo(
        videoUrl: String,
        title: String,
        desc: String,
        imageUrl: String,
        shareType: ShareType
    ) {
        val content = ShareContent(
            contentType = ShareContentType.VIDEO
        )
        content.videoUrl = videoUrl
        content.title = title
        content.desc = desc
        content.imageUrl = imageUrl
        getShareClient(shareType).shareContent(content)
    }

    @JvmStatic
    fun shareMiniProgram(
        title: String,
        desc: String,
        imageUrl: String,
        webpageUrl: String,
        userName: String,
        path: String
    ) {
        val content = ShareContent(
            contentType = ShareContentType.MINI_PROGRAM
        )
        // webpageUrl is stored twice, as link and inside MiniProgramData.
        content.link = webpageUrl
        content.title = title
        content.desc = desc
        content.imageUrl = imageUrl
        content.miniProgramData = MiniProgramData(
            webpageUrl, userName, path
        )
        // 目前暂只支持微信小程序
        getShareClient(ShareType.WECHAT).shareContent(content)
    }

    private fun getShareClient(shareType: ShareType): IShare {
        // The when is exhaustive over ShareType, so adding a constant requires a new branch here.
        // WECHAT maps to the chat session scene and MOMENTS to the timeline.
        return when (shareType) {
            ShareType.WECHAT -> {
                WXShare(SendMessageToWX.Req.WXSceneSession)
            }

            ShareType.MOMENTS -> {
                WXShare(SendMessageToWX.Req.WXSceneTimeline)
            }
        }
    }


}
