/*
 * Supplies the values and actions that the config and base layers ask the app for, such as
 * environment, channel and hosts, link opening and logout, by returning fixed strings or
 * delegating to app-wide managers.
 */
package com.obtara.picapica.service

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IBaseAppService
import com.obtara.base.provider.IMessageService
import com.obtara.common.utils.ActManager
import com.obtara.config.NetConfig
import com.obtara.config.provider.IConfigAppService
import com.obtara.picapica.PicaApplication

class AppService: IConfigAppService, IBaseAppService{

    override fun init(context: Context) {
    }

    override fun openLink(link: String) {
        PicaPageManager.openLink(link)
    }

    override fun getEnv(): String {
        return "online"
    }

    override fun getChannel(): String {
        return "official"
    }

    override fun getH5Host(): String {
        // Unlike the environment, channel and HTTP host, the H5 host is not fixed here and comes
        // from NetConfig.
        return NetConfig.getH5Host()
    }

    override fun getHttpHost(): String {
        return "https://api.photoshare.example"
    }

    /**
     * The steps run in a fixed order: stop broadcast, close all activities, message-service
     * logout, then clear the user; the safe call skips message logout when ARouter returns no
     * service.
     */
    override fun logout(openLogin: Boolean) {
        LocalBroadcastManager.getInstance(PicaApplication.getInstance()).sendBroadcast(Intent("com.obtara.im.action.STOP"))
        ActManager.finishAll()
        ARouter.getInstance().navigation(IMessageService::class.java)?.logout()
        AccountManager.setUserInfo(null)
        // Callers pass false to clear the session without showing any screen.
        if (openLogin) {
            PicaPageManager.openLoginPage()
        }
    }

}
