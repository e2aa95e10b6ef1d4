/*
 * Holds one picture's thumb and origin strings, title, size and selection flag, carried via Parcel
 * or kotlinx serialization.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All six properties are constructor parameters, so Parcelize writes each; defaults let
 * deserialization skip absent fields.
 */
@Parcelize
@Serializable
data class UserPicture(
    var thumb: String = "",
    var origin: String = "",
    var title: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var isSelected: Boolean = false
) : Parcelable
