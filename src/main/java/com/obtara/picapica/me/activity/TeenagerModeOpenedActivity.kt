/*
 * Shows the teen-mode page: a two-column grid of videos taken from the cached app config, where
 * tapping a cover opens VideoPlayActivity with that item's url. A bottom button leads to
 * CloseTeenagerModeActivity. Pressing back here also calls ActManager.finishAll. The grid's models
 * come only from AppConfigManager, so the page has no network or loading step of its own.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.obtara.base.bean.TeenMaterialBean
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.glide.load
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ActManager
import com.obtara.picapica.me.R
import com.obtara.picapica.me.databinding.ActivityTeenagerModeOpenedBinding
import com.obtara.picapica.me.databinding.ItemTeenagerVideoBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 青少年模式开启页面
 */
class TeenagerModeOpenedActivity : AppCompatActivity() {
    /**
     * The binding is inflated lazily, the first time setContentView reads it in onCreate, when
     * layoutInflater is available.
     */
    private val dataBinding: ActivityTeenagerModeOpenedBinding by lazy {
        ActivityTeenagerModeOpenedBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dataBinding.root)
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.color_242424)
            navigationBarColor(com.obtara.base.R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            init()
        }
        // The grid is set up only when both the config and its teenMaterial list are non-null;
        // otherwise the RecyclerView never gets an adapter and stays blank.
        AppConfigManager.getAppConfig()?.let {
            it.teenMaterial?.let {
                dataBinding.recyclerView.grid(2).divider {
                    setDivider(8, true)
                    orientation = DividerOrientation.GRID
                }.setup {
                    addType<TeenMaterialBean>(R.layout.item_teenager_video)
                    onClick(R.id.iv_cover) {
                        val intent = Intent(this@TeenagerModeOpenedActivity, VideoPlayActivity::class.java)
                        // The "videoUrl" key must match the one VideoPlayActivity reads, or the
                        // player gets a null path.
                        intent.putExtra("videoUrl", getModel<TeenMaterialBean>().url)
                        startActivity(intent)
                    }

                    // onBind runs once per item; CenterCrop is applied before RoundedCorners(8),
                    // so the corners are rounded on the already cropped bitmap.
                    onBind {
                        //封面
                        val ivCover = getBinding<ItemTeenagerVideoBinding>().ivCover
                        ivCover.load(
                            getModel<TeenMaterialBean>().cover,
                            requestOptions = RequestOptions().transform(
                                CenterCrop(), RoundedCorners(8)
                            )
                        )
                    }
                }.setModels(it)
            }

        }

        // 底部按钮-关闭青少年模式
        dataBinding.bottomBtn.setOnClickListener {
            val intent = Intent(this, CloseTeenagerModeActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * After the default back handling finishes this screen, every activity tracked by ActManager
     * is finished too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActManager.finishAll()
    }
}
