/*
 * Formats phone numbers into space-separated digit groups and builds the two configuration objects
 * for a one-tap phone login page from the umverify SDK. processPhoneNumberForDiffCountry picks a
 * grouping by country code and hands off to one of two private formatters that insert spaces into
 * a StringBuilder. generateUmXmlConfig inflates a custom layout and wires its other-phone, WeChat
 * and QQ buttons to the caller's login callback, while generateUmUIConfig sets the page's styling,
 * privacy links and orientation. The button handlers and the UI config read the same
 * "privacy_state" flag from MMKV and treat a missing value as not agreed.
 */
package com.obtara.login.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import com.obtara.base.constants.BaseConstants
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.utils.NetworkUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.login.R
import com.obtara.loginshare.Manager
import com.obtara.loginshare.Util
import com.obtara.loginshare.platform.Platform

object LoginUtils {

    /**
     * Returns phoneNumber with spaces added. operateIndex and isDelete only matter in delete mode,
     * where they decide which spaces are left out.
     */
    fun processPhoneNumberForDiffCountry(
        countryPhoneCode: String,
        phoneNumber: String,
        operateIndex: Int = 0,
        isDelete: Boolean = false
    ): String {
        // Only "86" gets the 3-4-4 grouping. "1", an empty code and every other code fall through
        // to the 3-3-4 grouping.
        return if (countryPhoneCode == "86") {
            processPhoneNumberForChina(phoneNumber, operateIndex, isDelete)
        } else if (countryPhoneCode == "1") {
            processPhoneNumberForAmerica(phoneNumber, operateIndex, isDelete)
        } else {
            processPhoneNumberForAmerica(phoneNumber, operateIndex, isDelete)
        }
    }

    /**
     * Groups the digits as 3-4-4, e.g. "100 1000 0000".
     */
    private fun processPhoneNumberForChina(
        phoneNumber: String,
        operateIndex: Int,
        isDelete: Boolean
    ): String {
        // The insert positions assume phoneNumber holds only digits with no spaces yet. A string
        // that already has spaces would be grouped at the wrong places.
        val result = StringBuilder(phoneNumber)
        if (!isDelete) {
            if (phoneNumber.length >= 3) {
                result.insert(3, " ")
            }
            // Index 8 is original index 7 moved right by the first space. For example,
            // "10010000000" becomes "100 1000 0000". With exactly 3 or 7 digits a trailing space
            // is added, so "1001000" becomes "100 1000 ".
            if (phoneNumber.length >= 7) {
                result.insert(8, " ")
            }
        }
        // In delete mode, an operateIndex of 3 leaves out both spaces, and an operateIndex of 8
        // leaves out only the second.
        if (isDelete) {
            if (phoneNumber.length >= 3 && operateIndex != 3) {
                result.insert(3, " ")
            }
            // The operateIndex != 3 check also keeps this insert from running when the first space
            // was skipped. For a 7-digit number, inserting at 8 into the unspaced 7-character
            // builder would throw.
            if (phoneNumber.length >= 7 && operateIndex != 8 && operateIndex != 3) {
                result.insert(8, " ")
            }
        }
        return result.toString()
    }

    /**
     * Groups the digits as 3-3-4, e.g. "111 111 1111".
     */
    private fun processPhoneNumberForAmerica(
        phoneNumber: String,
        operateIndex: Int,
        isDelete: Boolean
    ): String {
        // Works like the China formatter, but the second space goes after six digits. For example,
        // "1111111111" becomes "111 111 1111" and "111111" becomes "111 111 ".
        val result = StringBuilder(phoneNumber)
        if (!isDelete) {
            if (phoneNumber.length >= 3) {
                result.insert(3, " ")
            }
            if (phoneNumber.length >= 6) {
                result.insert(7, " ")
            }
        }
        if (isDelete) {
            if (phoneNumber.length >= 3 && operateIndex != 3) {
                result.insert(3, " ")
            }
            // Leaving out this insert when operateIndex is 3 keeps insert(7) from running on an
            // unspaced 6-character builder, which would be out of range.
            if (phoneNumber.length >= 6 && operateIndex != 7 && operateIndex != 3) {
                result.insert(7, " ")
            }
        }
        return result.toString()
    }

