package com.obtara.base.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.bean.GiftBoxConfigBean
import com.obtara.base.provider.IFlutterService
import com.obtara.base.provider.IGiftService
import com.obtara.base.provider.IPayService
import com.obtara.common.utils.ActManager

object PicaPageManager {

    @JvmStatic
    fun openLoginPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/login/activity_login").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openLoginByPhonePage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/login/activity_login_by_phone").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openBindPhonePhonePage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/login/activity_bind_phone").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openLoginProfilePage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/login/activity_login_profile").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openMainPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/app/main").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openCommonWebPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/web/page").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openCreateRoomPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/chatRoom/create").with(bundle)
        // NO_HISTORY keeps the create-room activity out of the back stack, so once the user leaves
        // it, pressing Back does not return to it.
        postcard.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openConversationHalfPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/message/conversation_half_activity").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun openMomentDetailPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/moment/activity_moment_detail").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun openInteractNotifyPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/message/interact_notify_activity").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    /** 我抢到的礼物 **/
    fun openGrabMagicGiftRecordPage(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/message/magic_gift_record_activity").with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    /**
     * 跳转 openpica://
     * @param link url
     */
    @JvmStatic
    fun openLink(link: String) {
        if (link.isNotEmpty()) {
            if (link.startsWith("openpica://")) {
                val uri = Uri.parse(link)
                if (uri.host == "flutter") {
                    val service: IFlutterService? = ARouter.getInstance().build("/flutter/flutter_service")
                        .navigation() as? IFlutterService
                    // If no Flutter service is registered, the safe call skips the link.
                    service?.openPageByUrlFromNative(ActManager.top() as Context, uri)
                } else {
                    ARouter.getInstance().build(uri).navigation()
                }
            }
        }
    }

    /**
     * 打开个人主页
     */
    @JvmStatic
    fun openPersonalPage(userId: Long, enterSource: String? = "") {
        // enterSource may be null, and its default is an empty string.
        ARouter.getInstance().build("/me/personalPage")
            .withLong("userId", userId)
            .withString("enter_source", enterSource)
            .navigation()
    }

    @JvmStatic
    fun openChatRoomPage(roomId: Int, channelSource: String = "", trackSource: String = "", isFirstCreate: Boolean = false) {
        // All four values go into one bundle, and the empty-string and false defaults are still
        // put, so every key is always present.
        val bundle = Bundle().apply {
            putInt("roomId", roomId)
            putString("channel_source", channelSource)
            putString("track_source", trackSource)
            putBoolean("is_first_create", isFirstCreate)
        }
        // Launched without a context or requestCode, so no result comes back to the caller.
        ARouter.getInstance().build("/chatRoom/main")
            .with(bundle)
            .navigation()
    }
    
    /**
     * 打开指定页面
     */
    @JvmStatic
    fun openPage(context: Context? = null, bundle: Bundle = Bundle(), routePath: String, requestCode: Int = -1) {
        // The route comes from the caller, so unlike the fixed-route openers this method can reach
        // any registered path.
        val postcard = ARouter.getInstance().build(routePath).with(bundle).apply { 
            // NEW_TASK is added for a non-Activity context, so a page can be started from it.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }
    
    /**
     * 获取充值弹框Fragment
     * @param manager FragmentManager
     * @param bundle 参数信息
     * @param callback 回调信息
     */
    @JvmStatic
    fun showRechargeDialogFragment(manager: FragmentManager?, bundle: Bundle? = Bundle(), callback: IPayService.OnDialogCallback? = null) {
        // A null manager returns before the pay service is even looked up.
        if (manager == null) {
            return
        }

        // navigation() on a provider route returns the service instance. The as? cast turns a
        // missing or mismatched provider into null, and then the dialog is simply not shown.
        val service: IPayService? = ARouter.getInstance().build("/pay/pay_service").navigation() as? IPayService
        service?.showRechargeDialog(manager, bundle, callback)
    }

    /**
     * 获取兑换弹框Fragment
     * @param manager FragmentManager
     * @param bundle 参数信息
     */
    @JvmStatic
    fun showExchangeDialogFragment(manager: FragmentManager?, bundle: Bundle? = Bundle()) {
        if (manager == null) {
            return
        }

        // This uses the same pay service route as the recharge dialog, so one service backs both
        // dialogs.
        val service: IPayService? = ARouter.getInstance().build("/pay/pay_service").navigation() as? IPayService
        service?.showExchangeDialog(manager, bundle)
    }
    
    /**
     * 充值弹框（页面）
     * @param context 上下文
     * @param bundle 参数信息
     * @param requestCode 请求code
     */
    @JvmStatic
    fun showRechargeDialogActivity(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        // This is the Activity-based form of the recharge dialog, launched like the page openers
        // rather than through a FragmentManager.
        val postcard = ARouter.getInstance().build("/pay/rechargeDialogPage")
            .with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun showExchangeDialogActivity(context: Context? = null, bundle: Bundle = Bundle(), requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build("/pay/exchangeDialogPage")
            .with(bundle)
        if (context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }

    @JvmStatic
    fun showGiftBox(context: Fragment?, config: GiftBoxConfigBean, callback: IGiftService.Callback) {
        // With no Fragment to host it, the gift box is not shown and the callback is never called.
        if (context == null) {
            return
        }

        val service = ARouter.getInstance().build("/gift/gift_service").navigation() as? IGiftService
        service?.showGiftBox(context, config, callback)
    }

    @JvmStatic
    fun openReportPage(target: String, targetIds: List<String>, source: String) {
        // If the Flutter service cannot be resolved, the report page is not opened.
        val service: IFlutterService? = ARouter.getInstance().build("/flutter/flutter_service").navigation() as? IFlutterService
        // targetIds are joined with commas, so ["12","34"] becomes "12,34" and an empty list
        // becomes an empty string.
        service?.openPageByUrlFromNative(
            ActManager.top() as Context, Uri.parse("openpica://flutter/person/personAccusation"),
            hashMapOf(
                "target" to target,
                "target_ids" to targetIds.joinToString(separator = ","),
                "source" to source
            )
        )
    }
}
