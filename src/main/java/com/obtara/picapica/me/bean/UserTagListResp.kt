/*
 * Serializable response holding preset and user tag lists, each defaulting to an empty list when
 * absent from the input.
 */
package com.obtara.picapica.me.bean

import com.obtara.base.bean.UserTag
import kotlinx.serialization.Serializable

@Serializable
data class UserTagListResp(
    var presetTags: MutableList<PresetTag> = ArrayList(),// 预设标签
    var userTags: MutableList<UserTag> = ArrayList(),// 用户标签
)
