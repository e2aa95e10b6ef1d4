/*
 * Is either INIT or SUCCEED holding the PresetProfileBean; these are its only two states.
 */
package com.obtara.login.state

import com.obtara.login.bean.PresetProfileBean

sealed class GetPresetProfileState {
    object INIT : GetPresetProfileState()
    data class SUCCEED(val presetProfileBean: PresetProfileBean) : GetPresetProfileState()
}
