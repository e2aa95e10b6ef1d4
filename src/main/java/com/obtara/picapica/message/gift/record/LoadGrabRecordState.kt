/*
 * Load stages for a grab record; only SUCCEED carries data, the fetched bean, while the rest are
 * singletons.
 */
package com.obtara.picapica.message.gift.record

import com.obtara.picapica.message.bean.GrabGiftRecordBean

sealed class LoadGrabRecordState {
    object INIT : LoadGrabRecordState()
    object START : LoadGrabRecordState()
    data class SUCCEED(val bean: GrabGiftRecordBean) : LoadGrabRecordState()
    object FAILED : LoadGrabRecordState()
}
