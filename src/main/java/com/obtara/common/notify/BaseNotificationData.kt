package com.obtara.common.notify

//builder 数据初始化
interface BaseNotificationData {
    /**
     * The small icon is an Int, while the title and text may be null.
     */
    val smallIcon: Int //小图标
    val contentTitle: CharSequence?//标题
    val contentText: CharSequence?//描述符
}
