/*
 * Turns a club action custom message into flat fields. parseData decodes the JSON payload into
 * ClubActionMessage, and onProcessCustomMessage copies its data into this bean, using 0 or empty
 * strings for absent values. It takes the buttons either from the per-user entry in
 * cloudCustomData or from the payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.base.manager.AccountManager
import com.obtara.common.ext.jsonToObj

class ClubActionMessageBean(
    var actionId: Int = 0,

    var clubId: String = "",

    var clubGroupId: String = "",

    var content: String = "",

    var reContent: String = "",

    var targetUserId: String = "",

    var buttons: List<ButtonAction> = emptyList(),

    /**
     * 云端自定义数据中是否带有按用户区分的按钮
     */
    var hasChanged: Boolean = false
) : BaseCustomMessageBean<ClubActionMessageBean.ClubActionMessage>() {

    override fun parseData(info: String): ClubActionMessage {
        return info.jsonToObj(ClubActionMessage::class.java)
    }

    override fun onProcessCustomMessage(message: ClubActionMessage) {
        // A cloudCustomData string that fails to parse gives null, so the payload buttons are used
        // and the message is still processed.
        val customData: CloudData? = try {
            cloudCustomData.jsonToObj(CloudData::class.java)
        } catch (e: Exception) {
            null
        }

        val clubAction = customData?.clubAction
        // hasChanged is true whenever a clubAction lookup is present, even if it holds no entry
        // for the current user.
        hasChanged = clubAction != null
        actionId = message.data?.actionId ?: 0
        clubId = message.data?.clubId ?: ""
        clubGroupId = message.data?.groupId ?: ""
        content = message.data?.content ?: ""
        reContent = message.data?.reContent ?: ""
        targetUserId = message.data?.targetUserId ?: ""

        // Example: if clubAction maps "42" to a button and the user id is 42, buttons holds only
        // that button. For user 7 the list is empty, and the payload buttons are ignored.
        buttons = if (hasChanged) {
            val uid = AccountManager.getUserId().toString()
            val button = clubAction?.get(uid)
            if (button == null) emptyList()
            else arrayListOf(button)
        } else {
            message.data?.buttons ?: emptyList()
        }
    }

    class ClubActionMessage : CustomMessageData<Content>()

    data class Content(
        val clubId: String = "",
        val groupId: String = "",
        val content: String = "",
        val reContent: String = "",
        val targetUserId: String = "",
        val actionId: Int = 0,
        val buttons: List<ButtonAction> = emptyList()
    )

    data class ButtonAction(
        val action: String = "", // 点击需跳转的地址
        val clickedText: String = "", // 点击按钮之后的文案
        val fontColor: String = "", // #RGB文字色值
        val text: String = "" // 按钮文案
    )
}
