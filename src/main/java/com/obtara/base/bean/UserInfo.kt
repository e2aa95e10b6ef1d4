package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Only the instance is parcelled; the properties below are declared outside the constructor and are not written.
@Parcelize
@Serializable
class UserInfo : Parcelable {
    /**
     * kotlinx.serialization still covers these body properties; a field missing from the input
     * keeps the default shown here.
     */
    var token: String = ""
    var refreshToken: String = ""
    var expiresIn: Long = 0
    var user: User? = null
}
