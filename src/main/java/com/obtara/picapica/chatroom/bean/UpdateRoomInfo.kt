/*
 * Carries a room's editable fields (id, type, title, background image and tags), which can be
 * serialized by both kotlinx.serialization and Java serialization; the companion factory fills
 * them from a RoomBean.
 */
package com.obtara.picapica.chatroom.bean

import com.obtara.base.bean.RoomBean
import kotlinx.serialization.Serializable

@Serializable
class UpdateRoomInfo  : java.io.Serializable {

    var id: Int = 0

    var type: Int = 1

    /**
    房间名字
     **/
    var title: String = ""

    /**
    房间背景
     */
    var bgImage: String = ""

    /**
    房间标签
     **/
    var tags: MutableList<String> = ArrayList()

    override fun toString(): String {
        return "UpdateRoomInfo(id=$id, type=$type, title='$title', bgImage='$bgImage', tags=$tags)"
    }

    companion object {

        /**
         * Builds a new instance and overwrites all five default values with the RoomBean's fields.
         */
        fun from(roomBean: RoomBean): UpdateRoomInfo {
            val updateRoomInfo = UpdateRoomInfo()
            updateRoomInfo.id = roomBean.id
            updateRoomInfo.type = roomBean.type
            updateRoomInfo.title = roomBean.title
            updateRoomInfo.bgImage = roomBean.bgImage
            updateRoomInfo.tags = roomBean.tags
            return updateRoomInfo
        }

    }
}
