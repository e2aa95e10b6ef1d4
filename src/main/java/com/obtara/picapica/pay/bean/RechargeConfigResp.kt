/*
 * Carries a recharge configuration reply (balance, its display text, pay methods and recharge
 * options) that kotlinx.serialization can decode and that Android can pass between components as a
 * Parcelable. Each nullable value goes into the parcel after an int flag: 1 when present, 0 when
 * null. Lists also write their size. The Creator classes read the values back in the same order,
 * so writeToParcel and createFromParcel must be changed together.
 */
package com.obtara.picapica.pay.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class RechargeConfigResp(
    val balance: Int? = null,
    val formatBalance: String? = null,
    val payMethods: List<RechargePayWayItemBean>? = null,
    val rechargeOptions: List<RechargeOptionsItem>? = null,
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a real static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeConfigResp> = Creator()
    }

    class Creator : Parcelable.Creator<RechargeConfigResp> {
        override fun createFromParcel(source: Parcel): RechargeConfigResp {
            // Arguments are read in constructor order. A null payMethods list reads flag 0 and
            // yields null without reading a size. An empty list reads 1 and then 0 and yields an
            // empty list.
            return RechargeConfigResp(
                source.run { if (readInt() != 0) readInt() else null },
                source.readString(),
                source.run { if (readInt() != 0) List(readInt()) { parcelableCreator<RechargePayWayItemBean>().createFromParcel(this) } else null },
                source.run { if (readInt() != 0) List(readInt()) { RechargeOptionsItem.CREATOR.createFromParcel(this) } else null }
                )
        }

        override fun newArray(size: Int): Array<RechargeConfigResp?> {
            return arrayOfNulls(size)
        }

    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            balance  ?.let {
                writeInt(1)
                writeInt(balance)
            } ?: writeInt (0)
            
            writeString(formatBalance)
            // Items are written one after another with no flag per item, so the reader builds
            // exactly size items and each item must read back what it wrote.
            payMethods  ?.let {
                writeInt(1)
                writeInt(it.size)
                for (bean in it) {
                    bean.writeToParcel(this, flags)
                }
            } ?: writeInt (0)
            
            rechargeOptions  ?.let {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt (0)
            
            
        }
    }
    
    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    
    @Serializable
    data class RechargeOptionsItem(
        val id: String? = null,
        val rmb: Float? = null,
        val diamond: Int? = null,
        val selected: Boolean? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RechargeOptionsItem> = Creator()
        }

        class Creator : Parcelable.Creator<RechargeOptionsItem> {
            override fun createFromParcel(source: Parcel): RechargeOptionsItem {
                // Here id comes first with no flag, because writeString stores a null string on
                // its own.
                return RechargeOptionsItem(
                    source.readString(),
                    source.run { if (readInt() != 0) readFloat() else null },
                    source.run { if (readInt() != 0) readInt() else null },
                    source.run { if (readInt() != 0) readInt() != 0 else null }
                )
            }
    
            override fun newArray(size: Int): Array<RechargeOptionsItem?> {
                return arrayOfNulls(size)
            }
    
        }
    
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(id)
                rmb  ?.let {
                    writeInt(1)
                    writeFloat(rmb)
                } ?: writeInt (0)
                
                diamond  ?.let {
                    writeInt(1)
                    writeInt(diamond)
                } ?: writeInt (0)
                
                // A Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and null
                // writes only 0.
                selected  ?.let {
                    writeInt(1)
                    writeInt(if (selected) 1 else 0)
                } ?: writeInt (0)
                
                
            }
        }
    
        override fun describeContents(): Int {
            return 0
        }
    }
}
