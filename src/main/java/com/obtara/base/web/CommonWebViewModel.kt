/*
 * View model for the web screens that starts with an empty state and ignores every intent.
 */
package com.obtara.base.web

import com.obtara.common.base.BaseViewModel

class CommonWebViewModel : BaseViewModel<CommonWebUIState, CommonWebUIIntent>() {
    override fun initUiState(): CommonWebUIState {
        return CommonWebUIState()
    }

    override fun handleIntent(intent: CommonWebUIIntent) {
    }
}
