/*
 * Decides where the app goes on launch. If the privacy agreement is not stored, a dialog asks for
 * it. Otherwise an Interval runs, and its finish callback routes the user by login state, stored
 * phone, profile completeness, the IM login result and a saved teenager password. AccountManager
 * is the shared state: initData may ask the ViewModel to refresh the user while the interval runs,
 * and the finish callback later reads that user. Every path ends by finishing this activity.
 */
package com.obtara.picapica.splash

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.BuglyUtil
import com.obtara.base.R
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IMessageService
import com.obtara.common.base.BaseActivity
import com.obtara.common.interval.Interval
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ActManager
import com.obtara.config.IMConfig
import com.obtara.loginshare.Manager
import com.obtara.message.login.IMLogin
import com.obtara.picapica.PicaApplication
import com.obtara.picapica.databinding.ActivitySplashBinding
import com.obtara.picapica.dialog.PrivacyPolicyDialog
import com.obtara.tracker.SensorsDataTrack

import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    // Injected by SplashActivity$$ARouter$$Autowired
    @JvmField
    var iMessageService: IMessageService? = null

    /**
     * The interval is lazily created and bound to this activity's lifecycle through life(this), so
     * it is only built if the privacy check passes.
     */
    private val interval: Interval by lazy {
        Interval(0, 1, TimeUnit.SECONDS, 1).life(this)
    }

    private val privacyPolicyDialog: PrivacyPolicyDialog by lazy {
        PrivacyPolicyDialog().apply {
            // Agreeing stores the flag, runs the deferred app init, then opens the login page
            // directly instead of going through openLogin.
            ok = {
                KVCache.set("privacy_policy", true)
                PicaApplication.getInstance().initAfterAgreePrivacyPolicy()
                PicaPageManager.openLoginPage()
                ActManager.finish(this@SplashActivity)
            }
            // Cancelling stores nothing, so the dialog appears again on the next launch.
            cancel = {
                ActManager.finish(this@SplashActivity)
            }
        }
    }


    override fun initView() {
        // with may return null, in which case the bar styling is skipped.
        ImmersionBar.with(this, false)?.let {
            it.statusBarColor(R.color.transparent)
            it.navigationBarColor(R.color.black)
            it.statusBarDarkFont(false)
            it.fullScreen(true)
            it.init()
        }
    }

    override fun initData() {
        // The refresh runs asynchronously, so the finish callback below may see either the cached
        // or the refreshed user.
        if(AccountManager.isAlreadyLogin()) {
            viewModel.sendUiIntent(SplashUIIntent.GetUserInfo)
        }
        // A missing value counts as not agreed and leads to the dialog.
        val hasAgreePrivacyPolicy = Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "privacy_policy") ?: false
        if (hasAgreePrivacyPolicy) {
            // Only the finish callback does work; each tick is ignored.
            interval.subscribe {
            }.finish {
                if (AccountManager.isAlreadyLogin()) {
                    // Skipped when no message service was injected.
                    iMessageService?.setSelfRoomId("")
                    SensorsDataTrack.login(AccountManager.getUserId().toString())
                    BuglyUtil.login(AccountManager.getUserId().toString())
                    val phone = AccountManager.getUserInfo()?.user?.phone
                    // A logged-in user without a phone is treated as an incomplete session: the
                    // user is cleared and sent to login.
                    if(phone.isNullOrEmpty()) {
                        AccountManager.setUserInfo(null)
                        openLogin()
                        ActManager.finish(this@SplashActivity)
                    } else {
                        // Both branches log in to IM first; on error they clear the user and go to
                        // login, and they differ only in the page opened on success.
                        if(AccountManager.needImproveProfile()) {
                            IMLogin.login(
                                IMConfig.getIMAppId(),
                                AccountManager.getUserId(),
                                onError = {
                                    AccountManager.setUserInfo(null)
                                    openLogin()
                                    ActManager.finish(this@SplashActivity)
                                },
                                onSucceed = {
                                    PicaPageManager.openLoginProfilePage()
                                    ActManager.finish(this@SplashActivity)
                                }
                            )

                        } else {
                            IMLogin.login(
                                IMConfig.getIMAppId(),
                                AccountManager.getUserId(),
                                onError = {
                                    AccountManager.setUserInfo(null)
                                    openLogin()
                                    ActManager.finish(this@SplashActivity)
                                },
                                onSucceed = {
                                    val pwd = Serialize.mmkv.deserialize(String::class.java, "teenager_password") ?: ""
                                    if(pwd.isNotEmpty()) {
                                        ARouter.getInstance().build("/me/teenagerOpenPage").navigation()
                                    } else {
                                        PicaPageManager.openMainPage()
                                    }
                                    ActManager.finish(this@SplashActivity)
                                }
                            )
                        }
                    }
                } else {
                    openLogin()
                    ActManager.finish(this@SplashActivity)
                }
            }
            // Started only after the finish callback is attached, so the callback is in place when
            // the interval ends.
            interval.start()
        } else {
            privacyPolicyDialog.show(this)
        }
    }

    override fun initListener() {
    }

    /**
     * One-key login is preferred; phone login is the fallback.
     */
    private fun openLogin() {
        if (Manager.isOneKeyLoginAvailable()) {
            PicaPageManager.openLoginPage()
        } else {
            PicaPageManager.openLoginByPhonePage()
        }
    }
}
