/*
 * onCreate fills the radio buttons and host field from NetConfig, and onPause writes them back
 * through setEnv. Click.openLink hands a typed link to whichever IConfigAppService ARouter finds.
 */
package com.obtara.config.env

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.config.NetConfig
import com.obtara.config.R
import com.obtara.config.databinding.ActivityEnvSettingBinding
import com.obtara.config.provider.IConfigAppService
import com.obtara.widget.CustomTitleView

/**
 * 环境设置（调试用）：线上、测试或自定义环境（自定义时填写接口主机），保存后下次启动生效；
 * 输入 openpica:// 链接可直接打开对应页面
 */
class EnvSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEnvSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_env_setting)
        binding.click = Click()
        binding.titleBar.titleModel = CustomTitleView.TitleModel().apply { textCenter = "环境设置" }
        binding.titleBar.onBackLick = { finish() }
        // Any stored value other than test or custom checks the online button.
        when (NetConfig.env) {
            NetConfig.ENV_TEST -> binding.testRb
            NetConfig.ENV_CUSTOM -> binding.customRb
            else -> binding.onlineRb
        }.isChecked = true
        binding.hostEt.setText(NetConfig.customHost)
        // This line is built once, so it shows the environment stored when the page opened, not
        // the choice being edited.
        binding.routeTv.text = "当前环境：${NetConfig.env}，接口：${NetConfig.getHttpHost()}（修改后重启生效）"
    }

    /** The choice is stored when the page is left; it is read at the next start. */
    override fun onPause() {
        super.onPause()
        val env = when (binding.envGroup.checkedRadioButtonId) {
            R.id.testRb -> NetConfig.ENV_TEST
            R.id.customRb -> NetConfig.ENV_CUSTOM
            else -> NetConfig.ENV_ONLINE
        }
        // The choice is saved on every pause, including when the page is only covered. The host
        // field is stored even when online or test is chosen, since setEnv keeps any non-null
        // host.
        NetConfig.setEnv(env, binding.hostEt.text.toString().trim())
    }

    inner class Click {
        fun openLink() {
            val link = binding.linkEt.text.toString().trim()
            if (link.isNotEmpty()) {
                // navigation answers null when no provider is registered, and then nothing opens.
                ARouter.getInstance().navigation(IConfigAppService::class.java)?.openLink(link)
            }
        }
    }
}
