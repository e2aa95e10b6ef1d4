/*
 * Fills MomentItemView's message-service field: inject looks up a SerializationService, casts the
 * target to MomentItemView, and resolves the "/message/message_service" route through ARouter,
 * storing the result or null in iMessageService.
 */
package com.obtara.picapica.moment.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

class `MomentItemView$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MomentItemView
        substitute.iMessageService =  ARouter.getInstance().build("/message/message_service").navigation() as IMessageService?
    }
}
