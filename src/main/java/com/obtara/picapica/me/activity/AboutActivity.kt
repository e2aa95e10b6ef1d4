/*
 * Shows an about screen with the app name and version under dark system bars, plus a title bar
 * whose back button closes the screen. When the app config has links, three rows each open their
 * own protocol page.
 */
package com.obtara.picapica.me.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obtara.base.R
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.BaseUtil
import com.obtara.picapica.me.databinding.ActivityAboutBinding
import com.obtara.widget.CustomTitleView

class AboutActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens in the setContentView call in onCreate.
     */
    private val binding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // These bar settings apply only when with returns non-null, and init is called after them.
        ImmersionBar.with(this, false)?.run {
            statusBarColor(R.color.color_242424)
            navigationBarColor(R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            init()
        }
        binding.titleBar.apply {
            val model = CustomTitleView.TitleModel().apply {
                backIcon = R.drawable.ic_back_white
                textCenter = "关于"
            }
            onBackLick = {
                finish()
            }
            titleModel = model
        }
        binding.tvAppName.text = BaseUtil.getAppName()
        binding.tvVersion.text = BaseUtil.getAppVersionName()

        // If the config or its links are null, no click listeners are set, so the three rows do
        // nothing when tapped.
        AppConfigManager.getAppConfig()?.links?.run {
            binding.userProtocol.setOnClickListener {
                PicaPageManager.openLink(userServiceProtocol)
            }
            binding.privacyPolicy.setOnClickListener {
                PicaPageManager.openLink(userPrivacyProtocol)
            }
            binding.userSpecification.setOnClickListener {
                PicaPageManager.openLink(userSpecificationProtocol)
            }
        }

    }

}
