/*
 * Sends share requests to WeChat through its open SDK; each instance is tied to the scene number
 * passed to its constructor. shareContent picks a builder by content type. Each builder wraps the
 * content in the matching SDK media object, puts it in a WXMediaMessage and sends a
 * SendMessageToWX.Req through one IWXAPI, which is created and registered when the instance is
 * built. Every builder except text runs in a coroutine on the main dispatcher and makes a 300 by
 * 300 thumbnail before sending, so callers return before the request goes out.
 */
package com.obtara.loginshare.share

import android.graphics.Bitmap

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.obtara.common.tips.toast
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ImageUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.loginshare.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WXShare(private val scene: Int) : IShare {

    /**
     * The same app ID string is passed here and to registerApp in init, so the API object is
     * registered as soon as the instance exists.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(BaseUtil.getApp(), "YOUR_WECHAT_APP_ID", true)

    init {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Content types not listed below hit the empty else branch, so nothing is sent and no message
     * is shown.
     */
    override fun shareContent(shareContent: ShareContent) {
        when (shareContent.contentType) {
            ShareContentType.TEXT -> shareTxt(shareContent)
            ShareContentType.IMAGE -> shareImage(shareContent)
            ShareContentType.VIDEO -> shareVideo(shareContent)
            ShareContentType.WEBPAGE -> shareWebPage(shareContent)
            ShareContentType.MINI_PROGRAM -> shareMiniProgram(shareContent)
            else -> {
            }
        }
    }

    override fun shareTxt(shareContent: ShareContent) {
        val textObj = WXTextObject()
        textObj.text = shareContent.text
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        // The text is also used as the message description.
        msg.description = shareContent.text
        val req = SendMessageToWX.Req().apply {
            // The transaction value comes from the content type's type through buildTransaction.
            transaction = buildTransaction(shareContent.contentType.type)
            message = msg
            this.scene = this@WXShare.scene
        }
        api.sendReq(req)
    }

    override fun shareImage(shareContent: ShareContent) {
        val imageUrl = shareContent.imageUrl
        // Each call starts its own scope on the main dispatcher, so shareImage returns at once and
        // the request is sent later from the coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            val bmp = getBitmap(imageUrl)
            // If no bitmap is returned, the share_failed toast is shown and no request is sent.
            // There is no app icon fallback here, because the image is itself the content.
            if (null == bmp) {
                toast(ResourceUtils.getString(R.string.share_failed))
                return@launch
            }
            val imgObj = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // The thumbnail is always 300 by 300, whatever the source's aspect ratio.
            // createScaledBitmap can return the source itself when no scaling is needed. The
            // source is therefore recycled only when a separate bitmap was made, so the thumbnail
            // is not freed before it is encoded.
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 300, 300, true)
            if (thumbBmp !== bmp) bmp.recycle()
            // The thumbnail bytes come from ImageUtils.bitmap2Bytes, with 32 * 1024 = 32768 as its
            // second argument.
            msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, 32 * 1024)
            val req = SendMessageToWX.Req().apply {
                transaction = buildTransaction(shareContent.contentType.type)
                message = msg
                this.scene = this@WXShare.scene
            }
            api.sendReq(req)
        }
    }

    override fun shareVideo(shareContent: ShareContent) {
        CoroutineScope(Dispatchers.Main).launch {
            val video = WXVideoObject()
            video.videoUrl = shareContent.videoUrl
            val msg = WXMediaMessage(video)
            msg.title = shareContent.title
            msg.description = shareContent.desc
            // If the cover image is missing or fails to load, the app icon is used instead, so a
            // video share always has a thumbnail.
            val bmp = getBitmap(shareContent.imageUrl) ?: ImageUtils.getBitmap(com.obtara.base.R.mipmap.ic_app)
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 300, 300, true)
            if (thumbBmp !== bmp) bmp.recycle()
            msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, 32 * 1024)
            val req = SendMessageToWX.Req().apply {
                transaction = buildTransaction(shareContent.contentType.type)
                message = msg
                this.scene = this@WXShare.scene
            }
            api.sendReq(req)
        }
    }

    override fun shareWebPage(shareContent: ShareContent) {
        CoroutineScope(Dispatchers.Main).launch {
            val video = WXWebpageObject()
            video.webpageUrl = shareContent.link
            val msg = WXMediaMessage(video)
            msg.title = shareContent.title
            msg.description = shareContent.desc
            // The thumbnail steps match shareVideo; only the media object differs, here a webpage
            // link.
            val bmp = getBitmap(shareContent.imageUrl) ?: ImageUtils.getBitmap(com.obtara.base.R.mipmap.ic_app)
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 300, 300, true)
            if (thumbBmp !== bmp) bmp.recycle()
            msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, 32 * 1024)
            val req = SendMessageToWX.Req().apply {
                transaction = buildTransaction(shareContent.contentType.type)
                message = msg
                this.scene = this@WXShare.scene
            }
            api.sendReq(req)
        }
    }

    private fun shareMiniProgram(shareContent: ShareContent) {
        CoroutineScope(Dispatchers.Main).launch {
            val miniProgramData = shareContent.miniProgramData
            // Without miniProgramData there is no mini program to open, so the failure toast is
            // shown and nothing is sent.
            if (null == miniProgramData) {
                toast(ResourceUtils.getString(R.string.share_failed))
                return@launch
            }
            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.webpageUrl = miniProgramData.webpageUrl // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = 0// 可选打开 开发版，体验版和正式版
            miniProgramObj.userName = miniProgramData.userName     // 小程序原始id
            miniProgramObj.path = miniProgramData.path
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = shareContent.title
            msg.description = shareContent.desc
            val bmp = getBitmap(shareContent.imageUrl) ?: ImageUtils.getBitmap(com.obtara.base.R.mipmap.ic_app)
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 300, 300, true)
            if (thumbBmp !== bmp) bmp.recycle()
            msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, 32 * 1024)
            val req = SendMessageToWX.Req().apply {
                transaction = buildTransaction(shareContent.contentType.type)
                message = msg
                // This ignores the constructor's scene: mini-program shares always go to a chat
                // session.
                this.scene = SendMessageToWX.Req.WXSceneSession
            }
            api.sendReq(req)
        }
    }
}
