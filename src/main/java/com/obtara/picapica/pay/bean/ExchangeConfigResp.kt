/*
 * Holds an exchange configuration (a balance, its display text and a list of coin-to-diamond
 * options) that kotlinx.serialization can decode and Android can pass between components as a
 * Parcelable. Each writeToParcel writes fields in declaration order, and the matching Creator
 * reads them back in that same order, so both sides must change together. The outer object writes
 * and reads its list by handing each element to the item's own writeToParcel and CREATOR.
 */
package com.obtara.picapica.pay.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ExchangeConfigResp(
    val balance: Int? = null,
    val formatBalance: String? = null,
    val exchangeOptions: List<ExchangeOptionsItem>? = null
) : Parcelable {
    @Serializable
    data class ExchangeOptionsItem(
        val id: Int? = null,
        val coin: Int? = null,
        val diamond: Int? = null,
        val selected: Boolean? = null
    ) : Parcelable {

        override fun describeContents() = 0

        // Each nullable value is written as a presence flag followed by the value itself
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (id == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.id)
            }
            if (coin == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.coin)
            }
            if (diamond == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.diamond)
            }
            if (selected == null) dest.writeInt(0) else {
                dest.writeInt(1)
                // The Boolean is stored as the int 1 or 0, and the reader turns any non-zero int
                // back into true.
                dest.writeInt(if (this.selected) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<ExchangeOptionsItem> {
            /**
             * Kotlin evaluates arguments left to right, so each flag is read just before its
             * value; ints 1, 5, 0, … give id = 5 and coin = null.
             */
            override fun createFromParcel(source: Parcel) = ExchangeOptionsItem(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ExchangeOptionsItem>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExchangeOptionsItem> = Creator()
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (balance == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.balance)
        }
        // writeString can carry null by itself, so this field needs no presence flag and
        // readString returns it as written.
        dest.writeString(this.formatBalance)
        if (exchangeOptions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many items to read; flag
            // 1 with count 0 gives an empty, non-null list.
            dest.writeInt(exchangeOptions.size)
            exchangeOptions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ExchangeConfigResp> {
        override fun createFromParcel(source: Parcel) = ExchangeConfigResp(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<ExchangeOptionsItem>(size).apply {
                    repeat(size) {
                        add(ExchangeOptionsItem.CREATOR.createFromParcel(source))
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ExchangeConfigResp>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeConfigResp> = Creator()
    }
}
