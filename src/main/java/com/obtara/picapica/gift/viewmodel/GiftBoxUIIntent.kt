/*
 * Defines the closed set of user actions a gift box view model can receive: loading tab data,
 * choosing a gift or page, sending a gift, setting up or refreshing recipient and selector user
 * lists, and updating the combo count. Each action is an immutable data class holding only the
 * values it needs.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.base.bean.SelectorUserConfig
import com.obtara.base.bean.SendToUserConfig
import com.obtara.common.base.intf.IUiIntent
import com.obtara.picapica.gift.model.GiftBoxUserBean

/**
 * Because the class is sealed, a `when` over these intents can be exhaustive, so adding a subclass
 * forces every such expression to handle it.
 */
sealed class GiftBoxUIIntent : IUiIntent {

    //获取礼物框标签栏数据
    data class FetchTabInfoIntent(val module: String) : GiftBoxUIIntent()

    //选择礼物
    data class SelectedGiftIntent(val tabId:Int,val giftId: String) : GiftBoxUIIntent()

    //更新礼物页码
    data class UpdatePageSelectedIntent(val tabId: Int, val page: Int) : GiftBoxUIIntent()

    //发送礼物
    data class SendGiftIntent(val module: String, val moduleId: String) : GiftBoxUIIntent()

    //刷新 送给用户列表
    data class UpdateSendToUserListIntent(val user: MutableList<GiftBoxUserBean>) : GiftBoxUIIntent()

    //初始化 送给用户列表
    data class InitSendToUserListIntent(val config: SendToUserConfig) : GiftBoxUIIntent()

    //初始化 选择用户列表
    data class InitSelectorUserListIntent(val config: SelectorUserConfig, val animation: Boolean = true) : GiftBoxUIIntent()

    //刷新 选择用户列表
    data class UpdateSelectorUserListIntent(val user: MutableList<GiftBoxUserBean>)  : GiftBoxUIIntent()

    //更新连击数
    data class UpdateComboCountIntent(val count: Int)  : GiftBoxUIIntent()

}
