/*
 * Copies launch-intent extras into a ChatroomActivity's public fields through ARouter's ISyringe
 * injection hook. The inject method casts the target, then reads roomId, channel_source and
 * track_source, and each field keeps its current value when its extra is absent.
 */
package com.obtara.picapica.chatroom

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatroomActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ChatroomActivity

        //The field of target object for annotation.
        substitute.roomId = substitute.intent.getIntExtra("roomId", substitute.roomId)
        // Without an extras bundle the field is left as it is; otherwise getString falls back to
        // the field's current value as the default.
        substitute.channelSource = (if (substitute.intent.extras == null) substitute.channelSource else substitute.intent.extras?.getString("channel_source", substitute.channelSource))!!
        substitute.trackSource = (if (substitute.intent.extras == null) substitute.trackSource else substitute.intent.extras?.getString("track_source", substitute.trackSource))!!
    }
}
