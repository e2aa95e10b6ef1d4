/*
 * Carries a wealthPoint, a balance and a GiftBean, and can be sent through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same order: a 0/1 presence flag before
 * each nullable Int, then the gift. The companion CREATOR is how Android finds the Creator.
 */
package com.obtara.picapica.gift.model

import android.os.Parcel
import android.os.Parcelable
import com.obtara.base.bean.GiftBean
import kotlinx.serialization.Serializable

@Serializable
data class GiftBoxSendGiftResp(
    val wealthPoint: Int? = null,
    //余额
    val balance: Int? = null,
    //礼物详细信息
    val gift: GiftBean? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only flag 0. For example, balance 50 writes 1 and then 50, so the
        // reader knows whether a second int follows.
        if (wealthPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wealthPoint)
        }
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        }
        parcel.writeParcelable(gift, flags)
    }

    class Creator : Parcelable.Creator<GiftBoxSendGiftResp> {
        override fun createFromParcel(parcel: Parcel): GiftBoxSendGiftResp {
            val wealthPoint = parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            val balance = parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            // The gift is read last, matching the write order. The class loader of this class is
            // used to resolve GiftBean.
            val gift = parcel.readParcelable<GiftBean>(GiftBoxSendGiftResp::class.java.classLoader)
            return GiftBoxSendGiftResp(wealthPoint, balance, gift)
        }

        override fun newArray(size: Int): Array<GiftBoxSendGiftResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxSendGiftResp> = Creator()
    }

}
