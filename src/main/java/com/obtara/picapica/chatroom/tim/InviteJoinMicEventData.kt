/*
 * Carries a user id and mic position, serializable and Parcelable so it can travel in Bundles or
 * Intents; the parcel form is two ints.
 */
package com.obtara.picapica.chatroom.tim

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class InviteJoinMicEventData(
    val userId: Int,
    val micPos: Int,
) : Parcelable {
    /**
     * Reads must follow the order used in writeToParcel: userId first, then micPos.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(micPos)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<InviteJoinMicEventData> {
        override fun createFromParcel(parcel: Parcel): InviteJoinMicEventData {
            return InviteJoinMicEventData(parcel)
        }

        override fun newArray(size: Int): Array<InviteJoinMicEventData?> {
            return arrayOfNulls(size)
        }
    }
}
