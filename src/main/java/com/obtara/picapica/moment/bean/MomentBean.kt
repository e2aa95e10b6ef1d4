/*
 * Holds one posted moment (its owner, timestamps, text, counters and pictures) in a form that
 * kotlinx.serialization can serialize and Android can pass between components as a Parcelable.
 */
package com.obtara.picapica.moment.bean

import android.os.Parcelable
import com.obtara.base.bean.User
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations cover every property, so User and MomentPictureBean must also be serializable
 * and parcelable.
 */
@Serializable
@Parcelize
data class MomentBean(
    var id: Long = -1,//说说id
    var owner: User? = null,//发布用户
    var createdAt: String? = "",//创建时间
    var postAt: String? = "",//发布时间
    var content: String? = "",//内容
    var commentCount: Int = 0,//评论数
    var likeCount: Int = 0,//点赞数
    var pictures: List<MomentPictureBean>? = null,
    var status: Int = -1,//状态
) : Parcelable
