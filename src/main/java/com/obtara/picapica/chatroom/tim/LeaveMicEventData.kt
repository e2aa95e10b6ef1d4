/*
 * Holds the id of a user leaving a mic, so it can travel as a kotlinx-serialization payload or
 * inside an Android Parcel.
 */
package com.obtara.picapica.chatroom.tim

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LeaveMicEventData(
    val userId: Int
) : Parcelable {
    /**
     * Reads the single int in the same order writeToParcel writes it, so any new field must be
     * added to both together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaveMicEventData> {
        override fun createFromParcel(parcel: Parcel): LeaveMicEventData {
            return LeaveMicEventData(parcel)
        }

        override fun newArray(size: Int): Array<LeaveMicEventData?> {
            return arrayOfNulls(size)
        }
    }
}
