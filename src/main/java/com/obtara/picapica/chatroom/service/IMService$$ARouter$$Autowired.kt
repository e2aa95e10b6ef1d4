package com.obtara.picapica.chatroom.service

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

// ARouter resolves this injector by its class name, so the name must stay as it is.
class `IMService$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IMService
        // Throws if navigation returns null or an object that is not an IMessageService; target
        // must be an IMService or the cast above throws.
        substitute.iMessageService = ARouter.getInstance().build("/message/message_service").navigation() as IMessageService
    }
}
