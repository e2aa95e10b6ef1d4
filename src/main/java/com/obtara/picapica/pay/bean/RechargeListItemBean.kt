/*
 * Holds one recharge option for JSON decoding and for passing between Android components as a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: id, value, unit,
 * desc, selected. Only selected is mutable.
 */
package com.obtara.picapica.pay.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RechargeListItemBean(
    val id: String? = null,
    val value: Int? = null,
    val unit: String? = null,
    val desc: String? = null,
    var selected: Boolean = false,
) : Parcelable {
    /**
     * Null when value is null; otherwise the number as text, e.g. 30 gives "30".
     */
    val valueStr get() = value?.toString()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        // A presence flag precedes the nullable value
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        parcel.writeString(this.unit)
        parcel.writeString(this.desc)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (this.selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RechargeListItemBean> {
        override fun createFromParcel(parcel: Parcel): RechargeListItemBean {
            // The arguments are read in the order they were written; the first readInt is the
            // presence flag, and a 0 yields a null value.
            return RechargeListItemBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RechargeListItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
