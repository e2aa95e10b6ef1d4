/*
 * Whatever the Boolean result, reports groupId as dismissed to the service's external callback
 * when one is set.
 */
package com.obtara.picapica.chatroom.service

class GroupDismissedCallback(private val service: IMService, private val groupId: String) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        service.externalCallback?.onTIMGroupDismissed(groupId)
    }
}
