// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: a group's chat (see
// ChatInfo).
package com.tencent.qcloud.tuikit.tuichat.bean

class GroupInfo : ChatInfo() {
    init {
        type = TYPE_GROUP
    }
}
