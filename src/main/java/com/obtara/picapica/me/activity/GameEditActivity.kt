/*
 * Lets the user fill in or edit a game card (nickname, platform, area, division) for the game
 * preset passed in the launching intent, then sends it to GameViewModel as an add or an update
 * intent. The nickname comes back from ModifyNameActivity through a result launcher registered in
 * initData, while platform, area and division come from a lazily built GamePickerDialog that
 * replaces the held preset. Two coroutines started in initListener each watch one slice of the
 * view model's UI state. They show a loading dialog and, on success, open PersonalActivity, post a
 * refresh event and report the card. If no preset arrives, initUI never runs and no click handlers
 * are attached.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.GamePreset
import com.obtara.base.bean.UserGame
import com.obtara.base.dialog.GamePickerDialog
import com.obtara.common.event.sendEvent
import com.obtara.common.tips.toast
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.picapica.me.databinding.ActivityGameEditBinding
import com.obtara.picapica.me.event.EventUserInfoUpdate
import com.obtara.picapica.me.intent.GameUIIntent
import com.obtara.picapica.me.state.GameUIState.AddUserGameState
import com.obtara.picapica.me.state.GameUIState.UpdateUserGameState
import com.obtara.picapica.me.viewmodel.GameViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GameEditActivity : BaseThemeActivity<GameViewModel, ActivityGameEditBinding>(){

    /**
     * Starts as the preset from the intent; a picker selection replaces it. While null, the picker
     * cannot open.
     */
    private var gamePreset: GamePreset? = null

    /*编辑游戏类型   0添加游戏   不为0编辑游戏  */
    private val editType:Int by lazy {
        // A missing extra falls back to 0, so the screen opens in add mode unless the caller says
        // otherwise.
        intent.getIntExtra("key_game_type",0)
    }

    private val loadDialog: BubbleDialog by lazy {
        BubbleDialog(this, "")
    }

    override fun initView() {
        super.initView()
        // Everything below depends on this preset, so a missing extra leaves the screen unbound.
        gamePreset = intent.getParcelableExtra("key_game_preset")
        if (gamePreset != null) {
            initUI()
        }
    }

    /**
     * Null until initData assigns it; the safe call at the nickname click makes a tap before then
     * do nothing.
     */
    private var launcherResult: ActivityResultLauncher<Intent>? = null

    private fun initUI() {
        dataBinding.apply {
            //大标题
            tvTitle.text =gamePreset?.name ?: ""
            //返回按钮
            ivBack.setOnClickListener {
                finish()
            }
            //保存
            tvSave.setOnClickListener {

                // Only the nickname is required. Platform, area and division are sent as they are,
                // even if empty.
                if(TextUtils.isEmpty(layoutGameNickname.getSubTitle())){
                    "请填写昵称~".toast()
                    return@setOnClickListener
                }
                val game = UserGame()
                game.gameName = gamePreset?.name?: ""
                game.userNick = layoutGameNickname.getSubTitle()
                game.platform = layoutPlatform.getSubTitle()
                game.area = layoutArea.getSubTitle()
                game.division = layoutDivision.getSubTitle()
                if(editType == 0){
                    viewModel.sendUiIntent(GameUIIntent.AddUserGameIntent(game))
                }else{
                    // The id comes from the current preset, which may be the one the picker
                    // returned; it falls back to 0 if that preset is gone.
                    game.id = gamePreset?.gameId ?: 0L
                    viewModel.sendUiIntent(GameUIIntent.UpdateUserGameIntent(game))
                }
            }

            //游戏昵称
            layoutGameNickname.setOnClickListener {
                val intent = Intent(
                    this@GameEditActivity,
                    ModifyNameActivity::class.java
                ).apply {
                    putExtra("modifyType", "type_game_nickname")
                    putExtra("nickname", layoutGameNickname.getSubTitle())
                }
                launcherResult?.launch(intent)
            }
            //游戏平台
            layoutPlatform.setOnClickListener {
                showGamePickerDialog()
            }
            //游戏大区
            layoutArea.setOnClickListener {
                showGamePickerDialog()
            }
            //游戏分区
            layoutDivision.setOnClickListener {
                showGamePickerDialog()
            }
            // Prefills all four fields, so an edit starts from the stored values and the save
            // check passes when a nickname already exists.
            if (gamePreset != null){
                layoutGameNickname.setSubTitle(gamePreset!!.userNickName)
                layoutPlatform.setSubTitle(gamePreset!!.selectedPlatform)
                layoutArea.setSubTitle(gamePreset!!.selectedArea)
                layoutDivision.setSubTitle(gamePreset!!.selectedDivision)
            }
        }
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // The nickname is only replaced on RESULT_OK with a non-null "key_game_nick_name" extra; a
        // cancelled edit leaves the field unchanged.
        val result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let {
                    it.getStringExtra("key_game_nick_name")?.let {
                        dataBinding.layoutGameNickname.let { itemView ->
                            itemView.setSubTitle(it)
                        }
                    }
                }
            }
        }
        return result
    }
    override fun initData() {
        launcherResult = createActivityResultLauncher()
    }

    private val gamePickerDialog by lazy {
        GamePickerDialog().apply {
            // The picker result replaces the whole preset and refreshes the three picker-driven
            // fields; the nickname field is left as it is.
            gameSelect = {
                gamePreset = it
                dataBinding.layoutPlatform.setSubTitle(it.selectedPlatform)
                dataBinding.layoutArea.setSubTitle(it.selectedArea)
                dataBinding.layoutDivision.setSubTitle(it.selectedDivision)
            }
        }
    }

    private fun showGamePickerDialog() {
        // The dialog needs a preset to show, so taps are ignored without one.
        if (gamePreset == null) {
            return
        }
        gamePickerDialog.show(this, gamePreset!!)
    }


    override fun initListener() {
        observeAddGame()
        observeUpdateGame()
    }

    private fun observeUpdateGame() {
        lifecycleScope.launch {
            // distinctUntilChanged stops a new emission for the add slice from replaying the same
            // update state, so the toast and navigation fire once per state change.
            viewModel.uiStateFlow
                .map { it.updateUserGame }
                .distinctUntilChanged()
                .collect {
                    when(it){
                        is UpdateUserGameState.INIT -> {}
                        is UpdateUserGameState.LOADING -> {
                            loadDialog.show()
                        }
                        is UpdateUserGameState.SUCCEED -> {
                            // Dismisses the loading dialog and moves to PersonalActivity before
                            // the refresh event and report are sent.
                            toPersonalPage("更新成功")
                            //通知我的页面进行刷新
                            sendEvent(EventUserInfoUpdate())
                            //上报更改信息
                            viewModel.reportGameCardCreate("更改信息",it.data)

                        }
                        is UpdateUserGameState.FAILED -> {
                            loadDialog.dismiss()
                            "更新失败".toast()
                        }
                    }
                }
        }
    }

    private fun observeAddGame() {
        lifecycleScope.launch {
            // Mirrors observeUpdateGame but reads the addUserGame slice, so the two flows never
            // react to each other's state.
            viewModel.uiStateFlow
                .map { it.addUserGame }
                .distinctUntilChanged()
                .collect {
                    when(it){
                        is AddUserGameState.INIT -> {}
                        is AddUserGameState.LOADING -> {
                            loadDialog.show()
                        }
                        is AddUserGameState.SUCCEED -> {

                            //跳转页面 并且finish
                            toPersonalPage("添加成功")
                            //通知我的页面进行刷新
                            sendEvent(EventUserInfoUpdate())
                            //上报 创建游戏名片
                            viewModel.reportGameCardCreate("初次创建",it.data)

                        }
                        is AddUserGameState.FAILED -> {
                            // On failure the screen stays open with the entered values kept, so
                            // the user can tap save again.
                            loadDialog.dismiss()
                            "添加失败".toast()
                        }
                    }
                }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP reuses an existing PersonalActivity below in the
     * task and removes the screens above it instead of stacking a new copy. finish() then closes
     * this screen even when no such instance existed.
     */
    private fun toPersonalPage(toast:String) {
        loadDialog.dismiss()
        toast.toast()
        val intent = Intent(this, PersonalActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        finish()
    }
}
