/*
 * Two user-selection intents, loading from an index or searching by keyword, each tagged with its
 * source page; groupId defaults to empty.
 */
package com.obtara.picapica.message.user.select

import com.obtara.common.base.intf.IUiIntent

sealed class UserSelectUIIntent : IUiIntent{
    data class LoadUserIntent(val fromPage : String ,val groupId: String = "", val index: Int = 0): UserSelectUIIntent()
    data class SearchUserIntent(val fromPage : String , val keyword: String,val groupId: String = ""): UserSelectUIIntent()
}
