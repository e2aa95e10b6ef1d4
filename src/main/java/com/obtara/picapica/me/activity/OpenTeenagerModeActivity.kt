/*
 * Lets the user set a teenager-mode password. A VerifyCodeView collects the code, and the bottom
 * button only becomes usable once the view reports the input as complete. Tapping the button
 * stores the entered text in KVCache under "teenager_password" and then opens
 * TeenagerModeOpenedActivity. onCreate builds the screen in order: system bars, title, help text,
 * then input wiring. A clickable tip line sends users who forgot the password to the
 * customer-contact link from the app config.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.getSp
import com.obtara.common.serialize.KVCache
import com.obtara.common.softinput.showSoftInput
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.picapica.me.databinding.ActivityOpenTeenagerModeBinding
import com.obtara.picapica.me.view.VerifyCodeView
import com.obtara.widget.CustomTitleView

class OpenTeenagerModeActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate, so every later
     * access shares the same view tree.
     */
    private val dataBinding by lazy {
        ActivityOpenTeenagerModeBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dataBinding.root)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar?.statusBarColor(com.obtara.base.R.color.color_242424)
        immersionBar?.navigationBarColor(com.obtara.base.R.color.black)
        immersionBar?.statusBarDarkFont(false)
        immersionBar?.fitsSystemWindows(true)
        immersionBar?.init()
        initTitleBar()
        initTips()
        initEdit()
        dataBinding.bottomBtn.setOnClickListener {
            // The button is only enabled after inputComplete, so this saves a fully entered code;
            // the value is written before navigating, and this screen stays in the back stack.
            KVCache["teenager_password"] = dataBinding.etPassword.editContent.toString()
            startActivity(Intent(this,TeenagerModeOpenedActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the keyboard comes back after returning
        // from another screen.
        dataBinding.etPassword.editText.showSoftInput()
    }

    private fun initEdit(){
        // Starts disabled so nothing can be saved before the view signals a complete entry;
        // invalidContent disables it again.
        setButtonEnable(false)
        dataBinding.etPassword.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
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
        // Disabled state is shown by dimming the button to 40% opacity.
        dataBinding.bottomBtn.alpha = if (enable) 1f else 0.4f
    }
    private fun initTips() {
        val spanString = SpannableString("忘记密码可联系 在线客服")
        // Offsets 8 to 12 cover the last four characters, 在线客服, because index 7 is the space;
        // changing the text means updating these offsets.
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击事件
                val url = AppConfigManager.getAppConfig()?.links?.contactCustomer ?: ""
                // Falls back to an empty string when the config or its links are absent.
                PicaPageManager.openLink(url)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText =false //下划线
                ds.color =Color.parseColor("#59A9F8")//字体颜色
            }
        },8, 12, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)


        val tv_tip = dataBinding.tvTip

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan; the
        // transparent highlight hides the tap selection color.
        tv_tip.movementMethod = LinkMovementMethod.getInstance()
        tv_tip.highlightColor = Color.TRANSPARENT
        tv_tip.text= spanString
    }

    private fun initTitleBar() {
        // 设置标题栏
        val tb = dataBinding.titleBar
        val titleModel = CustomTitleView.TitleModel()
        titleModel.backIcon = com.obtara.base.R.drawable.ic_back_white
        titleModel.textCenter = "开启青少年模式"
        titleModel.textCenterSize = 17f.getSp()
        tb.onBackLick = {
            finish()
        }
        tb.titleModel = titleModel
    }
}
