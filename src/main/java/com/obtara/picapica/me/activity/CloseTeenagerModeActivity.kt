/*
 * Lets the user turn off teenager mode by typing the stored teenager password into a
 * VerifyCodeView. onCreate wires every part of the screen, and the confirm button's listener does
 * the actual check. The button stays disabled until the code view reports complete input. A
 * correct password clears the "teenager_password" value, opens the main page and finishes this
 * activity. The tip line links to the configured customer-contact page.
 */
package com.obtara.picapica.me.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obtara.base.R
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.getSp
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.softinput.showSoftInput
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.tips.toast
import com.obtara.picapica.me.databinding.ActivityCloseTeenagerModeBinding
import com.obtara.picapica.me.view.VerifyCodeView
import com.obtara.widget.CustomTitleView

class CloseTeenagerModeActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access; setContentView in onCreate is that first access, so the
     * views exist before the init helpers touch them.
     */
    private val dataBinding: ActivityCloseTeenagerModeBinding by lazy {
        ActivityCloseTeenagerModeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dataBinding.root)
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(R.color.color_242424)
            navigationBarColor(R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            init()
        }
        initTitleBar()
        initTips()
        initEdit()
        dataBinding.bottomBtn.setOnClickListener {
            // The stored password is read again on each click; if it is missing or empty, the
            // click does nothing.
            val localPassword = Serialize.mmkv.deserialize(String::class.java, "teenager_password") ?: ""
            if (!TextUtils.isEmpty(localPassword)) {
                val inputPassword = dataBinding.etPassword.getEditContent().toString()
                if (inputPassword == localPassword) {
                    // The value is reset to an empty string rather than removed; a later empty
                    // read is what the check above treats as no password.
                    KVCache["teenager_password"] = ""
                    PicaPageManager.openMainPage()
                    finish()
                } else {
                    toast("密码错误")
                }
            }
        }
    }

    private fun initEdit() {
        // Starts disabled; the VerifyCodeView callbacks then toggle it, enabling on complete input
        // and disabling on invalid content.
        setButtonEnable(false)
        dataBinding.etPassword.setInputCompleteListener( object :VerifyCodeView.InputCompleteListener{
            override fun inputComplete() {
               setButtonEnable(true)
            }

            override fun invalidContent() {
                setButtonEnable(false)
            }
        })
    }

    private fun setButtonEnable(enable: Boolean) {
        dataBinding.bottomBtn.isEnabled = enable
        // A disabled button is dimmed to 40% opacity rather than hidden.
        dataBinding.bottomBtn.alpha = if (enable) {
            1f
        } else {
            0.4f
        }
    }

    private fun initTips() {
        val content = "忘记密码可联系 在线客服"
        val spanableInfo = SpannableString(content)
        val span = object : ClickableSpan() {

            override fun onClick(widget: View) {
                PicaPageManager.openLink(AppConfigManager.getAppConfig()?.links?.contactCustomer.orEmpty())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#59A9F8")
            }
        }
        // The content has 12 characters and index 7 is the space, so span 8..12 covers only the
        // last four characters.
        spanableInfo.setSpan(span, 8, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        dataBinding.tvTip.apply {
            // ClickableSpan only receives taps with LinkMovementMethod; highlightColor 0 hides the
            // press highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
            text = spanableInfo
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the customer-service link, so the
        // keyboard reappears each time.
        dataBinding.etPassword.editText.showSoftInput()
    }

    private fun initTitleBar() {
        val view = dataBinding.titleBar
        val model = CustomTitleView.TitleModel()
        model.backIcon = R.drawable.ic_back_white
        model.textCenter = "关闭青少年模式"
        model.textCenterSize = getSp(17f)
        view.onBackLick = {
            finish()
        }
        view.titleModel = model
    }
}
