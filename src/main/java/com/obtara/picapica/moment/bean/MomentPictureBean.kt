/*
 * Describes one picture of a moment: original and thumbnail addresses plus pixel width and height.
 * It is serializable and also parcelable by hand, writing the fields in declaration order for
 * Creator to read back in that order into the constructor.
 */
package com.obtara.picapica.moment.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MomentPictureBean(
    var origin: String? = "", // 原图地址
    var thumb: String? = "", // 缩略图地址
    var width: Int = 0, // 图片像素宽度
    var height: Int = 0 // 图片像素高度
): Parcelable {
    override fun describeContents() = 0

    /**
     * A null origin or thumb goes through the Parcel as null and comes back as null, not as the
     * empty-string default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(origin)
        writeString(thumb)
        writeInt(width)
        writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentPictureBean> = Creator()
    }

    class Creator : Parcelable.Creator<MomentPictureBean> {
        override fun createFromParcel(parcel: Parcel): MomentPictureBean {
            return MomentPictureBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the Parcel framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<MomentPictureBean>(size)
    }
}
