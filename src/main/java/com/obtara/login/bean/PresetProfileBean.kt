/*
 * Bundles lists of preset avatars and nicknames, for kotlinx.serialization and as an Android
 * Parcelable. writeToParcel writes the avatar count, then each avatar through its own
 * writeToParcel, then the nickname list. Creator must read them in exactly that order, since
 * Parcel fields carry no names.
 */
package com.obtara.login.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PresetProfileBean(
        var avatar: List<PresetAvatar> = emptyList(),
        var nickname: List<String> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresetProfileBean> = Creator()
    }

    class Creator : Parcelable.Creator<PresetProfileBean> {
        override fun createFromParcel(parcel: Parcel): PresetProfileBean {
            // The count written first tells how many PresetAvatar records follow. For example, 2
            // means two id/url string pairs come before the nickname list.
            val avatarSize = parcel.readInt()
            val avatar: MutableList<PresetAvatar> = ArrayList(avatarSize)
            for (i in 0 until avatarSize) {
                avatar.add(PresetAvatar.CREATOR.createFromParcel(parcel))
            }
            val nickname = parcel.createStringArrayList()!!
            return PresetProfileBean(avatar = avatar, nickname = nickname)
        }

        override fun newArray(size: Int): Array<PresetProfileBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(avatar.size)
        avatar.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeStringList(nickname)
    }
}
