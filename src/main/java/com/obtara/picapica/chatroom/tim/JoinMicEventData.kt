/*
 * Wraps a single user id as a serializable, Parcelable event payload whose parcel form is just
 * that one int.
 */
package com.obtara.picapica.chatroom.tim

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class JoinMicEventData(
    val userId: Int,
) : Parcelable {
    /**
     * Rebuilds the event from the single int written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<JoinMicEventData> {
        override fun createFromParcel(parcel: Parcel): JoinMicEventData {
            return JoinMicEventData(parcel)
        }

        override fun newArray(size: Int): Array<JoinMicEventData?> {
            return arrayOfNulls(size)
        }
    }
}
