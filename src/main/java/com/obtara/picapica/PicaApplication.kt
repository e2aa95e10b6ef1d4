/*
 * Sets up the process on each start in a fixed order: the static instance, activity tracking,
 * toasts, ARouter, HTTP with the configured host, the message interceptors, then login and Flutter
 * pre-init; the data SDKs follow only if the stored privacy flag is true.
 */
package com.obtara.picapica

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.BuglyUtil
import com.obtara.base.BasePicaApp
import com.obtara.base.net.HttpConfig
import com.obtara.base.sm.ShuMeiSdkWrapper
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.tips.ToastConfig
import com.obtara.common.utils.ActManager
import com.obtara.config.NetConfig
import com.obtara.flutter.FlutterInit
import com.obtara.log.LoganUtil
import com.obtara.loginshare.Manager
import com.obtara.message.interceptor.MessageInterceptorProcessor
import com.obtara.tracker.SensorsDataTrack
import com.tencent.qcloud.tuikit.tuichat.interceptor.GiftInterceptor
import com.tencent.qcloud.tuikit.tuichat.interceptor.RefreshUserInfoInterceptor
import com.tencent.qcloud.tuikit.tuichat.interceptor.UserShieldingInterceptor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The application: what every start needs is set up in onCreate; the SDKs that collect device or
 * usage data wait until the user has agreed to the privacy policy (initAfterAgreePrivacyPolicy,
 * called here on later starts and by the splash page on the first).
 */
class PicaApplication : BasePicaApp() {

    companion object {
        /**
         * Set at the start of onCreate; getInstance before that throws, since the lateinit
         * property is still unset.
         */
        private lateinit var instance: PicaApplication

        /** The IM message interceptors go into a process-wide processor, once per process. */
        private val interceptorsAdded = AtomicBoolean(false)

        @JvmStatic
        fun getInstance(): PicaApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ActManager.init(this)
        ToastConfig.initialize(this)
        // In debug builds ARouter's logging and debug mode are switched on before init runs.
        if (BuildConfig.DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        HttpConfig.init(this, NetConfig.getHttpHost())
        // Each new IM message passes these (the chat module's service runs them): one hidden from
        // this user is dropped, a user update refreshes the account, a gift is announced.
        if (interceptorsAdded.compareAndSet(false, true)) {
            MessageInterceptorProcessor.getInstance().apply {
                addInterceptor(UserShieldingInterceptor())
                addInterceptor(RefreshUserInfoInterceptor())
                addInterceptor(GiftInterceptor())
            }
        }
        Manager.preInit(this)
        FlutterInit.init(this)
        // A missing key deserializes to null, which counts as not agreed, so a first start skips
        // these inits.
        if (Serialize.mmkv.deserialize<Boolean>("privacy_policy") == true) {
            initAfterAgreePrivacyPolicy()
        }
    }

    /**
     * Starts the SDKs held back until consent, passing this application to those that take one.
     */
    fun initAfterAgreePrivacyPolicy() {
        BuglyUtil.init(this)
        LoganUtil.init()
        SensorsDataTrack.init(this)
        ShuMeiSdkWrapper.instance.init(this)
        Manager.init(this)
    }
}
