/*
 * Models user-loading stages; SUCCEED holds the nullable users, a more-pages flag, and a search
 * flag that defaults to false.
 */
package com.obtara.picapica.message.user.select

import com.obtara.base.bean.User

sealed class LoadUserState {
    object INIT : LoadUserState()
    object START : LoadUserState()
    object END : LoadUserState()
    object FAILED : LoadUserState()
    data class SUCCEED(val dataList : List<User?> , val hasMore : Boolean, val isSearch: Boolean = false): LoadUserState()
}
