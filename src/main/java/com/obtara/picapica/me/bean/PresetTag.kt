/*
 * Holds a category name with its UserTag list, serializable through kotlinx.serialization and
 * passed through Android Parcels by hand: writeToParcel writes the category, a count, then each
 * tag, and Creator reads them back in that same order.
 */
package com.obtara.picapica.me.bean

import android.os.Parcel
import android.os.Parcelable
import com.obtara.base.bean.UserTag
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class PresetTag(var category: String = "", var value: ArrayList<UserTag> = arrayListOf()) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(category)
            // The count goes first so the reader knows how many tags follow; three tags give 3,
            // then three parcelables.
            writeInt(value.size)
            value.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PresetTag> = Creator()
    }

    class Creator : Parcelable.Creator<PresetTag> {
        override fun createFromParcel(parcel: Parcel): PresetTag {
            return parcel.run {
                val category = readString()
                val size = readInt()
                val tags = ArrayList<UserTag?>(size)
                (0 until size).forEach {
                    // Reads tags in the order writeToParcel wrote them.
                    tags.add(readParcelable<UserTag>(PresetTag::class.java.classLoader))
                }
                // Entries are kept exactly as read, including nulls
                @Suppress("UNCHECKED_CAST")
                PresetTag(category!!, tags as ArrayList<UserTag>)
            }
        }

        override fun newArray(size: Int): Array<PresetTag?> {
            return arrayOfNulls(size)
        }
    }
}
