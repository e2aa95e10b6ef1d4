package com.obtara.picapica.moment.intent

import com.obtara.common.base.intf.IUiIntent

/**
 * Sealed, so `when` is exhaustive; picturePathList defaults to null, not an empty list.
 */
sealed class PublishMomentUIIntent: IUiIntent{
    /**
     * 发布内容
     *
     * @property momentContent String
     * @property picturePathList List<String>? 图片路径集合
     */
    data class PublishMomentIntent(val momentContent: String, val picturePathList: List<String>? = null): PublishMomentUIIntent()
}
