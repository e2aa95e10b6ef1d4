/*
 * RelateBind request states; only SUCCEED carries data, a RelateBindBean, while INIT, START and
 * FAILED are singleton objects.
 */
package com.obtara.login.state

import com.obtara.login.bean.RelateBindBean

sealed class RelateBindState {
    object INIT : RelateBindState()
    object START : RelateBindState()
    data class SUCCEED(val relateBindBean: RelateBindBean) : RelateBindState()
    object FAILED : RelateBindState()
}
