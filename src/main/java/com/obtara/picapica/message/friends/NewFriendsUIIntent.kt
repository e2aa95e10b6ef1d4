/*
 * Actions sent to the new-friends screen: load a page of recommended users (page 1 by default), or
 * invite or greet one user.
 */
package com.obtara.picapica.message.friends

import com.obtara.common.base.intf.IUiIntent
import com.obtara.picapica.message.bean.RecommendUserItem

sealed class NewFriendsUIIntent : IUiIntent {

    data class LoadNewFriendsIntent(val page: Int = 1) : NewFriendsUIIntent()
    data class InviteIntent(val item: RecommendUserItem) : NewFriendsUIIntent()
    data class GreetIntent(val item: RecommendUserItem) : NewFriendsUIIntent()
}
