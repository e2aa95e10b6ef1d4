/*
 * Bundles four request states into one IUiState value; as a data class, copy() can replace one
 * field while keeping the other three unchanged.
 */
package com.obtara.login.profile

import com.obtara.common.base.intf.IUiState
import com.obtara.login.state.CheckContentRiskState
import com.obtara.login.state.GetPresetProfileState
import com.obtara.login.state.UpdateUserInfoState
import com.obtara.login.state.UploadAvatarState

data class LoginProfileUIState(
    val getPresetProfileState: GetPresetProfileState,
    val updateUserInfoState: UpdateUserInfoState,
    val uploadAvatarState: UploadAvatarState,
    val checkContentRiskState: CheckContentRiskState,
) : IUiState
