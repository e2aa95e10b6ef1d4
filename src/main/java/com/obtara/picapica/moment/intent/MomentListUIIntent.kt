package com.obtara.picapica.moment.intent

import com.obtara.common.base.intf.IUiIntent

/**
 * Sealed, so a `when` over these intents must cover every case. In GetMomentListIntent only page
 * is var, and changing it alters that instance's equals and hashCode.
 */
sealed class MomentListUIIntent: IUiIntent{
    /**
     * 获取列表的 Intent
     *
     * @property module String
     * @property userId Long
     * @property page Int
     * @property lastId Long
     */
    data class GetMomentListIntent(
        val module: String = "",
        val userId: Long = -1L,
        var page: Int = 1,
        val lastId: Long = 0L): MomentListUIIntent()

    /**
     * 删除
     *
     * @property momentId Long
     */
    data class DeleteMomentIntent(val momentId: Long) : MomentListUIIntent()

    /**
     * 点赞
     *
     * @property isLike Boolean
     * @property momentId Long
     * @property target String
     */
    data class LikeMomentIntent(val isLike: Boolean, val momentId:Long, val target: String = "moment"): MomentListUIIntent()

    /**
     * Single shared instance; as a data object it compares equal by type and prints its name.
     */
    data object GetMomentBannerListIntent: MomentListUIIntent()
}
