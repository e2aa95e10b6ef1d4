/*
 * Copies string extras from the launching intent into the matching fields of a
 * BasePayDialogActivity. It runs when the activity calls ARouter inject in onCreate, so the fields
 * are set before the activity reads them to build its pay dialog config.
 */
package com.obtara.picapica.pay.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's fields from the intent extras; ARouter finds this class by its name.
 */
class `BasePayDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t: BasePayDialogActivity = target as BasePayDialogActivity
        // Each field falls back to its current value, both when there are no extras at all and
        // when a key is missing. For example, an intent without "room_id" leaves roomId at null.
        t.enterSource = if (t.intent.extras == null) t.enterSource else t.intent.extras!!.getString("enter_source",
                t.enterSource)
        t.roomId = if (t.intent.extras == null) t.roomId else t.intent.extras!!.getString("room_id", t.roomId)
        t.roomTitle = if (t.intent.extras == null) t.roomTitle else t.intent.extras!!.getString("room_title",
                t.roomTitle)
        t.roomMode = if (t.intent.extras == null) t.roomMode else t.intent.extras!!.getString("room_mode", t.roomMode)
        t.roomLabel = if (t.intent.extras == null) t.roomLabel else t.intent.extras!!.getString("room_label",
                t.roomLabel)
        // The extra key here is "pay_tag", not "tag".
        t.tag = if (t.intent.extras == null) t.tag else t.intent.extras!!.getString("pay_tag", t.tag)
    }
}
