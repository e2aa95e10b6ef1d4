/*
 * Marker UI state for the web screen that holds no fields.
 */
package com.obtara.base.web

import com.obtara.common.base.intf.IUiState

class CommonWebUIState : IUiState
