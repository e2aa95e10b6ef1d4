/*
 * A gift box setting that can be parcelled and serialized, holding an on/off flag, users and
 * per-user extras, all off or empty by default.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SendToUserConfig(
    val enable: Boolean = false,
    val users: List<User> = emptyList(),
    val extras: List<Extra> = emptyList()
) : GiftBoxConfig() {

    /**
     * Each Extra points to a user by userId, which defaults to -1.
     */
    @Parcelize
    @Serializable
    data class Extra(
        val userId: Long = -1,
        val defaultSelected: Boolean = false,
        val desc: String = ""
    ) : Parcelable
}
