/*
 * Longitude/latitude pair that can pass through Android Parcel, kotlinx serialization and Java
 * serialization.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both coordinates default to -1f when left out.
 */
@Parcelize
@Serializable
data class Location(val lng: Float = -1f, val lat: Float = -1f) :
    Parcelable, java.io.Serializable
