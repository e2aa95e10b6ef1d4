/*
 * Shows the record of one grabbed magic gift: the sender's avatar and nickname, the gift type icon
 * and total price, a horizontal list of the gifts inside it and a vertical list of the users who
 * grabbed it. initData asks the view model to load records for giftId, which is filled from the
 * route before that. initObserve collects the load state from uiStateFlow. Each new state shows or
 * hides the loading dialog, and on success loadGrabRecord fills the views. That step feeds models
 * into the two lists whose adapters are built in initView.
 */
package com.obtara.picapica.message.gift.record

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.obtara.common.base.BaseActivity
import com.obtara.common.ext.dp
import com.obtara.common.glide.load
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.message.R
import com.obtara.picapica.message.bean.GrabGiftRecordBean
import com.obtara.picapica.message.bean.GrabUserRecord
import com.obtara.picapica.message.bean.MagicGiftContent
import com.obtara.picapica.message.databinding.ActivityGrabMagicalGiftRecordBinding
import com.obtara.picapica.message.databinding.ItemMagicGiftBinding
import com.obtara.widget.CustomTitleView
import com.obtara.widget.layout.RoundConstraintLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GrabMagicGiftRecordActivity : BaseActivity<GrabMagicGiftRecordViewModel, ActivityGrabMagicalGiftRecordBinding>() {

    // 由路由参数 magicGiftId 注入
    @JvmField
    var giftId: Long = 0L

    /**
     * Built lazily on the first START state, so the same instance is later dismissed on SUCCEED or
     * FAILED.
     */
    private val loadDialog: BubbleDialog by lazy {
        BubbleDialog(this)
    }

    /**
     * Width for each gift cell: the screen width, less 26dp on both sides and another 12dp, split
     * four ways so four cells fill the row. For example, with a screen width of 1080, 26.dp = 78
     * and 12.dp = 36, this gives (1080 - 156 - 36) / 4 = 222.
     */
    private val giftItemWidth: Int by lazy {
        ((ScreenUtils.getScreenWidth(this) - 2 * 26.dp - 12.dp) / 4f).toInt()
    }

    override fun initView() {
        // 下面的默认状态栏设置
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.color_242424)
            navigationBarColor(com.obtara.base.R.color.color_242424)
            statusBarDarkFont(false)
            init()
        }

        dataBinding.apply {
            // 标题栏的修改
            titleBar.apply {
                // 处理标题栏的布局高度问题
                val layoutParams = titleBar.layoutParams as ConstraintLayout.LayoutParams
                // The top margin equals the status bar height, so the title bar sits just below
                // the status bar rather than under it.
                layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this@GrabMagicGiftRecordActivity)
                titleBar.layoutParams = layoutParams

                titleModel = CustomTitleView.TitleModel().apply {
                    // 要改为白色的
                    backIcon = com.obtara.base.R.drawable.ic_back_white
                    lineShow = View.GONE
                    textCenter = ResourceUtils.getString(R.string.gift_record)
                    textCenterColor = ResourceUtils.getColor(com.obtara.base.R.color.white)
                }
            }

            // 礼物列表
            giftRv.linear(RecyclerView.HORIZONTAL).divider {
                setDivider(4, true)
            }.setup {
                addType<MagicGiftContent>(R.layout.item_magic_gift)

                // 获取宽度，设置宽度的样式
                onCreate {
                    // onCreate runs once for each new view holder, so the fixed width carries over
                    // when the view is recycled. The item root's parent must be a FrameLayout, or
                    // the cast fails.
                    findView<RoundConstraintLayout>(R.id.itemView).let {
                        val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = giftItemWidth
                        it.layoutParams = layoutParams
                    }
                }

                onBind {
                    val model = getModel<MagicGiftContent>()
                    val itemBinding = getBinding<ItemMagicGiftBinding>()
                    itemBinding.apply {
                        // 礼物图标
                        ivGiftIcon.load(model.gift.image)
                        // Shown as name and quantity joined by an asterisk, for example "Rose*3".
                        tvGiftName.text = "${model.gift.name}*${model.quantity}"
                        tvCoin.text = "${model.gift.price}"
                    }
                }
            }

            // 抢礼物记录列表
            grabRecordRv.linear(RecyclerView.VERTICAL).setup {
                addType<GrabUserRecord>(R.layout.item_grab_magic_gift_recorder)
            }


        }
    }

    override fun initData() {
        // giftId stays 0 if the route gave no magicGiftId.
        viewModel.sendUiIntent(GrabMagicGiftRecordUIIntent.LoadGrabRecord(giftId))
    }

    override fun initListener() {
        dataBinding.apply {
            titleBar.onBackLick = {
                ActManager.finish(this@GrabMagicGiftRecordActivity)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // Only loadGrabRecordState is taken from the UI state, and repeats are dropped.
            // Changes to other state fields therefore never reopen the dialog or reload the lists.
            viewModel.uiStateFlow.map {
                it.loadGrabRecordState
            }.distinctUntilChanged().collect {
                loadGrabRecordState(it)
            }
        }
    }


    // 加载抢礼物的记录数据
    private fun loadGrabRecordState(state: LoadGrabRecordState) {
        when (state) {
            // INIT does nothing.
            LoadGrabRecordState.INIT -> {

            }

            LoadGrabRecordState.START -> {
                loadDialog.show()
            }

            is LoadGrabRecordState.SUCCEED -> {
                loadDialog.dismiss()
                loadGrabRecord(state.bean)
            }

            // On failure only the dialog closes, so the views keep whatever they showed before.
            LoadGrabRecordState.FAILED -> {
                loadDialog.dismiss()
            }
        }

    }

    private fun loadGrabRecord(bean: GrabGiftRecordBean) {
        // 用户的头像昵称，加载下
        dataBinding.apply {
            // The avatar gets a default placeholder and is cropped to a circle.
            val options = RequestOptions()
                .placeholder(com.obtara.base.R.drawable.ic_default_avatar)
                .transform(CircleCrop())

            avatarIcon.load(bean.magicGift.user.avatar.small, requestOptions = options)
            tvNickname.text = bean.magicGift.user.nickname

            // 加载礼物类型图标
            ivMagicGiftType.load(bean.magicGift.giftDetail.icon)
            // 加载礼物的价格
            giftCoinTotal.text = ResourceUtils.getString(R.string.price_total, bean.magicGift.giftDetail.price)

            // setModels replaces the whole list with this response's gifts.
            giftRv.setModels(bean.magicGift.giftDetail.gifts)

            // 加载记录
            grabRecordRv.setModels(bean.records)


        }
    }


}
