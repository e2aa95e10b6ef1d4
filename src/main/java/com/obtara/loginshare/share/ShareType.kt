package com.obtara.loginshare.share

/**
 * 分享类型
 */
enum class ShareType() {
    /**
     * 微信好友
     */
    WECHAT,

    /**
     * 微信朋友圈
     */
    MOMENTS,
}
