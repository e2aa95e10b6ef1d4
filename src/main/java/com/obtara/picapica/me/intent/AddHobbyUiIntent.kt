package com.obtara.picapica.me.intent

import com.obtara.base.bean.UserTag
import com.obtara.common.base.intf.IUiIntent

/**
 * 添加兴趣标签 intent
 */
sealed class AddHobbyUiIntent : IUiIntent {

    // 获取用户标签兴趣列表
    data object GetHobbyList : AddHobbyUiIntent()

    /**
     * 更新标签列表
     */
    data class UpdateHobbyList(val tag: UserTag) : AddHobbyUiIntent()
}
