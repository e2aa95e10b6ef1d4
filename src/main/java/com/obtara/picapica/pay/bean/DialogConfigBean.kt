/*
 * Parcelable, serializable dialog texts, plus DialogType markers that choose between recharge and
 * exchange mode.
 */
package com.obtara.picapica.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DialogConfigBean(
    val title: String,
    val rentDesc: String,
    val bottomBtnDesc: String,
) : Parcelable {

    sealed class DialogType
    object RechargeDialog : DialogType()
    object ExchangeDialog : DialogType()
}
