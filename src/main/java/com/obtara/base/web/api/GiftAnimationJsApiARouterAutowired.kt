/*
 * Injects the gift service into a GiftAnimationJsApi by resolving the /gift/gift_service route. A
 * target of any other type fails the cast, and a null navigation result leaves the field null.
 */
package com.obtara.base.web.api

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IGiftService

class `GiftAnimationJsApi$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GiftAnimationJsApi
        substitute.iGiftService = ARouter.getInstance().build("/gift/gift_service").navigation() as IGiftService?
    }
}
