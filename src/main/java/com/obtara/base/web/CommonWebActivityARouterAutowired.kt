/*
 * Fills CommonWebActivity's url, hideTitle and isHalf from the "url", "hide_title" and "half"
 * intent extras, and each keeps its current value when its extra is missing. url also stays
 * unchanged when the intent has no extras.
 */
package com.obtara.base.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CommonWebActivity
    substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
    substitute.hideTitle = substitute.intent.getBooleanExtra("hide_title", substitute.hideTitle)
    substitute.isHalf = substitute.intent.getIntExtra("half", substitute.isHalf)
  }
}
