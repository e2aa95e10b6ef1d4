/*
 * An IUiState for moments with no fields or sub-states.
 */
package com.obtara.picapica.moment.state

import com.obtara.common.base.intf.IUiState

class MomentUIState : IUiState {

}
