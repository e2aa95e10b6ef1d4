/*
 * Holds a SkuItem's optional fields so they can travel as kotlinx serialization data or in an
 * Android Parcel, where writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order.
 */
package com.obtara.base.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SkuItem (
    val desc: String? = null,
    val id: String? = null,
    val name: String? = null,
    val picUrl: String? = null,
    val timeLabel: Int? = null,
    val url: String? = null): Parcelable {

    /**
     * Write order is the parcel layout, desc, id, name, picUrl, timeLabel, url, and reordering it
     * here without changing createFromParcel misreads every later field.
     */
    override  fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(desc)
        writeString(id)
        writeString(name)
        writeString(picUrl)
        // presence flag 1 followed by the value, or a single 0 when absent
        writeInt(timeLabel?.let { writeInt(1); it } ?: 0)
        writeString(url)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SkuItem> {
        /**
         * A timeLabel flag of 0 yields null without reading more, while any other flag reads the
         * next int, so 1 then 5 gives 5.
         */
        override fun createFromParcel(parcel: Parcel): SkuItem = SkuItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SkuItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuItem> = Creator()
    }
}
