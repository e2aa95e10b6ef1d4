package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The image urls of an avatar at its three sizes; empty strings when the server leaves one out.
 */
@Parcelize
@Serializable
data class Avatar(val small: String = "", val medium: String = "", val origin: String = "") : Parcelable, java.io.Serializable
