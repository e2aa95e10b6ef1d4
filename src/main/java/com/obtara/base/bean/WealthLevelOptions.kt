/*
 * Carries three optional integer wealth-level fields, each null by default, that can be passed as
 * a Parcelable or serialized.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class WealthLevelOptions(
    val interval: Int? = null,
    val level: Int? = null,
    val start: Int? = null

) : Parcelable
