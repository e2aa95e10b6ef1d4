/*
 * View model that only creates an empty state; handleIntent ignores every intent.
 */
package com.tencent.qcloud.tuikit.tuichat.component.common

import com.obtara.common.base.BaseViewModel

class AddCommonMessageViewModel : BaseViewModel<AddCommonMessageUIState, AddCommonMessageUIIntent>() {

    override fun initUiState() = AddCommonMessageUIState()

    override fun handleIntent(intent: AddCommonMessageUIIntent) {

    }
}
