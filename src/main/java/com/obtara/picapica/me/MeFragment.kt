/*
 * Builds the "me" page of the app: a profile header, an optional couple section, a wallet and
 * level card, a menu list driven by server config, and a banner carousel. The header is first
 * filled from the account cached in AccountManager, then filled again from fresh data when the
 * view model reports that self info succeeded. initListener starts three collectors, each on one
 * slice of uiStateFlow. distinctUntilChanged means a slice re-renders only when that slice
 * changes. Intents sent from onResume and initData drive those slices.
 */
package com.obtara.picapica.me

import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.obtara.base.bean.BannerModel
import com.obtara.base.bean.MenuBean
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.utils.GlideDataBindingComponent
import com.obtara.common.base.BaseFragment
import com.obtara.common.ext.dp
import com.obtara.common.ext.hide
import com.obtara.common.ext.invisible
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.common.tips.toast
import com.obtara.common.utils.ClipboardUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.me.adapter.MeBannerAdapter
import com.obtara.picapica.me.databinding.FragmentMeBinding
import com.obtara.picapica.me.intent.MeUIIntent
import com.obtara.picapica.me.state.MeUIState
import com.obtara.picapica.me.view.SettingsItemLayout
import com.obtara.picapica.me.viewmodel.MeViewModel
import com.youth.banner.indicator.CircleIndicator
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * @Package com.obtara.picapica.me
 * 首页-我的
 */
class MeFragment: BaseFragment<MeViewModel, FragmentMeBinding>() {
    override fun initView() {
        // Uses cached account data so the header can show content without waiting for the
        // GetSelfInfoIntent response.
        setHeaderInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this page reports a view and fetches profile and
        // menu config again, while the banner is requested only once from initData.
        viewModel.reportMePageShow()
        viewModel.sendUiIntent(MeUIIntent.GetSelfInfoIntent)
        viewModel.sendUiIntent(MeUIIntent.GetUserConfigIntent)
    }

    override fun initData() {
        viewModel.sendUiIntent(MeUIIntent.GetUserBannerIntent)
    }

    override fun initListener() {
        observeGetSelfInfo()
        observeGetUserBanner()
        observeGetUserConfig()
    }

