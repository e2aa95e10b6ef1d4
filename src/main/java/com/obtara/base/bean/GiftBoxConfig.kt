package com.obtara.base.bean

import android.os.Parcelable

/**
 * 礼物盒静态配置
 */
sealed class GiftBoxConfig: Parcelable
