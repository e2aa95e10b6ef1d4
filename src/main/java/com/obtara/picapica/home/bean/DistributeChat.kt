/*
 * Holds a SimpleUser with recommendation and button text; kotlinx.serialization generates its
 * serializer.
 */
package com.obtara.picapica.home.bean

import com.obtara.base.bean.SimpleUser
import kotlinx.serialization.Serializable

@Serializable
data class DistributeChat(
    var user: SimpleUser,
    var recommendText: String,
    var buttonText: String,
)
