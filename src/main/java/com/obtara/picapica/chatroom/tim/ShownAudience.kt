/*
 * Holds one audience member's id, nickname and avatar, and can be serialized with kotlinx or
 * passed through Android Parcels. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.obtara.picapica.chatroom.tim

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShownAudience(val userId: Int, val nickname: String, val avatar: String) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and turns a null string into an
     * empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShownAudience> {
        override fun createFromParcel(parcel: Parcel): ShownAudience {
            return ShownAudience(parcel)
        }

        override fun newArray(size: Int): Array<ShownAudience?> {
            return arrayOfNulls(size)
        }
    }
}
