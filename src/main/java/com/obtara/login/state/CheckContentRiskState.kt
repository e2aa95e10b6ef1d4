/*
 * Content check result: success pairs the checked text with its ShieldBean, and failure carries no
 * data.
 */
package com.obtara.login.state

import com.obtara.base.bean.ShieldBean

sealed class CheckContentRiskState {
    object INIT : CheckContentRiskState()
    data class SUCCEED(val content: String, val shieldBean: ShieldBean) : CheckContentRiskState()
    object FAILED : CheckContentRiskState()
}
