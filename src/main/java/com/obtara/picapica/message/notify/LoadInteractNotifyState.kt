/*
 * Models the stages of loading interaction notifications as a closed set of states; only SUCCEED
 * carries the loaded bean.
 */
package com.obtara.picapica.message.notify

import com.obtara.picapica.message.bean.InteractNotifyBean

sealed class LoadInteractNotifyState {
    object INIT : LoadInteractNotifyState()
    object START : LoadInteractNotifyState()
    object END : LoadInteractNotifyState()
    object FAILED : LoadInteractNotifyState()
    data class SUCCEED(val bean : InteractNotifyBean): LoadInteractNotifyState()
}
