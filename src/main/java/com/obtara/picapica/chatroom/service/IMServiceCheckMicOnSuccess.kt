/*
 * A no-op success callback for the mic check that ignores the bean.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.picapica.chatroom.bean.CheckMicBean

internal object IMServiceCheckMicOnSuccess : (CheckMicBean) -> Unit {
    override fun invoke(bean: CheckMicBean) {
    }
}
