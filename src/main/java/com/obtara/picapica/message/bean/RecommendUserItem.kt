/*
 * Pairs a possibly null User with a list of tag strings, and can be serialized with
 * kotlinx.serialization or passed through Android Parcels; parseTagsToUrls maps each tag through
 * AppConfigManager.getTagIcon.
 */
package com.obtara.picapica.message.bean

import android.os.Parcel
import android.os.Parcelable
import com.obtara.base.bean.User
import com.obtara.base.manager.AppConfigManager
import kotlinx.serialization.Serializable

@Serializable
data class RecommendUserItem(
    val user: User? = null,
    val expandTags: List<String> = emptyList()
) : Parcelable {
    /**
     * Works on the tagList argument rather than on expandTags; the result keeps input order and
     * length, and an empty input returns a new empty list.
     */
    fun parseTagsToUrls(tagList: List<String>): List<String> {
        val result = mutableListOf<String>()
        if (tagList.isEmpty()) return result
        tagList.forEach { tag->
            result.add(AppConfigManager.getTagIcon(tag))
        }
        return result
    }

    /**
     * Must read in the order writeToParcel writes: user first, then the tag list; a null list read
     * back throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<User>(RecommendUserItem::class.java.classLoader),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeStringList(expandTags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecommendUserItem> = object : Parcelable.Creator<RecommendUserItem> {
    override fun createFromParcel(parcel: Parcel): RecommendUserItem {
        return RecommendUserItem(parcel)
    }

    override fun newArray(size: Int): Array<RecommendUserItem?> {
        return arrayOfNulls(size)
    }
    }
}
}
