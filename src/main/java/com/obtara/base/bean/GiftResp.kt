/*
 * Wraps an optional GiftBean so it can go through both JSON and a Parcel, with the Parcel form
 * written by hand. writeToParcel puts an int presence flag first, followed by the gift's own data.
 * CREATOR reads them back in that same order.
 */
package com.obtara.base.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class GiftResp(
    val gift: GiftBean? = null,
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the gift itself
        if (gift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gift.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftResp> {
            override fun createFromParcel(parcel: Parcel): GiftResp {
                // Reading must mirror writeToParcel exactly: a flag of 0 gives a null gift, and
                // any other value hands the remaining bytes to GiftBean's creator.
                return GiftResp(if (parcel.readInt() == 0) null else parcelableCreator<GiftBean>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GiftResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
