/*
 * Source-retained annotation grouping the scene labels that record where the gift box user
 * selector was opened.
 */
package com.obtara.base.bean

/**
 * 礼物盒打开用户选择弹窗来源
 */
@Retention(AnnotationRetention.SOURCE)
annotation class GiftBoxSensorSceneConstants {
    companion object {
        const val SCENE_PRIVATE = "私聊"
        const val SCENE_ROOM = "房间"
        const val SCENE_PICA = "皮卡团"
        const val SCENE_GROUP = "小组"
    }
}
