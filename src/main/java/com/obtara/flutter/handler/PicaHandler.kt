/*
 * Reads and updates a group's do-not-disturb option for Flutter through the message service that
 * ARouter resolves. Both methods expect the group id under id. Replies are maps holding id and
 * disturb, and disturb is always sent as a string.
 */
package com.obtara.flutter.handler

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IMessageService
import io.flutter.plugin.common.MethodChannel

object PicaHandler {

    const val KEY_ID = "id"
    const val KEY_DISTURB = "disturb"
    /**
     * 获取皮卡丘配置，目前只有群免打扰
     */
    fun getPicaConfig(arguments: Any, result: MethodChannel.Result) {
        if (arguments !is Map<*, *>) return
        try {
            // A missing or non-string id throws here, and the catch below only logs it.
            val groupId = arguments[KEY_ID] as String
            val iMessageService = ARouter.getInstance().navigation(IMessageService::class.java)
            iMessageService.getGroupMessageRectOpt(groupId, succeed = {
                val map = mapOf(KEY_ID to groupId, KEY_DISTURB to it.toString())
                result.success(map)
            })
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新皮卡丘配置，目前只有群免打扰
     */
    fun updateDisturb(arguments: Any, result: MethodChannel.Result) {
        if (arguments !is Map<*, *>) return
        try {
            val groupId = arguments[KEY_ID] as String
            val disturb = arguments[KEY_DISTURB] as String
            val iMessageService = ARouter.getInstance().navigation(IMessageService::class.java)
            // disturb arrives as a string and is parsed to Int. Non-numeric text throws
            // NumberFormatException, which the catch below logs.
            iMessageService.setGroupMessageRectOpt(groupId, disturb.toInt(), succeed = object : (Boolean, String)->Unit {
                override fun invoke(success: Boolean, errorMessage: String) {
                    // On success the inputs are echoed back. On failure the reply holds only
                    // message and is still delivered through success.
                    if (success) {
                        val retMap = mapOf(KEY_ID to groupId, KEY_DISTURB to disturb)
                        result.success(retMap)
                    }else {
                        val retMap = mapOf("message" to errorMessage)
                        result.success(retMap)
                    }
                }
            })
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
