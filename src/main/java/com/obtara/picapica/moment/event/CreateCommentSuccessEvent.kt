/*
 * Immutable kotlinx-serializable record carrying one Long moment id, equal by value.
 */
package com.obtara.picapica.moment.event

import kotlinx.serialization.Serializable

@Serializable
data class CreateCommentSuccessEvent(
    val momentId: Long
) {
}
