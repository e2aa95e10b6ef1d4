/*
 * Lists the personal-page requests as a sealed set of IUiIntent types. The delete request carries
 * both a game id and an Int position.
 */
package com.obtara.picapica.me.intent

import com.obtara.common.base.intf.IUiIntent

sealed class PersonalUIIntent : IUiIntent {

    /**
     * 获取用户信息
     */
    data class GetUserInfoIntent(val userId: Long) : PersonalUIIntent()

    /**
     * 获取预设游戏
     */
    data object GetPresetGameIntent : PersonalUIIntent()

    /**
     * 删除个人游戏
     */
    data class DeleteUserGameIntent(val gameId: Long, val deletePosition: Int) : PersonalUIIntent()

}
