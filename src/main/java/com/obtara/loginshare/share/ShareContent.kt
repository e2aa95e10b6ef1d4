/*
 * Share payload whose contentType is fixed at construction. Every other field starts empty or
 * null, and equals and copy consider only contentType.
 */
package com.obtara.loginshare.share

data class ShareContent(
    val contentType: ShareContentType,
) {
    var text: String = ""

    var title: String = ""

    var desc: String = ""

    var link: String = ""

    /**
     * 图片本地Uri/URL
     */
    var imageUrl: String = ""

    /**
     * 视频网址
     */
    var videoUrl: String = ""

    /**
     * 小程序跳转数据
     */
    var miniProgramData: MiniProgramData? = null
}
