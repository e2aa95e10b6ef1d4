/*
 * Prepares a NewFriendsViewModel for use: inject looks up the serialization service, casts the
 * target, and sets its iMessageService to whatever the "/message/message_service" route navigates
 * to.
 */
package com.obtara.picapica.message.friends

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

class `NewFriendsViewModel$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException when the target is any other type, so this injector
        // only works with NewFriendsViewModel.
        val substitute: NewFriendsViewModel = target as NewFriendsViewModel
        substitute.iMessageService = ARouter.getInstance()
            .build("/message/message_service").navigation() as IMessageService?

    }
}
