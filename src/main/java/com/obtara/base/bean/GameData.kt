/*
 * Wraps a mutable list of GamePreset values in one kotlinx-serializable data class.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class GameData(
    val preset: ArrayList<GamePreset>
)
