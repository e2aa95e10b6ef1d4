/*
 * Shows moment pages in a ViewPager2 with tabs drawn from the app config, and sends click and show
 * reports through the view model. The tabs and adapter are built at most once: loadDataFromConfig
 * runs from initData and again on each LoadAppConfigEvent, so a config that is not ready at first
 * load can be picked up later. The tab layout is linked to the pager in initView, before any tabs
 * exist.
 */
package com.obtara.picapica.moment.fragment

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.obtara.base.bean.LoadAppConfigEvent
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.base.BaseFragment
import com.obtara.common.event.EventScope
import com.obtara.common.event.broadcastChannel
import com.obtara.common.ext.getDp
import com.obtara.picapica.moment.MomentViewPagerAdapter
import com.obtara.picapica.moment.activity.PublishMomentActivity
import com.obtara.picapica.moment.databinding.FragmentMomentBinding
import com.obtara.picapica.moment.viewmodel.MomentViewModel
import com.obtara.widget.tablayout.XTabLayout
import com.obtara.widget.tablayout.delegate.ViewPager2Delegate
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class MomentFragment : BaseFragment<MomentViewModel, FragmentMomentBinding>() {

    private var momentViewPagerAdapter: MomentViewPagerAdapter? = null

    override fun initView() {
        dataBinding.momentTabLayout.configTabLayoutConfig {
            ViewPager2Delegate.install(dataBinding.momentViewPager, dataBinding.momentTabLayout)
            // On a non-reselect change, currSelectView is set to 16sp and the first entry of
            // selectViewList to 20sp, and that entry's text is the one reported.
            setOnSelectViewChange{ currSelectView, selectViewList, reselect, fromUser ->
                if (!reselect) {
                    val lastSelectView = selectViewList.first()
                    (currSelectView as? TextView)?.textSize = 16f
                    (lastSelectView as? TextView)?.apply {
                        textSize = 20f
                        viewModel.reportMomentPageClick(text.toString())
                    }
                }
            }
        }

        dataBinding.tvPublish.setOnClickListener {
            viewModel.reportMomentPageClick("发布")
            startActivity(Intent(context, PublishMomentActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a page show on every resume, not just on first creation.
        viewModel.reportMomentPageShow()
    }

    override fun initData() {
        loadDataFromConfig()
    }

    override fun initListener() {
        //全局事件
        val tags = arrayOf<String>()
        // EventScope is given this fragment and ON_DESTROY, and each broadcast event is checked in
        // order as it arrives.
        EventScope(this, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.openSubscription().consumeEach { event ->
                // An empty tag list accepts events with any tag
                if (event.event is LoadAppConfigEvent && (tags.isEmpty() || event.tag in tags)) {
                    loadDataFromConfig()
                }
            }
        }
    }

    /**
     * 从appConfig中读取tab信息
     */
    private fun loadDataFromConfig() {
        // The null adapter is the only guard: once tabs are built, later config events do nothing.
        // If the config or its tab list is null, the adapter stays null, so the next
        // LoadAppConfigEvent tries again.
        if (momentViewPagerAdapter == null) {
            AppConfigManager.getAppConfig()?.momentIndexTabs?.let {
                it.forEachIndexed { index, tab ->
                    dataBinding.momentTabLayout.addView(TextView(context).apply {
                        text = tab.title
                        textSize = 17f
                        gravity = Gravity.CENTER
                        setOnClickListener {
                            viewModel.reportMomentPageClick(text.toString())
                        }
                        layoutParams = XTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            // Converts 16 to pixels with getDp to space the tabs.
                            marginEnd = 16f.getDp().toInt()
                        }
                    })
                    if (tab.activated) {
                        dataBinding.momentViewPager.setCurrentItem(index)
                    }
                }

                momentViewPagerAdapter = MomentViewPagerAdapter(activity as FragmentActivity, it)
                dataBinding.momentViewPager.adapter = momentViewPagerAdapter
                // Picks the last activated tab after the adapter is attached. For tabs [A, B*,
                // C*], indexOfLast gives 2, so C is shown. If no tab is activated, the result is
                // -1 and the pager keeps its default page.
                val activatedIndex = it.indexOfLast { tab -> tab.activated }
                if (activatedIndex >= 0) {
                    dataBinding.momentViewPager.setCurrentItem(activatedIndex)
                }

            }
        }
    }
}
