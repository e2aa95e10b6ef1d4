/*
 * Holds one user's game entry with empty defaults, so it can be passed in Android parcels and
 * encoded with kotlinx.serialization.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both plugins generate their code from the constructor properties, so any field added here is
 * also parceled and serialized.
 */
@Parcelize
@Serializable
data class UserGame(
    var id: Long = 0L,
    var userNick: String = "",
    var gameName: String = "",
    var gameImage: String = "",
    var platform: String = "",//平台
    var area: String = "",
    var division: String = ""
): Parcelable
