/*
 * Screen state that holds only the current load phase of interaction notifications.
 */
package com.obtara.picapica.message.notify

import com.obtara.common.base.intf.IUiState

data class InteractNotifyUIState(
    val loadInteractNotifyState: LoadInteractNotifyState
) : IUiState
