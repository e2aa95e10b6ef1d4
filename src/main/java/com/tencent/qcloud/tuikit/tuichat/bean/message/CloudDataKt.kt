/*
 * Converts a cloud-data string into CloudData through jsonToObj, turning any thrown exception into
 * null.
 */
@file:JvmName("CloudDataKt")

package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.common.ext.jsonToObj

/**
 * 解析 cloudData，失败时返回 null
 */
fun parseCloudData(cloudData: String): CloudData? {
    return try {
        jsonToObj(cloudData, CloudData::class.java)
    } catch (e: Exception) {
        null
    }
}
