package com.obtara.flutter.bean

import kotlinx.serialization.Serializable

/**
 * 图片选择返回
 * @property key 请求时透传的数据
 * @property url 网络地址
 * @property realPath 本地地址
 */
@Serializable
data class PictureBean(
    val key: String,
    val url: String,
    val realPath: String
)
