package com.obtara.picapica.me.intent

import com.obtara.common.base.intf.IUiIntent

/**
 * 我的黑名单
 */
sealed class BlackListUiIntent : IUiIntent {

    /**
     * 获取列表
     */
    data class GetBlackListIntent(
        val page: Int = 1,
        val lastId: Long,
    ) : BlackListUiIntent()

    /**
     * 删除黑名单列表成员
     */
    data class DeleteBlackUserIntent(val deleteUserId: Long, val deletePosition: Int) : BlackListUiIntent()
}