    /**
     * Builds the custom layout config. login receives null for the other-phone button,
     * Platform.Type.Wechat for WeChat and Platform.Type.QQ for QQ.
     */
    fun generateUmXmlConfig(
        context: Activity,
        login: (type: Platform.Type?) -> Unit
    ): UMAuthRegisterXmlConfig {
        val xmlConfig = UMAuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.quick_login, object : UMAbstractPnsViewDelegate() {
                override fun onViewCreated(view: View) {
                    // findViewById comes from the delegate and looks up views in the quick_login
                    // layout.
                    val otherLogin = findViewById<View>(R.id.loginWithOtherPhone)
                    val loginWx = findViewById<View>(R.id.wechatLogin)
                    val loginQq = findViewById<View>(R.id.qqLogin)
                    otherLogin.setOnClickListener { login(null) }
                    loginWx.setOnClickListener {
                        // The checks run in order: app installed, privacy agreed, network up. The
                        // first one that fails shows its toast and ends the click, so each tap
                        // shows at most one toast and login runs only if all three pass.
                        if (!Util.isWxInstalled(
                                context
                            )
                        ) {
                            com.obtara.common.tips.toast(
                                ResourceUtils.getString(
                                    R.string.wechat_not_installed
                                )
                            )
                            return@setOnClickListener
                        }
                        // Read on each tap rather than once, so the handler sees the current
                        // agreement flag.
                        val isChecked =
                            Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "privacy_state") ?: false
                        if (!isChecked) {
                            com.obtara.common.tips.toast(
                                ResourceUtils.getString(
                                    R.string.please_agree_privacy
                                )
                            )
                            return@setOnClickListener
                        }
                        if (!NetworkUtils.checkNetworkConnect(context)) {
                            com.obtara.common.tips.toast(
                                ResourceUtils.getString(
                                    com.obtara.base.R.string.no_network_error
                                )
                            )
                            return@setOnClickListener
                        }
                        login.invoke(Platform.Type.Wechat)
                    }
                    // Same checks as the WeChat button, except that Manager.release() is called
                    // right before the QQ login callback.
                    loginQq.setOnClickListener {
                        if (!Util.isQqInstalled(context)) {
                            com.obtara.common.tips.toast(
                                ResourceUtils.getString(
                                    R.string.qq_not_installed
                                )
                            )
                            return@setOnClickListener
                        }
                        val isChecked =
                            Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "privacy_state") ?: false
                        if (!isChecked) {
                            com.obtara.common.tips.toast(
                                ResourceUtils.getString(
                                    R.string.please_agree_privacy
                                )
                            )
                            return@setOnClickListener
                        }
                        if (!NetworkUtils.checkNetworkConnect(context)) {
                            com.obtara.common.tips.toast(
                                ResourceUtils.getString(
                                    com.obtara.base.R.string.no_network_error
                                )
                            )
                            return@setOnClickListener
                        }
                        //相关特殊处理
                        Manager.release()
                        login.invoke(Platform.Type.QQ)
                    }
                    // Visibility is set once, when the view is created. The click handlers still
                    // check installation themselves on every tap.
                    loginQq.visibility = if (Util.isQqInstalled(context)) View.VISIBLE else View.GONE
                    loginWx.visibility = if (Util.isWxInstalled(context)) View.VISIBLE else View.GONE
                }
            })
            .build()
        return xmlConfig
    }

    fun generateUmUIConfig(
        context: Context,
    ): UMAuthUIConfig {
        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND, which takes the orientation of the
        // activity underneath. Every other level, including 27, gets sensor portrait.
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // The checkbox images and page transitions are passed as resource names in strings, not as
        // resource IDs. The initial checkbox state comes from the same "privacy_state" key the
        // button handlers read, and is fixed when this method runs.
        val builder = UMAuthUIConfig.Builder()
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setNavHidden(true)
            .setStatusBarHidden(true)
            .setWebNavColor(Color.WHITE)
            .setWebNavTextColor(Color.parseColor("#121212"))
            .setWebNavReturnImgDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_web_nav_back
                )
            )
            .setPageBackgroundDrawable(
                AppCompatResources.getDrawable(
                    context,
                    com.obtara.base.R.drawable.ic_main_bg
                )
            )
            .setLogoImgDrawable(
                AppCompatResources.getDrawable(
                    context,
                    com.obtara.base.R.mipmap.ic_app
                )
            )
            .setLogoWidth(86)
            .setLogoHeight(86)
            .setLogoOffsetY(82)
            .setSloganHidden(false)
            .setSloganText(context.getString(com.obtara.base.R.string.app_name))
            .setSloganTextColor(Color.WHITE)
            .setSloganTextSize(24)
            .setSloganOffsetY(184)
            .setLogBtnWidth(317)
            .setLogBtnHeight(53)
            .setLogBtnText("手机号一键登录")
            .setLogBtnTextSize(18)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnOffsetY_B(220)
            .setLogBtnBackgroundDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_btn_login
                )
            )
            .setNumberColor(Color.WHITE)
            .setNumberSize(24)
            .setNumFieldOffsetY_B(294)
            .setAppPrivacyOne("《用户服务协议》", BaseConstants.h5UserServiceProtocol)
            .setAppPrivacyTwo("《隐私政策》", BaseConstants.h5UserPrivacyUrl)
            .setAppPrivacyColor(Color.GRAY, Color.parseColor("#59A9F8"))
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPrivacyState(Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "privacy_state") ?: false)
            .setPrivacyTextSize(12)
            .setCheckboxHidden(false)
            .setCheckBoxWidth(14)
            .setCheckBoxHeight(14)
            .setCheckedImgPath("ic_select_selected")
            .setUncheckedImgPath("ic_select_normal")
            .setSwitchAccHidden(true)
            .setScreenOrientation(screenOrientation)
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
        // Each call builds a new config and looks up the drawables again from the given context.
        return builder.create()
    }

}
