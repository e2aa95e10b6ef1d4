/*
 * Screen state that holds only the current grab record load stage.
 */
package com.obtara.picapica.message.gift.record

import com.obtara.common.base.intf.IUiState

data class GrabMagicGiftRecordUIState(
    val loadGrabRecordState: LoadGrabRecordState
) : IUiState
