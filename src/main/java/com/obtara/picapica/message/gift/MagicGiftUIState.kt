/*
 * Bundles the load, refresh and send statuses into one immutable UI state, so each flow changes
 * independently.
 */
package com.obtara.picapica.message.gift

import com.obtara.common.base.intf.IUiState

data class MagicGiftUIState(
        val loadMagicGiftState: LoadMagicGiftState,
        val refreshMagicGiftState: RefreshMagicGiftState,
        val sendMagicGiftState: SendMagicGiftState
) : IUiState
