/*
 * Response body carrying a user's list of pictures.
 */
package com.obtara.picapica.me.bean

import com.obtara.base.bean.UserPicture
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserPicResp(val pictures: MutableList<UserPicture>)
