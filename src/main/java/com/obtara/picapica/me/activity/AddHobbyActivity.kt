/*
 * Lets the user edit their hobby tags. On start it asks the view model for the hobby list. When
 * that state succeeds, it builds one tab per preset category, linked to a ViewPager2, and fills a
 * flow layout with the user's current tags. Tapping a tag sends an update intent; when the update
 * succeeds, that tag is toggled by id (removed if present, appended if not) and an
 * EventUserInfoUpdate is sent. userTagList and tagFlow's children are kept in the same order, so a
 * list index is also a view index.
 */
package com.obtara.picapica.me.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obtara.base.R
import com.obtara.base.bean.UserTag
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.getDp
import com.obtara.common.ext.getSp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.StringUtil
import com.obtara.picapica.me.adapter.HobbyViewPagerAdapter
import com.obtara.picapica.me.bean.PresetTag
import com.obtara.picapica.me.bean.UserTagListResp
import com.obtara.picapica.me.databinding.ActivityAddHobbyBinding
import com.obtara.picapica.me.databinding.ItemPersonTagEditBinding
import com.obtara.picapica.me.event.EventUserInfoUpdate
import com.obtara.picapica.me.intent.AddHobbyUiIntent
import com.obtara.picapica.me.state.AddHobbyUIState
import com.obtara.picapica.me.viewmodel.AddHobbyViewModel
import com.obtara.widget.CustomTitleView
import com.obtara.widget.tablayout.XTabLayout
import com.obtara.widget.tablayout.delegate.ViewPager2Delegate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AddHobbyActivity : BaseActivity<AddHobbyViewModel, ActivityAddHobbyBinding>() {

    /**
     * Must mirror tagFlow's children position by position, because updateUserTags removes the view
     * at the same index it removes from this list.
     */
    private var userTagList = mutableListOf<UserTag>()
    override fun initView() {
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(R.color.color_242424)
            navigationBarColor(R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            init()
        }
        initTitleBar()
    }

    override fun initData() {
        // Only requests the list; the result is handled in observeGetUserTagList once the state
        // reaches SUCCEED.
        viewModel.sendUiIntent(AddHobbyUiIntent.GetHobbyList)
    }


    override fun initListener() {
        observeGetUserTagList()
        observeUpdateUserTagList()
    }

    private fun observeUpdateUserTagList() {
        lifecycleScope.launch {
            // distinctUntilChanged skips an emission equal to the previous one, so an unchanged
            // update state does not toggle the same tag twice.
            viewModel.uiStateFlow.map { it.updateBobbyListUIState }
                .distinctUntilChanged().collect {
                    when (it) {
                        is AddHobbyUIState.UpdateBobbyListUIState.INIT, AddHobbyUIState.UpdateBobbyListUIState.LOADING -> {}
                        is AddHobbyUIState.UpdateBobbyListUIState.SUCCEED -> {
                            // The SUCCEED state carries the tag that was tapped, so the local list
                            // and views are toggled before other screens are told to refresh user
                            // info.
                            updateUserTags(it.tag)
                            sendEvent(EventUserInfoUpdate())
                        }
                        else -> {}
                    }
                }

        }
    }

    private fun observeGetUserTagList() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.getBobbyListUIState }
                .distinctUntilChanged().collect {
                    when (it) {
                        is AddHobbyUIState.GetBobbyListUIState.INIT, AddHobbyUIState.GetBobbyListUIState.LOADING -> {}
                        is AddHobbyUIState.GetBobbyListUIState.SUCCEED -> {
                            bindUI(it.data)
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun initTitleBar() {
        dataBinding.titleBar.apply {
            val titleModel = CustomTitleView.TitleModel().apply {
                backIcon = R.drawable.ic_back_white
                textCenter = "添加兴趣标签"
                textCenterSize = 17f.getSp()
            }
            onBackLick = {
                finish()
            }
            this.titleModel = titleModel
        }
    }

    /**
     * tab 和用户标签赋值
     */
    private fun bindUI(data: UserTagListResp) {
        bindTabLayout(data.presetTags)
        bindUserTags(data.userTags)
    }

    private fun bindUserTags(userTags: MutableList<UserTag>) {
        // The list is copied only while it is still empty, so a repeated bind does not add the
        // same entries to it again.
        if (userTagList.isEmpty()) {
            userTagList.addAll(userTags)
        }
        for (userTag in userTags) {
            addTag(userTag)
        }
        // For example, three tags show "3/10".
        dataBinding.tvTagCount.text = "${userTagList.size}/10"
    }

    /**
     * 更新全局tag
     */
    private fun updateUserTags(updateUserTag: UserTag) {
        // Tags are matched by id rather than by object identity. With the list [A, B, C], tapping
        // B finds index 1 and removes both list item 1 and the second child view.
        val index = userTagList.indexOfFirst {
            it.id == updateUserTag.id
        }
        if (index != -1) {
            userTagList.removeAt(index)
            dataBinding.tagFlow.removeViewAt(index)
        } else {
            userTagList.add(updateUserTag)
            addTag(updateUserTag)
        }
        dataBinding.tvTagCount.text = "${userTagList.size}/10"
    }

    /**
     * Each new view is appended at the end, matching userTagList.add. The click handler captures
     * this tag, so a tap sends it back and updateUserTags then finds it by id and removes it.
     */
    private fun addTag(userTag: UserTag) {
        val tagView = ItemPersonTagEditBinding.inflate(LayoutInflater.from(dataBinding.tagFlow.context), null, false)
        tagView.tv.text = userTag.text
        // The tag's colours are converted with StringUtil.rgbaToArgb before they are applied to
        // the view.
        tagView.tv.setBackColor(StringUtil.rgbaToArgb(userTag.bgColorSelected))
        tagView.tv.setTextColor(StringUtil.rgbaToArgb(userTag.fontColor))
        tagView.root.onSingleClick {
            viewModel.sendUiIntent(
                AddHobbyUiIntent.UpdateHobbyList(userTag)
            )
        }
        dataBinding.tagFlow.addView(tagView.root)
    }

    private fun bindTabLayout(tabList: MutableList<PresetTag>) {
        // Old tabs are cleared first so that binding again does not stack a second set of tabs.
        dataBinding.tabLayout.removeAllViews()

        dataBinding.tabLayout.apply {
            configTabLayoutConfig {
                ViewPager2Delegate.install(dataBinding.viewPager, this@apply)
            }
            for (presetTag in tabList) {
                val textView = TextView(dataBinding.tabLayout.context)
                textView.apply {
                    text = presetTag.category
                    textSize = 17f
                    gravity = Gravity.CENTER
                }
                // The 16dp end margin is converted with getDp and truncated to whole pixels.
                val params = XTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        marginEnd = 16f.getDp().toInt()
                    }
                textView.layoutParams = params
                this.addView(textView)
            }
        }
        // One page per preset category, in the same order as the tabs, so tab i matches page i.
        dataBinding.viewPager.adapter = HobbyViewPagerAdapter(this@AddHobbyActivity, tabList)
        // Keeps every category page alive. coerceAtLeast(1) turns an empty list into 1 instead of
        // 0, which ViewPager2 rejects as an offscreen limit.
        dataBinding.viewPager.offscreenPageLimit = tabList.size.coerceAtLeast(1)
    }

}
