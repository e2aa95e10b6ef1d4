/*
 * Holds the string names shared with the Flutter side and listens for events Flutter sends to
 * native code. registerEvent subscribes to EVENT_TO_NATIVE through FlutterBoost; when the
 * arguments are a map whose picaAction is selectImage, it wraps the whole map in a
 * ChooseImageEvent and passes it to sendEvent.
 */
package com.obtara.flutter

import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.obtara.common.event.sendEvent
import com.obtara.flutter.event.ChooseImageEvent

object FlutterEventHelper {
    const val EVENT_TO_FLUTTER = "eventToFlutter"
    const val EVENT_TO_NATIVE = "eventToNative"
    const val KEY_MODULE = "module"
    const val KEY_PICA_ACTION = "picaAction"
    const val KEY_DATA = "data"

    const val KEY_URL = "url"

    const val KEY_KEY = "key"

    const val PICA_METHOD_CHANNEL = "pica_method_channel"

    /**
     * 选择图片
     */
    const val ACTION_SELECT_IMAGE = "selectImage"


    fun registerEvent(){
        // FlutterInit.init calls this after FlutterBoost setup; arguments that are not a map, or
        // that carry any other action, are ignored.
        FlutterBoost.instance()
            .addEventListener(EVENT_TO_NATIVE, EventListener { name, arguments ->
                if(arguments is Map<*, *> && ACTION_SELECT_IMAGE == arguments[KEY_PICA_ACTION]) {
                    sendEvent(ChooseImageEvent(arguments))
                }
            })
    }
}
