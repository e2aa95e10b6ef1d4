/*
 * Holds a gift-box configuration response (gift tabs, balance, wealth points and a first-recharge
 * flag) that is marked @Serializable and is also written to and read from Android Parcels by hand.
 * Each nullable field is written as a presence int (0 for absent, 1 for present) followed by its
 * value, and each list as a presence flag, a size, then its elements. The outer writer streams
 * every TabItem inline, and the outer Creator reads them back through TabItem.CREATOR, so writer
 * and reader must keep the same field order.
 */
package com.obtara.picapica.gift.model

import android.os.Parcel
import android.os.Parcelable
import com.obtara.base.bean.GiftBean
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class GiftBoxConfigResp(
    val groups: List<TabItem>? = null,
    val balance: Int? = null,
    val wealthPoint: Int? = null,
    val isFirstRecharge: Boolean? = null,
) : Parcelable {
    @Serializable
    data class TabItem(
        val gifts: List<GiftBean>? = null,
        val groupId: Int? = null,
        val type: String? = null,
        val title: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match TabItem.Creator.createFromParcel exactly, or the reader
         * would take a flag for a value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (gifts == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(gifts.size)
                for (i in gifts) {
                    // writeParcelable stores each gift's class name, so the reader restores it
                    // with readParcelable and a class loader.
                    dest.writeParcelable(i, flags)
                }
            }
            if (groupId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(groupId)
            }
            // writeString encodes null itself, so strings need no presence flag.
            dest.writeString(type)
            dest.writeString(title)
        }

        class Creator : Parcelable.Creator<TabItem> {
            override fun createFromParcel(parcel: Parcel): TabItem {
                @Suppress("UNCHECKED_CAST")
                val gifts = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The list is built from nullable GiftBean because readParcelable returns a
                    // nullable value, then cast.
                    buildList<GiftBean?> {
                        repeat(size) {
                            add(parcel.readParcelable(TabItem::class.java.classLoader))
                        }
                    } as List<GiftBean>
                }
                val groupId = if (parcel.readInt() == 0) null else parcel.readInt()
                val type = parcel.readString()
                val title = parcel.readString()
                return TabItem(
                    gifts = gifts,
                    groupId = groupId,
                    type = type,
                    title = title,
                )
            }

            override fun newArray(size: Int): Array<TabItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TabItem> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (groups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groups.size)
            for (i in groups) {
                // Tabs are written with no class-name header, so the reader must call
                // TabItem.CREATOR directly instead of readParcelable.
                i.writeToParcel(dest, flags)
            }
        }
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(balance)
        }
        if (wealthPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wealthPoint)
        }
        if (isFirstRecharge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // compareTo(false) gives 1 for true and 0 for false, and the reader turns any nonzero
            // int back into true.
            dest.writeInt(isFirstRecharge.compareTo(false))
        }
    }

    class Creator : Parcelable.Creator<GiftBoxConfigResp> {
        override fun createFromParcel(parcel: Parcel): GiftBoxConfigResp {
            // A null groups field leaves just 0 in the parcel, while two tabs leave 1, then 2,
            // then both tab bodies.
            val groups = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                buildList<TabItem> {
                    repeat(size) {
                        add(TabItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val balance = if (parcel.readInt() == 0) null else parcel.readInt()
            val wealthPoint = if (parcel.readInt() == 0) null else parcel.readInt()
            val isFirstRecharge = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return GiftBoxConfigResp(
                groups = groups,
                balance = balance,
                wealthPoint = wealthPoint,
                isFirstRecharge = isFirstRecharge,
            )
        }

        override fun newArray(size: Int): Array<GiftBoxConfigResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxConfigResp> = Creator()
    }
}
