/*
 * Tracks a code request through idle, started, succeeded and failed, with no data attached.
 */
package com.obtara.login.state

sealed class GetCodeState {
    object INIT : GetCodeState()
    object START : GetCodeState()
    object SUCCEED : GetCodeState()
    object FAILED : GetCodeState()
}
