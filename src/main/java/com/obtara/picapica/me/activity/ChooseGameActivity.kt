/*
 * Shows the preset games in a three-column grid and opens the edit screen for the one tapped.
 * initData reads the user's existing games from the intent and asks the view model for the
 * presets. initListener then collects the preset-game state, showing the loading dialog while
 * loading and filling the grid on success. On a tap, the preset is matched by name against the
 * user's games, and any match copies the user's saved choices into it before GameEditActivity
 * starts.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.GamePreset
import com.obtara.base.bean.UserGame
import com.obtara.common.ext.getDp
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.picapica.me.R
import com.obtara.picapica.me.databinding.ActivityChooseGameBinding
import com.obtara.picapica.me.intent.GameUIIntent
import com.obtara.picapica.me.state.GameUIState
import com.obtara.picapica.me.viewmodel.GameViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 选择游戏页面
 */
class ChooseGameActivity : BaseThemeActivity<GameViewModel,ActivityChooseGameBinding>() {

    // 用户游戏列表
    private var userGameList: ArrayList<UserGame>? = null
    // 加载框
    private val loadDialog: BubbleDialog by lazy {
        BubbleDialog(this, "")
    }

    override fun initView() {
        super.initView()
        val titleModel = CustomTitleView.TitleModel().apply {
            textCenter = "选择游戏"
            backIcon = com.obtara.base.R.drawable.ic_back_white
        }
        dataBinding.titleBar.apply {
            onBackLick = { finish() }
            this.titleModel = titleModel
        }
        initRecyclerView()
    }

    override fun initData() {
        // Stays null when the extra is absent, and then toGameEditActivity skips matching by name.
        userGameList = intent.getParcelableArrayListExtra("key_user_game_list")
        viewModel.sendUiIntent(GameUIIntent.GetPresetGameIntent)
    }

    override fun initListener() {
        observeGetPresetGame()
    }

    /**
     * 观察获取预设游戏事件
     */
    private fun observeGetPresetGame() {
        lifecycleScope.launch {
            // Only changes to the preset-game part of the state get through, so updates to other
            // state fields neither reopen the dialog nor reset the models.
            viewModel.uiStateFlow.map { it.getPresetGame }.distinctUntilChanged()
                .collect {
                    when (it) {
                        is GameUIState.GetPresetGameState.INIT -> {}
                        is GameUIState.GetPresetGameState.LOADING -> loadDialog.show()
                        is GameUIState.GetPresetGameState.SUCCEED -> {
                            loadDialog.dismiss()
                            dataBinding.recyclerView.setModels(it.data)
                        }
                        is GameUIState.GetPresetGameState.FAILED -> {
                            // On failure the dialog closes and the grid keeps whatever models it
                            // already had.
                            loadDialog.dismiss()
                        }
                    }
                }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        dataBinding.recyclerView.grid(3).divider {
            setDivider(8,true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<GamePreset>{ R.layout.item_game_choose }
            onClick(R.id.rootView) {
                toGameEditActivity(getModel<GamePreset>())
            }
            onBind {
                //  强制重置条目宽高
                val layoutParams = itemView.layoutParams
                // Subtracts 16dp plus three 8dp gaps, less one pixel; at 2 px per dp that is 32 +
                // 48 - 1 = 79 px.
                val paddingWidth = 16.getDp() + 8.getDp() * 3 - 1 // 减边距与间距
                // 3分，平分宽度
                layoutParams.width = (dataBinding.recyclerView.measuredWidth - paddingWidth) / 3
                // Keeps each item square.
                layoutParams.height = layoutParams.width
            }
        }
    }

    /**
     * 跳转到游戏编辑页面
     * @param gamePreset 预设游戏
     */
    private fun toGameEditActivity(gamePreset: GamePreset) {
        val intent = Intent(this,GameEditActivity::class.java)
        userGameList?.let {
            for (userGame in it) {
                // The loop does not stop at the first match, so if several user games share the
                // name, the last one's values are the ones kept.
                if (userGame.gameName == gamePreset.name) {
                    // The tapped model object is changed in place, not copied.
                    gamePreset.apply {
                        gameId = userGame.id
                        selectedPlatform = userGame.platform
                        selectedArea = userGame.area
                        selectedDivision = userGame.division
                        userNickName = userGame.userNick
                    }
                    // Game type 1 is set only when a match was found; otherwise the intent carries
                    // no such extra.
                    intent.putExtra("key_game_type",1)
                }
            }
        }
        intent.putExtra("key_game_preset",gamePreset)
        startActivity(intent)
    }
}
