/*
 * Intro page for teenager mode: it styles the system bars and title bar the same way as
 * OpenTeenagerModeActivity, and its bottom button opens that activity so the user can set the
 * password.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obtara.common.ext.getSp
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.picapica.me.databinding.ActivityTeenagerModeBinding
import com.obtara.widget.CustomTitleView

class TeenagerModeIntroActivity : AppCompatActivity() {
    private val dataBinding by lazy {
        ActivityTeenagerModeBinding.inflate(layoutInflater)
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
        dataBinding.bottomBtn.setOnClickListener {
            // This screen is not finished, so backing out of the password screen returns here.
            startActivity(Intent(this,OpenTeenagerModeActivity::class.java))
        }
    }

    private fun initTitleBar() {
        // 设置标题栏
        val tb = dataBinding.titleBar
        val titleModel = CustomTitleView.TitleModel()
        titleModel.backIcon = com.obtara.base.R.drawable.ic_back_white
        titleModel.textCenter = "青少年模式"
        titleModel.textCenterSize = 17f.getSp()
        // Back closes only this screen.
        tb.onBackLick = {
            finish()
        }
        tb.titleModel = titleModel
    }
}
