/*
 * Carries the nullable sign string of a recharge pay order response, decoded with
 * kotlinx.serialization and written to a Parcel as a single string.
 */
package com.obtara.picapica.pay.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RechargePayOrderResp(
    val sign: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.sign)
    }

    companion object CREATOR : Parcelable.Creator<RechargePayOrderResp> {
        /**
         * Reads back the single string written by writeToParcel, so a null sign stays null.
         */
        override fun createFromParcel(parcel: Parcel): RechargePayOrderResp {
            return RechargePayOrderResp(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RechargePayOrderResp?> {
            return arrayOfNulls(size)
        }
    }

}