    private fun observeGetUserConfig() {
        lifecycleScope.launch {
            // Only Success with non-null data and non-null userHomeMenus rebuilds the menu; Init,
            // Loading and Failed keep whatever menu is already shown.
            viewModel.uiStateFlow.map { it.getUserConfig }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is MeUIState.GetUserConfigState.Init, is MeUIState.GetUserConfigState.Loading -> {}
                        is MeUIState.GetUserConfigState.Success -> state.data?.userHomeMenus?.let {
                            updateSettings(it)
                        }
                        is MeUIState.GetUserConfigState.Failed -> {}
                    }
                }
        }
    }

    private fun setHeaderInfo() {
        val userInfo = AccountManager.getUserInfo()
        // With no cached user the header stays as the layout defines it until self info succeeds.
        userInfo?.user?.let { bindHeaderView(it) }
    }

    private fun bindHeaderView(user: User) {
        dataBinding.layoutHeaderRoot.apply {
            tvName.text = user.nickname
            GlideDataBindingComponent.loadImageCircle(ivAvatar, user.avatar.small)
            // Frame choice: an empty titlePhoto makes the frame invisible, which keeps its space;
            // a value such as "frame.json" is played as a Lottie animation looping forward and
            // back forever; any other value, such as "frame.png", is loaded as an image by Glide.
            if (TextUtils.isEmpty(user.titlePhoto)) {
                ivAvatarFrame.invisible()
            } else {
                if (user.titlePhoto.endsWith(".json")) {
                    ivAvatarFrame.show()
                    ivAvatarFrame.setAnimationFromUrl(user.titlePhoto)
                    ivAvatarFrame.repeatMode = LottieDrawable.REVERSE
                    ivAvatarFrame.repeatCount = LottieDrawable.INFINITE
                    ivAvatarFrame.playAnimation()
                } else {
                    ivAvatarFrame.show()
                    Glide.with(ivAvatarFrame).load(user.titlePhoto).into(ivAvatarFrame)
                }
            }
            tvId.text = "皮咔皮咔ID：${user.id}"
            tvId.onSingleClick {
                // Copies only the numeric id, without the label text shown in tvId.
                ClipboardUtils.copyText(requireContext(), user.id.toString())
                toast("皮咔皮咔ID已复制")
            }
            genderView.age = user.age
            genderView.gender = user.gender
            layoutHeader.onSingleClick {
                // Uses the id from AccountManager, not the id of the user passed in.
                PicaPageManager.openPersonalPage(AccountManager.getUserId(), "我的页面")
            }
        }
    }

    private fun observeGetSelfInfo() {
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.getSelfUserInfoState }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is MeUIState.GetSelfUserInfoState.INIT -> {}
                        is MeUIState.GetSelfUserInfoState.LOADING -> {}
                        is MeUIState.GetSelfUserInfoState.SUCCEED -> {
                            bindSelfInfo(state.data)
                        }
                        is MeUIState.GetSelfUserInfoState.FAILED -> {}
                    }
                }
        }
    }

    private fun observeGetUserBanner() {
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .map { it.getUserBannerState }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is MeUIState.GetUserBannerState.INIT -> {}
                        is MeUIState.GetUserBannerState.LOADING -> {}
                        is MeUIState.GetUserBannerState.SUCCEED -> {
                            // The items are copied into a mutable list, and that list backs both
                            // the adapter and the click handler in bindBanner.
                            bindBanner(state.data.items.toMutableList())
                        }
                        is MeUIState.GetUserBannerState.FAILED -> {
                            // A failed request hides the banner; a successful but empty list is
                            // hidden by bindBanner instead.
                            dataBinding.banner.hide()
                        }
                    }
                }
        }
    }

    private fun bindSelfInfo(userInfoResp: UserInfoResp) {
        val binding = dataBinding
        // Fresh server data overwrites the header that was first drawn from the cache.
        bindHeaderView(userInfoResp.user)
        // A null couple hides the cp section; otherwise the section is shown, its click is
        // reported and it is bound to the couple data.
        if (userInfoResp.couple == null) {
            binding.layoutCp.hide()
        } else {
            binding.layoutCp.show()
            binding.layoutCp.setOnClickListener {
                viewModel.reportMePageClick("cp关系")
            }
            userInfoResp.couple?.let { binding.layoutCp.setData(it) }
        }
        binding.layoutWalletLevelRoot.apply {
            tvMoneyValue.text = userInfoResp.diamond.toString()
            tvMyLevelNum.text = "Lv." + userInfoResp.user.level
            // A missing app config leaves the unit label empty.
            tvMoneyUnit.text = AppConfigManager.getAppConfig()?.diamondUnit ?: ""
            levelLayout.onSingleClick {
                viewModel.reportMePageClick("财富等级")
                val link = AppConfigManager.getAppConfig()?.links?.userLevel ?: ""
                PicaPageManager.openLink(link)
            }
            // The cast requires the card's parent to give it MarginLayoutParams. The top margin is
            // 8dp when the cp section above is shown and 0 when it is hidden, with 16dp on each
            // side.
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            var marginTopDp = 8
            if (userInfoResp.couple == null) {
                marginTopDp = 0
            }
            params.setMargins(
                16.dp,
                marginTopDp.dp,
                16.dp,
                0
            )
            root.onSingleClick {
                viewModel.reportMePageClick("我的钱包")
                val myLink = AppConfigManager.getAppConfig()?.links?.userWallet ?: ""
                // The word "我的" is URL-encoded as UTF-8 and added as the source query. With no
                // wallet link configured, the opened link is only "?source=" plus that encoded
                // value.
                PicaPageManager.openLink("${myLink}?source=" + URLEncoder.encode("我的", StandardCharsets.UTF_8.toString()))
            }
        }
    }

    /**
     * Rebuilds the menu on each config success: all old rows are removed, then one
     * SettingsItemLayout is added per entry in list order. A null icon, title or link becomes an
     * empty string. An empty list leaves no rows.
     */
    private fun updateSettings(menuList: List<MenuBean>) {
        dataBinding.menuItemLayout.apply {
            removeAllViews()
            menuList.forEach { menu ->
                addView(SettingsItemLayout(dataBinding.menuItemLayout.context).apply {
                    setLeftIcon(menu.icon ?: "")
                    setContent(menu.title ?: "")
                    onSingleClick {
                        PicaPageManager.openLink(menu.link ?: "")
                        viewModel.reportMePageClick(menu.title ?: "")
                    }
                })
            }
        }
    }

    private fun bindBanner(bannerList: MutableList<BannerModel>) {
        // An empty list hides the banner and returns before any setup.
        if (bannerList.isEmpty()) {
            dataBinding.banner.hide()
            return
        }
        dataBinding.banner.apply {
            show()
            setIndicator(CircleIndicator(context))
            setIndicatorRadius(80)
            setBannerRound(16f.dp)
            // Each page stays for 4000 ms, which is 4 seconds, before the carousel moves on.
            setLoopTime(4000L)
            setIndicatorSelectedWidth(15)
            setIndicatorSpace(15)
            setIndicatorNormalWidth(15)
            setIndicatorNormalColor(ResourceUtils.getColor(com.obtara.base.R.color.gray))
            setIndicatorSelectedColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            setAdapter(MeBannerAdapter(bannerList))
            // The position from the banner indexes the same list given to MeBannerAdapter. The
            // click is reported first, then the item's url is opened, or an empty link if the url
            // is null.
            setOnBannerListener { data, position ->
                viewModel.reportBannerClick(position, bannerList[position])
                PicaPageManager.openLink(bannerList[position].url ?: "")
            }
        }
    }
}
