/*
 * Shows the identity section of a profile: constellation, birthday, city, a horizontal list of
 * liked games and a row of hobby tags. Data comes from the activity-scoped PersonalViewModel. Each
 * userInfoResp emission first recomputes isSelf against the logged-in account, then binds games
 * and tags, so edit, add and delete controls appear only on one's own profile. The preset game
 * list is requested once and stored from uiStateFlow, and tapping a game card matches it by name
 * to open the edit screen. Deleting goes through a confirm dialog that sends an intent carrying
 * the adapter position, and the SUCCEED state removes that row.
 */
package com.obtara.picapica.me.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.bean.GamePreset
import com.obtara.base.bean.UserGame
import com.obtara.base.bean.UserTag
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.base.helper.DisallowParentSwipeOnItemTouchListener
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseFragment
import com.obtara.common.ext.getDp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.StringUtil
import com.obtara.picapica.me.R
import com.obtara.picapica.me.activity.AddHobbyActivity
import com.obtara.picapica.me.activity.ChooseGameActivity
import com.obtara.picapica.me.activity.GameEditActivity
import com.obtara.picapica.me.databinding.FragmentProfileBinding
import com.obtara.picapica.me.databinding.ItemPersonTagBinding
import com.obtara.picapica.me.intent.PersonalUIIntent
import com.obtara.picapica.me.state.PersonalUIState.DeleteUserGameState
import com.obtara.picapica.me.state.PersonalUIState.GetPresetGameState
import com.obtara.picapica.me.view.LikeGameItemDecoration
import com.obtara.picapica.me.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 个人主页 身份资料
 */
class ProfileFragment : BaseFragment<PersonalViewModel, FragmentProfileBinding>() {

    /**
     * Scoped to the host activity, so profile data loaded there reaches this fragment, and intents
     * sent here change the same state the activity sees.
     */
    internal val personalViewModel by activityViewModels<PersonalViewModel>()

    /**
     * Rewritten on every profile emission; click handlers and onBind read it when they run, not
     * when they were set up.
     */
    private var isSelf = false
    /**
     * Stays null until GetPresetGameState.SUCCEED arrives; while it is null, tapping a game card
     * opens nothing.
     */
    private var presetGameList: ArrayList<GamePreset>? = null

    /**
     * Created on the first LOADING state and reused for every show and dismiss after that.
     */
    private val loadDialog: BubbleDialog by lazy { BubbleDialog(activity, "") }

    override fun initView() {
        dataBinding.tvCreateGame.setOnClickListener { toChooseGameActivity() }
        // The count check stops the spacing from being added a second time if initView runs again
        // on the same view.
        if (dataBinding.rvLikeGame.itemDecorationCount == 0) {
            dataBinding.rvLikeGame.addItemDecoration(LikeGameItemDecoration(getDp(16)))
        }
        // 喜欢的游戏
        dataBinding.rvLikeGame.linear(RecyclerView.HORIZONTAL).setup {
            addType<UserGame>(R.layout.item_user_like_game)
            onClick(R.id.user_like_game_item) {
                // Tapping a card opens the edit screen only on one's own profile.
                if (isSelf) toGameEditActivity(getModel<UserGame>())
            }
            onClick(R.id.iv_game_delete) {
                if (isSelf) {
                    val userGame = getModel<UserGame>()
                    // The position captured at tap time travels inside the delete intent and comes
                    // back as deletePosition in the SUCCEED state.
                    showDeleteGameDialog(userGame.id, bindingAdapterPosition)
                }
            }
            onBind {
                // 设置卡片宽度
                itemView.layoutParams.width =
                    (itemView.context.resources.displayMetrics.widthPixels * 0.6).toInt()

                // Set on every bind because recycled item views keep whatever visibility they had
                // before.
                findView<View>(R.id.iv_game_delete).apply { if (isSelf) show() else hide() }
            }
        }
        dataBinding.rvLikeGame.addOnItemTouchListener(DisallowParentSwipeOnItemTouchListener())
    }

    override fun initData() {
        // Fired once; the result is stored by observeGetPresetGame.
        personalViewModel.sendUiIntent(PersonalUIIntent.GetPresetGameIntent)
    }

    override fun initListener() {
        personalViewModel.userInfoResp.observe(viewLifecycleOwner) { userInfo ->
            isSelf = AccountManager.getUserInfo()?.user?.id == userInfo.user.id
            dataBinding.apply {
                tvConstellation.text = userInfo.user.constellation
                tvBirthday.text = StringUtil.birthdayConvert(userInfo.user.birthday)
                tvCity.text = userInfo.user.getLivePlace()
            }
            // Both binders branch on isSelf, so it must be set before they run.
            bindGame(userInfo.games)
            bindTag(userInfo.tags)
        }
        observeDeleteUserGame()
        observeGetPresetGame()
    }

    private fun observeDeleteUserGame() {
        lifecycleScope.launch {
            // Mapping then distinctUntilChanged means the when block reacts only when the delete
            // state itself changes, not on unrelated state updates.
            personalViewModel.uiStateFlow
                .map { it.deleteUserGameState }
                .distinctUntilChanged()
                .collectLatest {
                    when (it) {
                        is DeleteUserGameState.INIT -> Unit
                        is DeleteUserGameState.LOADING -> {
                            loadDialog.show()
                        }
                        is DeleteUserGameState.FAILED -> {
                            loadDialog.dismiss()
                        }
                        is DeleteUserGameState.SUCCEED -> {
                            loadDialog.dismiss()
                            val rv = dataBinding.rvLikeGame.bindingAdapter
                            val models = rv.mutable
                            // Removes from the adapter's mutable list and notifies just that row,
                            // using the position recorded when the delete icon was tapped.
                            models.removeAt(it.deletePosition)
                            rv.notifyItemRemoved(it.deletePosition)
                            // After the last game is deleted, the own-profile placeholder replaces
                            // the create button.
                            if (rv.mutable.isEmpty()) {
                                dataBinding.layoutSelfEmptyGame.show()
                                dataBinding.tvCreateCard.hide()
                            }
                        }
                    }
                }
        }
    }

