/*
 * Holds an optional list of combo items, each an optional integer value with an optional
 * description, and can be both serialized and parcelled. Both classes write their fields to a
 * Parcel by hand, and their CREATOR fields read them back in the same order. The outer bean hands
 * each item's writing and reading to the inner class.
 */
package com.obtara.picapica.gift.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ComboConfigBean(val list: List<ComboItemBean>? = null) : Parcelable {

    @Serializable
    data class ComboItemBean(val value: Int?, val desc: String?) : Parcelable {
        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable value is written as a presence flag followed by the value
            val value = this.value
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
            parcel.writeString(this.desc)
        }

        class Creator : Parcelable.Creator<ComboItemBean> {
            /**
             * The flag is read first, and the value only when the flag is non-zero, matching
             * writeToParcel; value 5 with desc "x" is stored as ints 1, 5, then the string.
             */
            override fun createFromParcel(parcel: Parcel) = ComboItemBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<ComboItemBean?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField turns CREATOR into a static field, which Android's Parcel reads when it
             * recreates the object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ComboItemBean> = Creator()
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable list is written as a presence flag, then its size and items
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ComboConfigBean> {
        override fun createFromParcel(parcel: Parcel): ComboConfigBean {
            // A null list (flag 0) and an empty list (flag 1, size 0) stay distinct; two items are
            // stored as 1, 2, then each item's fields.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<ComboItemBean>(size)
                repeat(size) {
                    items.add(ComboItemBean.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return ComboConfigBean(list)
        }

        override fun newArray(size: Int): Array<ComboConfigBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComboConfigBean> = Creator()
    }
}
