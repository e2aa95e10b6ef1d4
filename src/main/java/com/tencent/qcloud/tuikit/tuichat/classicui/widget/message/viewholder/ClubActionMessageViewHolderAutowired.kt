/*
 * Sets the holder's iMessageService from the "/message/message_service" route. It casts the
 * navigation result to IMessageService, and the holder calls this through ARouter from its init
 * block.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

/**
 * Injects the routed services into the holder; ARouter finds it by its class name.
 *
 * @see ClubActionMessageViewHolder
 */
class `ClubActionMessageViewHolder$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Passing any object other than a ClubActionMessageViewHolder throws ClassCastException here.
    val substitute = `object` as ClubActionMessageViewHolder
    substitute.iMessageService = ARouter.getInstance().build("/message/message_service").navigation() as IMessageService?

  }
}
