/*
 * Label and integer value pair that can be serialized or passed as an Android Parcelable; both
 * fields default to null.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NumberOptions(
    val label: String? = null,
    val value: Int? = null
) : Parcelable