    private fun observeGetPresetGame() {
        lifecycleScope.launch {
            personalViewModel.uiStateFlow
                .map { it.getPresetGameState }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is GetPresetGameState.INIT -> Unit
                        is GetPresetGameState.LOADING -> Unit
                        is GetPresetGameState.FAILED -> Unit
                        is GetPresetGameState.SUCCEED -> {
                            // Kept for toGameEditActivity; the other states leave any earlier list
                            // in place.
                            presetGameList = it.data
                        }
                    }
                }
        }
    }

    private fun bindGame(games: ArrayList<UserGame>) {
        // With no games, the placeholder depends on whose profile it is, and both the list and the
        // create button are hidden.
        if (games.isEmpty()) {
            if (isSelf) {
                // 自己 待添加游戏
                dataBinding.layoutSelfEmptyGame.show()
            } else {
                // 对方 待补充游戏
                dataBinding.layoutOtherEmptyGame.show()
            }
            dataBinding.rvLikeGame.hide()
            dataBinding.tvCreateCard.hide()
        } else {
            // The create button shows only on one's own profile, and its listener passes the
            // current games to the chooser.
            if (isSelf) {
                dataBinding.tvCreateCard.show()
                dataBinding.layoutSelfEmptyGame.hide()
                dataBinding.tvCreateCard.setOnClickListener {
                    toChooseGameActivity(games)
                }
            }
            dataBinding.rvLikeGame.show()
            // Replacing the models rebinds every card with the new list.
            dataBinding.rvLikeGame.bindingAdapter.models = games
        }
    }

    private fun bindTag(tags: List<UserTag>) {
        if (tags.isEmpty()) {
            // With no tags, the tag row is hidden and an empty hint is shown, with an add button
            // only on one's own profile.
            dataBinding.tagLayout.hide()
            if (isSelf) {
                // 自己 待添加爱好标签
                dataBinding.layoutSelfEmptyTag.show()
                dataBinding.tvCreateTag.setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            AddHobbyActivity::class.java
                        )
                    )
                }
            } else {
                // 对方 待补充爱好标签
                dataBinding.layoutOtherEmptyTag.show()
            }
        } else {
            dataBinding.tagLayout.show()
            // Cleared before re-adding so that repeated emissions do not stack duplicate chips.
            dataBinding.tagLayout.removeAllViews()
            dataBinding.layoutSelfEmptyTag.hide()
            for (userTag in tags) {
                val itemPersonTagBinding =
                    ItemPersonTagBinding.inflate(LayoutInflater.from(context), null, false)
                itemPersonTagBinding.tv.text = userTag.text
                // Both colours are run through StringUtil.rgbaToArgb before being applied to the
                // chip.
                itemPersonTagBinding.tv.setBackColor(StringUtil.rgbaToArgb(userTag.bgColor))
                itemPersonTagBinding.tv.setTextColor(StringUtil.rgbaToArgb(userTag.fontColor))
                dataBinding.tagLayout.addView(itemPersonTagBinding.root)
            }
        }
        // The edit button is toggled only on one's own profile; on another profile its visibility
        // is not changed here.
        if (isSelf) {
            if (tags.isEmpty()) {
                dataBinding.tvEditTag.hide()
            } else {
                dataBinding.tvEditTag.show()
                dataBinding.tvEditTag.setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            AddHobbyActivity::class.java
                        )
                    )
                }
            }
        }
    }

    private fun toGameEditActivity(userGame: UserGame) {
        // Looks for the preset whose name equals the game's name and copies the user's saved
        // platform, nickname, area, division and id onto it so the edit screen starts filled in.
        // This writes into the cached preset object itself. Every matching preset starts the
        // activity, and no match starts none.
        presetGameList?.let {
            for (gamePreset in it) {
                if (gamePreset.name == userGame.gameName) {
                    val intent = Intent(requireContext(), GameEditActivity::class.java)
                    gamePreset.apply {
                        selectedPlatform = userGame.platform
                        userNickName = userGame.userNick
                        selectedArea = userGame.area
                        selectedDivision = userGame.division
                        gameId = userGame.id
                    }
                    intent.putExtra("key_game_preset", gamePreset)
                    intent.putExtra("key_game_type", 1)
                    startActivity(intent)
                }
            }
        }
    }

    private fun toChooseGameActivity(userGames: ArrayList<UserGame>? = null) {
        val intent = Intent(
            requireContext(),
            ChooseGameActivity::class.java
        )
        // The empty-state button calls this with no list, so the chooser then gets no extra.
        if (userGames != null) {
            intent.putParcelableArrayListExtra("key_user_game_list", userGames)
        }
        startActivity(intent)
    }

    private fun showDeleteGameDialog(gameId: Long, position: Int) {
        // Builds a confirm dialog with its title hidden and the question as its body text.
        CommonTipsDialog(requireActivity()) {
            buildContent {
                val contentText = this
                contentText.textSize = 17f
                contentText.text = "确认删除该游戏资料？"
                contentText.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            }
            buildTitle { hide() }
            // Confirming only sends the intent; the loading dialog and the row removal follow from
            // the deleteUserGameState updates.
            rightBtnClick = {
                personalViewModel.sendUiIntent(
                    PersonalUIIntent.DeleteUserGameIntent(gameId, position)
                )
            }
        }.show()
    }
}
