/*
 * Empty UI state type for the magic gift rule screen.
 */
package com.obtara.picapica.message.gift.rule

import com.obtara.common.base.intf.IUiState

class MagicGiftRuleUIState : IUiState
