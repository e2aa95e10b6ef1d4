/*
 * Injects SettingsActivity's routed dependency. inject casts its argument to SettingsActivity,
 * then looks up the IMessageService by its ARouter path and assigns it to the activity's field.
 */
package com.obtara.picapica.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

class `SettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as SettingsActivity
        // The cast is to a nullable type, so an empty lookup leaves the field null instead of
        // throwing.
        target.iMessageService = ARouter.getInstance().build("/message/message_service").navigation().let { it as IMessageService? }
    }
}
