package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A game the user can add to the profile: its choices of platform, area and division with the
 * preset defaults, and the user's own values once picked (selected*, userNickName, gameId of the
 * user's game card).
 */
@Parcelize
@Serializable
data class GamePreset(
    var gameId: Long = 0L,
    val name: String = "",
    val icon: String = "",
    val platform: List<String> = emptyList(),
    val area: List<String> = emptyList(),
    val division: List<String> = emptyList(),
    val defaultPlatform: String = "",
    val defaultArea: String = "",
    val defaultDivision: String = "",
    var selectedPlatform: String = "",
    var selectedArea: String = "",
    var selectedDivision: String = "",
    var userNickName: String = ""
) : Parcelable
