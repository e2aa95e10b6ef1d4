/*
 * Models room roles as singleton objects that can be passed in Android parcels or serialized by
 * Kotlin or Java serialization.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class RoomRole : Parcelable, java.io.Serializable {

    @Parcelize
    data object Owner : RoomRole()

    @Parcelize
    data object Audience : RoomRole()

    @Parcelize
    data object Broadcaster : RoomRole()
}
