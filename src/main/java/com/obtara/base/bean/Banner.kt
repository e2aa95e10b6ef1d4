/*
 * Carries banner text, colors, image and action link as a kotlinx-serializable Parcelable value.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys still deserialize.
 */
@Parcelize
@Serializable
data class Banner(
    val actionFontColor: String?=null,
    val actionLink: String?=null,
    val actionText: String?=null,
    val bgImage: String?=null,
    val text: String?=null,
    val textColor: String?=null
) : Parcelable
