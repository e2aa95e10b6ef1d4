/*
 * Kinds of shareable content, each with a short tag, for example IMAGE is "img".
 */
package com.obtara.loginshare.share

enum class ShareContentType(val type: String) {
    TEXT("text"),
    IMAGE("img"),
    VIDEO("video"),
    WEBPAGE("webpage"),
    MINI_PROGRAM("mini-program"),
}
