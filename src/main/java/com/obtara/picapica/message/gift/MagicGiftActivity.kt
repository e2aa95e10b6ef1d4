/*
 * Shows a half-window screen where the user picks one of two magic gift kinds, sees that kind's
 * gift list and condition options, then sends it, refreshes it or leaves to recharge. initData
 * asks the view model to load a preset, and three coroutines each watch one slice of uiStateFlow
 * and hand it to a matching handler. A loaded preset fills the balance, both kind headers and the
 * lists for the first kind, while a refreshed bean updates one header and the gift list. The Click
 * handlers use giftType to fetch the current bean from the view model. Option choices are kept as
 * mutable selected flags on the condition options: radio listeners write them and sendMagicGift
 * reads them.
 */
package com.obtara.picapica.message.gift

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obtara.base.constants.UIConfig
import com.obtara.base.event.message.MagicGiftRechargeEvent
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.dp
import com.obtara.common.glide.load
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.message.R
import com.obtara.picapica.message.bean.MagicGiftBean
import com.obtara.picapica.message.bean.MagicGiftCondition
import com.obtara.picapica.message.bean.MagicGiftContent
import com.obtara.picapica.message.bean.MagicGiftPresetBean
import com.obtara.picapica.message.databinding.ActivityMagicalGiftBinding
import com.obtara.picapica.message.databinding.ItemMagicGiftBinding
import com.obtara.picapica.message.databinding.ItemMagicGitConditionBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MagicGiftActivity : BaseActivity<MagicGiftViewModel, ActivityMagicalGiftBinding>() {

    /**
     * Holds the current kind. Only "magical" and "super" are matched below, so any other value
     * makes sending and refreshing do nothing. It starts as "magical" because a load first shows
     * the first preset item.
     */
    private var giftType: String = "magical"

    @JvmField
    var groupId: String = ""

    /**
     * One lazily built dialog is shared by sending, refreshing and loading, so a SUCCEED or FAILED
     * from any of them dismisses it.
     */
    private val loadDialog: BubbleDialog by lazy { BubbleDialog(this) }

    // Four gift items share the screen width minus the side margins and the gaps between them
    internal val giftItemWidth: Int by lazy {
        ((ScreenUtils.getScreenWidth(this) - 26.dp * 2 - 12.dp) / 4f).toInt()
    }

    // Three condition items share the screen width minus the side margins and the gaps between them
    private val conditionItemWidth: Int by lazy {
        ((ScreenUtils.getScreenWidth(this) - 16.dp * 2 - 12.dp * 2) / 3f).toInt()
    }

    override fun initView() {
        UIConfig.setHalfWindow(this)
        // Horizontal gift list with a 4 dp vertical divider between items.
        dataBinding.giftRv.linear(RecyclerView.HORIZONTAL)
                .divider {
                    setDivider(4, true)
                    orientation = DividerOrientation.VERTICAL
                }
                .setup {
                    addType<MagicGiftContent>(R.layout.item_magic_gift)
                    // onCreate runs once per new holder, so the width is set once there rather
                    // than on every bind. At 1080 px and density 3 it is (1080 − 156 − 36) / 4 =
                    // 222 px.
                    onCreate {
                        itemView.updateLayoutParams {
                            width = giftItemWidth
                        }
                    }

                    onBind {
                        val itemModel = getModel<MagicGiftContent>()
                        val itemBinding = getBinding<ItemMagicGiftBinding>()
                        itemBinding.ivGiftIcon.load(itemModel.gift.image)
                        itemBinding.tvGiftName.text = itemModel.gift.name
                        itemBinding.tvCoin.text = itemModel.gift.price.toString()
                    }
                }
        // The condition list uses the default vertical layout. At 1080 px and density 3 each item
        // is (1080 − 96 − 72) / 3 = 304 px wide.
        dataBinding.conditionRv.linear().setup {
            addType<MagicGiftCondition>(R.layout.item_magic_git_condition)
            onCreate {
                itemView.updateLayoutParams {
                    width = conditionItemWidth
                }
            }

            onBind {
                val itemModel = getModel<MagicGiftCondition>()
                val itemBinding = getBinding<ItemMagicGitConditionBinding>()
                itemBinding.tvConditionType.text = itemModel.label
                // When options is empty the RadioGroup is left as it is.
                if (itemModel.options.isNotEmpty()) {
                    val view = itemBinding.root.findViewById<RadioGroup>(R.id.conditionRg)
                    // Holders are recycled, so the old buttons must be cleared or each bind would
                    // add another set.
                    view.removeAllViews()
                    for (option in itemModel.options) {
                        val radioButton = LayoutInflater.from(context).inflate(R.layout.item_radio_button, view, false) as RadioButton
                        // The group unchecks the button it knows by id when another is checked.
                        radioButton.id = View.generateViewId()
                        radioButton.text = option.label
                        // The checked state is set before the listener is attached, so restoring a
                        // selection does not trigger it.
                        radioButton.isChecked = option.selected
                        // On check, every option of this condition is compared with this one, so
                        // exactly this option is marked selected in the model. That choice
                        // survives rebinding and is what sendMagicGift reads.
                        radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                            buttonView.tag = option.value
                            if (isChecked) {
                                itemModel.options.forEach { conditionOption ->
                                    conditionOption.selected = conditionOption == option
                                }
                            }
                        }
                        view.addView(radioButton)
                    }
                }
            }
        }
    }

    override fun initData() {
        // The only load request. The result comes back through loadMagicGiftState.
        viewModel.sendUiIntent(MagicGiftUIIntent.LoadMagicGiftPreset)
    }

    override fun initListener() {
        // Gives the layout a Click instance for its click bindings.
        dataBinding.click = Click()
    }

    override fun initObserve() {
        super.initObserve()
        // Each slice gets its own coroutine, tied to the activity lifecycle. distinctUntilChanged
        // stops a handler from running again when only another slice changed.
        lifecycleScope.launch {
            viewModel.uiStateFlow
                    .map { it.sendMagicGiftState }
                    .distinctUntilChanged()
                    .collect {
                        updateSendMagicGiftState(it)
                    }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow
                    .map { it.refreshMagicGiftState }
                    .distinctUntilChanged()
                    .collect {
                        refreshMagicGiftState(it)
                    }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow
                    .map { it.loadMagicGiftState }
                    .distinctUntilChanged()
                    .collect {
                        updateLoadMagicGiftState(it)
                    }
        }
    }

    internal fun updateSendMagicGiftState(state: SendMagicGiftState) {
        when (state) {
            SendMagicGiftState.INIT -> {}
            // Only sending sets the dialog title. The refresh and load states show the dialog with
            // whatever title it already has.
            SendMagicGiftState.START -> {
                loadDialog.setTitle(ResourceUtils.getString(R.string.sending))
                loadDialog.show()
            }

            SendMagicGiftState.SUCCEED -> {
                loadDialog.dismiss()
                // A successful send closes the screen. A failure only hides the dialog and keeps
                // the user's selections.
                ActManager.finish(this)
            }

            SendMagicGiftState.FAILED -> {
                loadDialog.dismiss()
            }
        }
    }

    internal fun refreshMagicGiftState(state: RefreshMagicGiftState) {
        when (state) {
            RefreshMagicGiftState.INIT -> {}

            RefreshMagicGiftState.START -> {
                loadDialog.show()
            }

            is RefreshMagicGiftState.SUCCEED -> {
                loadDialog.dismiss()
                refreshMagicGift(state.bean)
            }

            RefreshMagicGiftState.FAILED -> {
                loadDialog.dismiss()
            }
        }
    }

    private fun refreshMagicGift(bean: MagicGiftBean) {
        // The bean's name selects the header to update. Any other name skips the headers but the
        // bean is still passed to the view model and listed.
        when (bean.name) {
            "magical" -> dataBinding.amazingMagicGiftCoin.text = bean.price.toString()
            "super" -> dataBinding.superMagicGiftCoin.text = bean.price.toString()
        }
        viewModel.updateGift(bean)
        // Only the gift list and count are replaced, not the conditions, so the current option
        // selections stay. This runs for the refreshed bean even if it is not the kind that
        // giftType currently names.
        updateGiftList(bean)
    }

    internal fun updateLoadMagicGiftState(state: LoadMagicGiftState) {
        when (state) {
            LoadMagicGiftState.INIT -> {}

            LoadMagicGiftState.START -> {
                loadDialog.show()
            }

            is LoadMagicGiftState.SUCCEED -> {
                loadDialog.dismiss()
                updateLoadMagicGift(state.bean)
            }

            LoadMagicGiftState.FAILED -> {
                loadDialog.dismiss()
            }
        }
    }

    private fun updateLoadMagicGift(magicGiftBean: MagicGiftPresetBean) {
        dataBinding.tvCoin.text = magicGiftBean.balance.toString()
        updateMagicGift(magicGiftBean)
    }

    private fun updateMagicGift(magicGiftBean: MagicGiftPresetBean) {
        // With no items only the balance is shown. The headers and both lists stay as they were.
        if (magicGiftBean.items.isEmpty()) return
        // Item 0 fills the magical header and item 1 the super header. The lists always start from
        // item 0, which matches giftType's initial "magical".
        val amazingGiftBean = magicGiftBean.items[0]
        dataBinding.ivAmazingGift.load(amazingGiftBean.icon)
        dataBinding.amazingMagicGiftCoin.text = amazingGiftBean.price.toString()

        if (magicGiftBean.items.size > 1) {
            val superGiftBean = magicGiftBean.items[1]
            dataBinding.ivSuperGift.load(superGiftBean.icon)
            dataBinding.superMagicGiftCoin.text = superGiftBean.price.toString()
        }

        updateGiftList(amazingGiftBean)
        updateGiftConditionList(amazingGiftBean)
    }

    private fun updateGiftList(magicGiftBean: MagicGiftBean) {
        // The total is passed as a string into the magic_gift_count format.
        dataBinding.tvGiftNum.text = ResourceUtils.getString(R.string.magic_gift_count, magicGiftBean.total.toString())
        dataBinding.giftRv.models = magicGiftBean.gifts
    }

    private fun updateGiftConditionList(magicGiftBean: MagicGiftBean) {
        dataBinding.conditionRv.bindingAdapter.models = magicGiftBean.conditions
    }

    fun selectGift(giftType: String) {
        this.giftType = giftType
        // Unknown kinds change neither the lists nor the background. A null bean from the view
        // model skips the lists but still swaps the background.
        when (giftType) {
            "magical" -> {
                viewModel.getAmazingGift()?.let {
                    updateGiftList(it)
                    updateGiftConditionList(it)
                }
                dataBinding.giftListLayout.setBackgroundResource(R.drawable.ic_amazing_gift_list_bg)
            }

            "super" -> {
                viewModel.getSuperGift()?.let {
                    updateGiftList(it)
                    updateGiftConditionList(it)
                }
                dataBinding.giftListLayout.setBackgroundResource(R.drawable.ic_super_gift_list_bg)
            }
        }
    }

    inner class Click {

        // 选择神奇礼物
        fun selectAmazingGift() {
            selectGift("magical")
        }

        // 选择超级礼物
        fun selectSuperGift() {
            selectGift("super")
        }

        //  试一试
        fun sendMagicGift() {
            // An unmatched giftType or a missing bean makes the send a no-op.
            val selectMagicGiftBean = when (giftType) {
                "magical" -> viewModel.getAmazingGift()
                "super" -> viewModel.getSuperGift()
                else -> null
            }
            if (selectMagicGiftBean == null) return
            // Maps each condition name to the value of its first selected option. Conditions with
            // nothing selected are left out, and a repeated name keeps the last one. For example,
            // a condition "level" with options 1 (selected) and 2 gives {"level": 1}.
            val conditionsMap: HashMap<String, Int> = hashMapOf()
            for (item in selectMagicGiftBean.conditions) {
                val itemName = item.name
                for (option in item.options) {
                    if (option.selected) {
                        conditionsMap[itemName] = option.value
                        break
                    }
                }
            }
            viewModel.sendUiIntent(MagicGiftUIIntent.SendMagicGift(groupId,selectMagicGiftBean.name, selectMagicGiftBean.giftGroupId, conditionsMap))
        }

        //  去充值
        fun openRecharge() {
            // The screen is finished first, then the recharge event is posted for another screen
            // to handle.
            ActManager.finish(this@MagicGiftActivity)
            MagicGiftRechargeEvent.sendEvent()
        }

        // 刷新部分礼物
        fun refreshGift() {
            // Only the current kind's bean name is sent. With no bean yet loaded, the refresh does
            // nothing.
            when (giftType) {
                "magical" -> {
                    val amazingGift = viewModel.getAmazingGift()
                    amazingGift ?: return
                    viewModel.sendUiIntent(MagicGiftUIIntent.RefreshMagicGift(amazingGift.name))
                }

                "super" -> {
                    val superGift = viewModel.getSuperGift()
                    superGift ?: return
                    viewModel.sendUiIntent(MagicGiftUIIntent.RefreshMagicGift(superGift.name))
                }
            }
        }

        //  规则
        fun openRule() {
            // Opens the rule page by its route path.
            PicaPageManager.openPage(routePath = "/message/magic_gift_rule_activity")
        }
    }
}
