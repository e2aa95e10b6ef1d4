/*
 * Carries from and paySensorData strings, writable to a Parcel or through kotlinx.serialization.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SensorsData(
    val from: String, // 来源
    val paySensorData: String,
) : Parcelable
