/*
 * Declares the message screen's UI state type, which holds no fields.
 */
package com.obtara.picapica.message

import com.obtara.common.base.intf.IUiState

class MessageUIState : IUiState {

}
