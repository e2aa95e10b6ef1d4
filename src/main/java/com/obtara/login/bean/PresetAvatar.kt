/*
 * Holds one preset avatar's id and url, for kotlinx.serialization and as an Android Parcelable.
 * writeToParcel writes id and then url, and Creator reads them back in that same order.
 */
package com.obtara.login.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PresetAvatar(
        var id: String = "",
        var url: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresetAvatar> = Creator()
    }

    class Creator : Parcelable.Creator<PresetAvatar> {
        override fun createFromParcel(parcel: Parcel): PresetAvatar {
            // The reads must follow the order that writeToParcel used. The !! throws if a null
            // string was stored, but the non-null properties never write one.
            return PresetAvatar(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PresetAvatar?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.url)
    }

}
