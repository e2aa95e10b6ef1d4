/*
 * Bundles the code-request, phone-bind and relate-bind states into one immutable snapshot, changed
 * by copying.
 */
package com.obtara.login.bind

import com.obtara.common.base.intf.IUiState
import com.obtara.login.state.BindPhoneState
import com.obtara.login.state.GetCodeState
import com.obtara.login.state.RelateBindState

data class BindPhoneUIState(
    val getCodeState: GetCodeState,
    val bindPhoneState: BindPhoneState,
    val relateBindState: RelateBindState
) : IUiState {
}
