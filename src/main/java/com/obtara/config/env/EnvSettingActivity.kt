package com.obtara.config.env

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.config.NetConfig
import com.obtara.config.R
import com.obtara.config.databinding.ActivityEnvSettingBinding
import com.obtara.config.provider.IConfigAppService
import com.obtara.widget.CustomTitleView

/**
 * The debug page of the environment setting: online, test, or custom with a host of one's own
 * (stored by NetConfig, read at the next start), and a field to open an app link.
 */
class EnvSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEnvSettingBinding

    inner class Click {
        fun openLink() {
            val link = binding.linkEt.text.toString().trim()
            if (link.isNotEmpty()) {
                ARouter.getInstance().navigation(IConfigAppService::class.java)?.openLink(link)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnvSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.click = Click()
        binding.titleBar.titleModel = CustomTitleView.TitleModel().apply { textCenter = "环境设置" }
        binding.titleBar.onBackLick = { finish() }
        binding.hostEt.setText(NetConfig.customHost)
        binding.envGroup.check(
            when (NetConfig.env) {
                NetConfig.ENV_TEST -> R.id.testRb
                NetConfig.ENV_CUSTOM -> R.id.customRb
                else -> R.id.onlineRb
            }
        )
        showHost()
        binding.envGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.testRb -> NetConfig.setEnv(NetConfig.ENV_TEST)
                R.id.customRb -> NetConfig.setEnv(NetConfig.ENV_CUSTOM, binding.hostEt.text.toString().trim())
                else -> NetConfig.setEnv(NetConfig.ENV_ONLINE)
            }
            showHost()
        }
    }

    private fun showHost() {
        binding.routeTv.text = "当前：${NetConfig.env}  ${NetConfig.getHttpHost()}（重启后生效）"
    }
}
