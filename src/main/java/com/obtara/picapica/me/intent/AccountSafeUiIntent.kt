package com.obtara.picapica.me.intent

import com.obtara.common.base.intf.IUiIntent

/**
 * 账戶安全intent
 */
sealed class AccountSafeUiIntent : IUiIntent {

    /**
     * 获取账户安全intent
     */
    data object GetAccountSafeIntent : AccountSafeUiIntent()

    /**
     * 绑定第三方账戶intent
     */
    data class BindAccountIntent(
        val type: String,
        val oauthOpenid: String,
        val oauthCode: String,
        val oauthToken: String,
    ) : AccountSafeUiIntent()

    /**
     *  注销用户 intent
     * @param op 注销操作类型, 默认为 close
     */
    data class UserDestroyIntent(val op: String = "close") : AccountSafeUiIntent()
}
