/*
 * The splash screen's UI state carries no fields at all.
 */
package com.obtara.picapica.splash

import com.obtara.common.base.intf.IUiState

class SplashUIState : IUiState
