/*
 * Serializable data event pairing a moment id with the isLike flag.
 */
package com.obtara.picapica.moment.event

import kotlinx.serialization.Serializable

@Serializable
data class LikeMomentEvent(val momentId: Long, val isLike: Boolean)
