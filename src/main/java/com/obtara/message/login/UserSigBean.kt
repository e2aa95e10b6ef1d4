/*
 * Signature response model: sig may be absent, but expiresIn must be given.
 */
package com.obtara.message.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UserSigBean(

    var sig: String = "",

    var expiresIn: Long
) : Parcelable
