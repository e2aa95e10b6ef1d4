/*
 * Serializable data class whose only payload is the affected moment's Long id.
 */
package com.obtara.picapica.moment.event

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCommentSuccessEvent(
    val momentId: Long
) {
}
