/*
 * Holds an audience count and the audiences to show, serializable with kotlinx.serialization and
 * passable through an Android Parcel, where the constructor must read fields in the order
 * writeToParcel writes them.
 */
package com.obtara.picapica.chatroom.tim

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAudienceEventData(
    val audienceCount: Int,
    val audiences: List<ShownAudience>
) : Parcelable {
    /**
     * Reads the count first, then the typed list, and uses an empty list when the parcel yields
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(ShownAudience.CREATOR) ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(audienceCount)
        // Must come after the count to match the constructor's read order.
        parcel.writeTypedList(audiences)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateAudienceEventData> {
        override fun createFromParcel(parcel: Parcel): UpdateAudienceEventData {
            return UpdateAudienceEventData(parcel)
        }

        override fun newArray(size: Int): Array<UpdateAudienceEventData?> {
            return arrayOfNulls(size)
        }
    }
}
