package com.obtara.base.bean

import kotlinx.serialization.Serializable

/**
 * One gift animation to play: its id (the key its finish is reported under) and the mp4 to play.
 */
@Serializable
data class GiftAnimationConfigBean(val id: String = "", val mp4Url: String? = null)
