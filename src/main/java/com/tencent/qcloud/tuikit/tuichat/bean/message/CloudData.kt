package com.tencent.qcloud.tuikit.tuichat.bean.message

import java.util.HashMap

/**
 * Optional string-keyed maps of gift status codes and club button actions.
 */
data class CloudData(
        var giftStatus : HashMap<String, Int>? = null,
        var clubAction : HashMap<String, ClubActionMessageBean.ButtonAction>? = null
)
