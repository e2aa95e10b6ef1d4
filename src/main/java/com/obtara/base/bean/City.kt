/*
 * Holds a city code and name, transferable by Parcel, kotlinx or Java serialization.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class City(val code: String = "", val name: String = ""): Parcelable, java.io.Serializable
