/*
 * Holds one selectable user entry with an avatar, an optional description and a mutable selection
 * flag, and can be sent through an Android Parcel. showDesc and showSelected derive display state
 * from these fields. The write order (long, string, string, int) must match
 * Creator.createFromParcel.
 */
package com.obtara.picapica.gift.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GiftBoxUserBean(
    //用户userId
    val userId: Long = -1,
    //用户头像
    val avatarUrl: String,
    //描述
    val desc: String?,
    //是否选中
    var isSelected: Boolean = false,
) : Parcelable {

    fun showDesc(): Boolean {
        return !desc.isNullOrEmpty()
    }

    fun showSelected(): Boolean {
        // Selection only counts when a description shows. For example, isSelected true with desc
        // "" returns false.
        return showDesc() && isSelected == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(avatarUrl)
        parcel.writeString(desc)
        // The Boolean is stored as 1 or 0. On reading, any nonzero value becomes true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftBoxUserBean> {
        override fun createFromParcel(parcel: Parcel): GiftBoxUserBean {
            return GiftBoxUserBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftBoxUserBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxUserBean> = Creator()
    }

}
