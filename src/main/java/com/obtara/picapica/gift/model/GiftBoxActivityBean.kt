/*
 * Holds the link, background image, title, description and text colours of an activity banner.
 * isInvalid returns true when the link or the background image URL is null or blank.
 */
package com.obtara.picapica.gift.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GiftBoxActivityBean constructor(
    val activityUrl: String? = null,
    val activityBackgroundUrl: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val titleTextColor: String? = null,
    val descTextColor: String? = null
) : Parcelable {
    fun isInvalid(): Boolean {
        return activityUrl.isNullOrBlank() || activityBackgroundUrl.isNullOrBlank()
    }
}
