/*
 * Holds one Long moment id; data-class equality makes two instances with equal ids equal.
 */
package com.obtara.picapica.moment.event

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMomentSuccessEvent(
    val momentId: Long
) {
}
