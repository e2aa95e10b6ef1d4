/*
 * Wraps one covariant result value, serializable by kotlinx and Java serialization.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class BaseResultResp<out T>(
    val result: T
) : java.io.Serializable
