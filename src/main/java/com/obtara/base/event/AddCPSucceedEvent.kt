/*
 * Event carrying the user id of a newly added couple partner.
 */
package com.obtara.base.event

data class AddCPSucceedEvent(val coupleUserId: Long) {
    data class Data(val coupleUserId: Long)
}
