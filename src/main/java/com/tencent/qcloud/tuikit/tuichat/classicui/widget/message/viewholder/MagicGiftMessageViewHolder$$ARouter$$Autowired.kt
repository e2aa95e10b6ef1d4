/*
 * Fills the injected fields of MagicGiftMessageViewHolder: inject casts its argument to that
 * holder and assigns iMessageService from the ARouter route /message/message_service.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

// ARouter looks this class up by name: target class name + "$$ARouter$$Autowired"
class `MagicGiftMessageViewHolder$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    `target` as MagicGiftMessageViewHolder
    // Casting to the nullable type means a null navigation result leaves the field null instead of
    // throwing.
    target.iMessageService =
        ARouter.getInstance().build("/message/message_service").navigation() as IMessageService?
  }
}
