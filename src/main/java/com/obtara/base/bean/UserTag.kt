/*
 * Tag data that can be written to a Parcel or decoded by kotlinx.serialization, with defaults for
 * fields left out.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An interest tag with its colours (RGBA strings). isSelected is only the page's own mark and takes
 * no part in equality, so a preset tag equals the same tag in the user's list.
 */
@Parcelize
@Serializable
data class UserTag(
    val id: Long = 0L,
    val text: String = "",
    val bgColor: String = "",
    val bgColorSelected: String = "",
    val fontColor: String = ""
) : Parcelable {
    /**
     * Kept out of the parcel, so a tag read back from a Parcel always starts unselected.
     */
    @IgnoredOnParcel
    var isSelected: Boolean = false
}
