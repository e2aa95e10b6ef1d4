/*
 * Serializable wrapper that holds a single payload under the key moment.
 */
package com.obtara.picapica.moment.bean

import kotlinx.serialization.Serializable

@Serializable
data class BaseMomentResp<T>(val moment: T)
