/*
 * Custom message data whose payload is a UserContent holding one User.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

class UserInfoMessage : CustomMessageData<UserContent>()
