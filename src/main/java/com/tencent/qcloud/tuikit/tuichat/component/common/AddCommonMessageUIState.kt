/*
 * Empty UI state type for the add-common-message view model.
 */
package com.tencent.qcloud.tuikit.tuichat.component.common

import com.obtara.common.base.intf.IUiState

class AddCommonMessageUIState : IUiState
