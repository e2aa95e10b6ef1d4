/*
 * Serializable chat profile with default field values, which can be built from the logged-in
 * account plus tags supplied by the caller.
 */
package com.obtara.base.bean

import com.obtara.base.manager.AccountManager
import kotlinx.serialization.Serializable

@Serializable
class ChatUser {
    var id: Int = 0
    var nickname: String = ""
    var avatar: String = ""
    var age: Int = 18
    var gender: Int = -1
    var level: Int = 0
    var tags: List<String> = emptyList()

    companion object{
        // Returns null when either the account info or its user is missing; otherwise it copies
        // the profile fields and attaches myTags as given.
        fun fromMe(myTags: List<String>): ChatUser?{
            val userInfo = AccountManager.getUserInfo()?:return null
            val user = userInfo.user?:return null
            return ChatUser().apply {
                id=user.id.toInt()
                nickname = user.nickname
                // Only the small avatar variant is kept.
                avatar = user.avatar.small
                age = user.age
                gender = user.gender
                level = user.level
                tags = myTags
            }
        }
    }
}
