/*
 * Serializable profile response with the user, games, pictures, tags and optional extras, plus a
 * helper that turns expandTags keys into icon strings.
 */
package com.obtara.base.bean

import com.obtara.base.manager.AppConfigManager
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding; user, games, pictures and tags are required.
 */
@Serializable
data class UserInfoResp (
    val user: User,
    var games: ArrayList<UserGame>,
    var pictures: ArrayList<UserPicture>,
    var tags: List<UserTag>,
    var room: SimpleRoom? = null,
    var indexTabs: List<TabBean>? = null,
    var coins: Int = 0,
    var diamond: Int = 0,
    var isFriend: Boolean = false, //是否好友
    var bindAccounts: BindAccount? = null,
    var isDestroy: Boolean = false, //是否注销
    var couple: CoupleResp? = null, //是否是情侣
    var isIdentityAuth: Boolean = false, //是否身份认证
    var expandTags:List<String>? = null
)   {
    fun getTagList(): List<String> {
        val strings = arrayListOf<String>()
        // A null expandTags yields an empty list; otherwise each key is mapped in order, so
        // duplicate keys give duplicate icons.
        expandTags?.mapTo(strings) {
            AppConfigManager.getTagIcon(it)
        }
        return strings
    }
}
