/*
 * Fills a ChatroomFragment's fields from its arguments bundle and looks up message and gift
 * services through ARouter. Each bundle read uses the field's current value as its default, so a
 * missing key leaves the field unchanged. inject needs the arguments bundle to be set first,
 * because arguments!! throws when it is null.
 */
package com.obtara.picapica.chatroom

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IGiftService
import com.obtara.base.provider.IMessageService

class `ChatroomFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = `object` as ChatroomFragment
        // Example: a bundle without roomId returns the current roomId, so the field keeps its
        // value.
        fragment.roomId = fragment.arguments!!.getInt("roomId", fragment.roomId)
        fragment.channelSource = fragment.arguments!!.getString("channel_source", fragment.channelSource)
        fragment.trackSource = fragment.arguments!!.getString("track_source", fragment.trackSource)
        fragment.firstCreate = fragment.arguments!!.getBoolean("is_first_create", fragment.firstCreate)
        // The cast targets a nullable type, so a null result from navigation leaves the field null
        // instead of throwing.
        fragment.iMessageService = ARouter.getInstance().build("/message/message_service").navigation() as IMessageService?
        fragment.iGiftService = ARouter.getInstance().build("/gift/gift_service").navigation() as IGiftService?
    }
}
