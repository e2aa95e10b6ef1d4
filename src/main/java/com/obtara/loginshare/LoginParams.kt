/*
 * Bundles the Umeng XML and UI configs that customize the one-key login screen.
 */
package com.obtara.loginshare

import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

data class LoginParams(
    val umXmlConfig: UMAuthRegisterXmlConfig,
    val umUIConfig: UMAuthUIConfig
)
