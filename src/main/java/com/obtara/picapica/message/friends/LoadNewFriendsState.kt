/*
 * Load progress for recommended users; only `SUCCEED` carries data, and `END` is separate from
 * `FAILED`.
 */
package com.obtara.picapica.message.friends

import com.obtara.picapica.message.bean.RecommendUserBean

sealed class LoadNewFriendsState {

    object INIT : LoadNewFriendsState()
    object START : LoadNewFriendsState()
    data class SUCCEED(val bean: RecommendUserBean) : LoadNewFriendsState()
    object END : LoadNewFriendsState()
    object FAILED : LoadNewFriendsState()

}
