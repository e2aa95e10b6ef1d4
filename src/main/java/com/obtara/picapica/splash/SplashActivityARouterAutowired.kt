/*
 * Fills SplashActivity's iMessageService by resolving the route "/message/message_service" through
 * ARouter when inject is called with the activity.
 */
package com.obtara.picapica.splash

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

class `SplashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SplashActivity
        // The nullable cast gives null when nothing resolves, but throws if a different type is
        // returned.
        substitute.iMessageService = ARouter.getInstance().build("/message/message_service").navigation() as IMessageService?
    }
}
