/*
 * Fills a PersonalActivity's fields from its launch intent and from ARouter. The user id and entry
 * source come from the intent extras, and the message service comes from its route. An extra that
 * is missing leaves its field at its current value.
 */
package com.obtara.picapica.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

class `PersonalActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // This throws ClassCastException for any other target.
        val target = `object` as PersonalActivity
        // The current field value is the default, so a missing extra keeps 0.
        target.userId = target.intent.getLongExtra("userId", target.userId)
        // The nullable cast means a route without a provider leaves the field null instead of
        // throwing.
        target.iMessageService = ARouter
            .getInstance().build("/message/message_service").navigation() as IMessageService?

        target.referPage = if (target.intent.extras == null) target.referPage else
            target.intent.extras!!.getString("enter_source", target.referPage)
    }
}
