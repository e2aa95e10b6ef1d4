/*
 * Defines the shared login contract for the three sign-in routes, plus a factory that chooses one
 * by type; callers get a Platform from Platform(type) and call login, which reports results tagged
 * with the platform type.
 */
package com.obtara.loginshare.platform

import android.app.Activity
import com.obtara.loginshare.AuthData
import com.obtara.loginshare.LoginParams

/**
 * 第三方登录平台封装接口，登录成功后向 {[Manager.authCompleteListener]} 提供登录所需认证信息
 *
 */
sealed interface Platform {
    /**
     * 平台类型
     */
    sealed class Type {
        object Wechat : Type()
        object QQ : Type()
        object Umeng : Type()
    }

    /**
     * 登录
     *
     * @param onPrivacyCheckChanged 用于处理登录页勾选的隐私框，只支持友盟类型
     * @param onUmengLoginBtnClick 用于处理友盟登录页中的登录按钮点击事件，只支持友盟类型
     * @param onAuthComplete 用于提供登录所需认证信息
     */
    fun login(
        activity: Activity,
        params: LoginParams? = null,
        onPrivacyCheckChanged: (checked: Boolean) -> Unit,
        onUmengLoginBtnClick: (() -> Unit)? = null,
        onAuthComplete: (Type, Result<AuthData>) -> Unit,
    )

    companion object {
        // Umeng yields the shared singleton, so its helper state lasts across calls, while Wechat
        // and QQ get a new instance on each call.
        operator fun invoke(type: Type): Platform = when (type) {
            Type.Umeng -> Umeng
            Type.Wechat -> Wechat()
            Type.QQ -> QQ()
        }
    }
}
