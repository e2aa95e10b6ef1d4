/*
 * Fills GrabMagicGiftRecordActivity's route argument. inject reads the Long extra "magicGiftId"
 * from the activity's intent into giftId and keeps the current value when the extra is absent.
 */
package com.obtara.picapica.message.gift.record

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按 "类名$$ARouter$$Autowired" 查找注入类
class `GrabMagicGiftRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // 获取ARouter的序列化服务
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // 从 Intent 中注入礼物id，未传时保留原值
        val substitute = target as GrabMagicGiftRecordActivity
        substitute.giftId = substitute.intent.getLongExtra("magicGiftId",substitute.giftId)
    }
}
