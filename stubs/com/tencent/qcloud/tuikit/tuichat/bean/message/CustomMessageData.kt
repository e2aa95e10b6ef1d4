// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: the JSON of a custom
// message whose payload is one object, "data" (besides businessID, msgContent and hideUserIds).
package com.tencent.qcloud.tuikit.tuichat.bean.message

open class CustomMessageData<T> : BaseCustomMessage() {
    var data: T? = null
}
