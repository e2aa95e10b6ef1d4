/*
 * When inject is called on a HomeDistributeDialog, fills its iMessageService field from the
 * "/message/message_service" route through ARouter.
 */
package com.obtara.picapica.home.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService

class `HomeDistributeDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Both casts are hard casts. A target of any other type throws, and so does a route result
        // that is null or not an IMessageService.
        val substitute: HomeDistributeDialog = target as HomeDistributeDialog
        substitute.iMessageService =
            (ARouter.getInstance().build("/message/message_service").navigation() as IMessageService)
    }
}
