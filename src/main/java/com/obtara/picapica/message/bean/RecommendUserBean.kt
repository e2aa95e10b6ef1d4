/*
 * Holds one page of recommended users, a flag for whether more pages exist, and a tid string. It
 * can be serialized with kotlinx.serialization or passed through Android Parcels, and the private
 * constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.obtara.picapica.message.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RecommendUserBean(
    val hasMore:Boolean = false, //是否还有更多
    val items:List<RecommendUserItem> = emptyList(),//推荐用户列表
    val tid:String = ""
) : Parcelable {


    /**
     * Reads hasMore as an int where any nonzero value means true, then a count followed by that
     * many items, then tid; a null tid throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        mutableListOf<RecommendUserItem>().apply {
            val itemCount = parcel.readInt()
            repeat(itemCount) {
                add(RecommendUserItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(tid)
    }

    override fun describeContents(): Int {
        return 0
}

companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecommendUserBean> = object : Parcelable.Creator<RecommendUserBean> {
        override fun createFromParcel(parcel: Parcel) = RecommendUserBean(parcel)
        override fun newArray(size: Int): Array<RecommendUserBean?> = arrayOfNulls(size)
    }
}}
