/*
 * Wraps one User as the payload type that UserInfoMessage carries.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.base.bean.User

data class UserContent(val user: User)
