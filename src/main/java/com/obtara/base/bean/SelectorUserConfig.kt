package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 *
 *  授权的用户的列表配置；enable：是否启用，默认不启用
 *
 */
@Parcelize
@Serializable
data class SelectorUserConfig(
    val enable: Boolean = false,
    val users: List<User> = listOf(),
    val tag: String? = null
) : GiftBoxConfig(), Parcelable
