/*
 * Copies the "url" argument into CommonWebFragment's url field, keeping the current value when the
 * key is absent. The arguments must be non-null because they are dereferenced with !!.
 */
package com.obtara.base.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CommonWebFragment
    substitute.url = substitute.arguments!!.getString("url", substitute.url) ?: substitute.url
  }
}
