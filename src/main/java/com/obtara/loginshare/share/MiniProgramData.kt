/*
 * Target of a mini program jump, attached by ShareHelper.shareMiniProgram.
 */
package com.obtara.loginshare.share

data class MiniProgramData(
    /**
     * 网页地址
     */
    var webpageUrl: String,
    /**
     * 小程序原始id
     */
    var userName: String,
    /**
     * 小程序页面路径
     */
    var path: String,
)
