/*
 * Request intent for the room list, carrying a room type and a page that defaults to 1.
 */
package com.obtara.picapica.home.intent

import com.obtara.common.base.intf.IUiIntent

sealed class HomeRoomUIIntent : IUiIntent {

    /**
     * 获取房间列表
     */
    data class GetRoomListIntent(
        val type: String,
        val page: Int = 1
    ) : HomeRoomUIIntent()

}
