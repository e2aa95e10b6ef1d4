/*
 * Carries a phone-binding result parsed from serialized data, with the user read from the bindUser
 * key and both flags false when missing.
 */
package com.obtara.login.bean

import android.os.Parcelable
import com.obtara.base.bean.User
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BindPhoneBean(
    @SerialName("bindUser")
    val userInfo: User? = null,
    val isNewBind: Boolean= false,
    val canRelate: Boolean = false
): Parcelable
