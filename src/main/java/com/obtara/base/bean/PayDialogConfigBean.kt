/*
 * Holds an optional tag and nested nullable room and source strings, parcelable for Android
 * bundles and serializable with kotlinx.serialization; all fields default, so an empty instance is
 * valid.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PayDialogConfigBean(
    val tag: String? = null,
    val sensorData: SensorData = SensorData(),
) : Parcelable {

    /**
     * Also needs both annotations, because it is written as part of its parent in both formats.
     */
    @Parcelize
    @Serializable
    data class SensorData(
        val enterSource: String? = null,
        val roomId: String? = null,
        val roomTitle: String? = null,
        val roomMode: String? = null,
        val roomLabel: String? = null,
    ) : Parcelable
}
