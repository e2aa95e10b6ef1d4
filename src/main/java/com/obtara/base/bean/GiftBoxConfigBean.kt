/*
 * Gift box configuration keyed by module and module id, which can be passed as a Parcelable or
 * through kotlinx serialization.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only module and moduleId are required; sensorsData defaults to null.
 */
@Parcelize
@Serializable
data class GiftBoxConfigBean(
    val module: String,
    val moduleId: String,
    /**
     * 发送页相关配置
     */
    val sendToUserConfig: SendToUserConfig = SendToUserConfig(),
    /**
     * 选择对话框相关配置
     */
    val selectorUserConfig: SelectorUserConfig = SelectorUserConfig(),
    /**
     * 礼物盒埋点数据
     */
    val sensorsData: SensorsData? = null
) : Parcelable
