/*
 * Province code and name, usable with Parcel, kotlinx serialization and Java serialization; both
 * fields default to empty.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Province(
    val code: String = "",
    val name: String = ""
) : Parcelable, java.io.Serializable
