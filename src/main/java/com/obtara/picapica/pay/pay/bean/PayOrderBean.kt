/*
 * Holds one payment order's fields, read from JSON and passed between Android components as a
 * Parcelable. For Gson the JSON key "package" maps to packageValue, and the parcel writes and
 * reads all seven fields in constructor order.
 */
package com.obtara.picapica.pay.pay.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PayOrderBean(
        var prepayId:String? = null,
        var partnerId:String?=null,
        var timeStamp:String?=null,
        var nonceStr:String?=null,
        @SerializedName("package")
        var packageValue:String?=null,
        var sign:String?=null,
        val tag:String? = null
): Parcelable{

    override fun describeContents() = 0

    /**
     * Field order here must match the argument order in createFromParcel; adding a field means
     * changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(prepayId)
        writeString(partnerId)
        writeString(timeStamp)
        writeString(nonceStr)
        writeString(packageValue)
        writeString(sign)
        writeString(tag)
    }

    class Creator : Parcelable.Creator<PayOrderBean> {
        override fun createFromParcel(parcel: Parcel): PayOrderBean = PayOrderBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )
        /**
         * Lets the platform create arrays of this type when unparcelling lists.
         */
        override fun newArray(size: Int): Array<PayOrderBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayOrderBean> = Creator()
    }

}
