/*
 * Shows the page that explains how the app's lists are used, with a title bar and two entries.
 * Each entry opens a link from the cached app config through PicaPageManager. If the config or its
 * links are missing, the entries stay visible but do nothing when tapped.
 */
package com.obtara.picapica.me.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obtara.base.R
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.picapica.me.databinding.ActivityUseListBinding
import com.obtara.widget.CustomTitleView

/**
 * 清单使用说明页面
 */
class UseListActivity : AppCompatActivity() {

    private val binding: ActivityUseListBinding by lazy {
        ActivityUseListBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(R.color.color_242424)
            navigationBarColor(R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            init()
        }

        // The back handler and the icon and text on the model are all set before titleModel is
        // assigned, so the view receives a complete model.
        binding.titleBar.apply {
            val mode = CustomTitleView.TitleModel()
            mode.backIcon = R.drawable.ic_back_white
            mode.textCenter = "清单使用说明"
            onBackLick = {
                finish()
            }
            titleModel = mode
        }
        // Listeners are attached only when the config and its links are non-null. Each link field
        // is read when the entry is tapped, not when the page is created.
        AppConfigManager.getAppConfig()?.let {
            it.links?.let { appLink ->
                // 第三方信息共享清单
                binding.thirdPartyUseList.setOnClickListener {
                    PicaPageManager.openLink(appLink.thirdInfoShareList)
                }
                // 系统权限申请使用清单
                binding.systemPermissionUseList.setOnClickListener {
                    PicaPageManager.openLink(appLink.sysPermissionApplyUseList)
                }
            }
        }


    }
}
