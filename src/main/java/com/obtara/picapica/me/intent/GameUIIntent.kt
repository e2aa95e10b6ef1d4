package com.obtara.picapica.me.intent

import com.obtara.base.bean.UserGame
import com.obtara.common.base.intf.IUiIntent

/**
 * 游戏相关 intent
 */
sealed class GameUIIntent : IUiIntent {

    /**
     * 获取预设游戏 intent
     */
    data object GetPresetGameIntent : GameUIIntent()

    /**
     * 添加用户游戏 intent
     * @param userGame 游戏
     */
    data class AddUserGameIntent(val userGame: UserGame) : GameUIIntent()

    /**
     * 更新用户游戏 intent
     * @param userGame 游戏
     */
    data class UpdateUserGameIntent(val userGame: UserGame) : GameUIIntent()
}
