/*
 * Three serializable boolean flags, one per kind of linked account.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class BindAccount(
    val phone: Boolean,
    val qq: Boolean,
    val wechat: Boolean
)
