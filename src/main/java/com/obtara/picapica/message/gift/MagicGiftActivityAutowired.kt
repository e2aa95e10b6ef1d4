package com.obtara.picapica.message.gift

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name, so the name must stay as it is.
class `MagicGiftActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val target = `object` as MagicGiftActivity

		// No extras keeps groupId as is; with extras, a missing "groupId" key also falls back to
		// the current value.
		target.groupId = when (target.intent.extras == null) {
			true -> target.groupId
			else -> target.intent.extras!!.getString("groupId", target.groupId)
		}
	}
}
