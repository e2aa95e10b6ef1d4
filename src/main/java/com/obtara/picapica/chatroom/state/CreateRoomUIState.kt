/*
 * Tracks four separate room requests in one immutable UI state: loading an existing room, loading
 * preset info, creating a room and editing a room. Each field is its own sealed type with the
 * cases INIT, LOADING, SUCCEED (which carries the result) and FAILED. Every field defaults to
 * INIT, so a fresh instance means no request has started.
 */
package com.obtara.picapica.chatroom.state

import com.obtara.base.bean.RoomBean
import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.chatroom.bean.RoomPresetInfo

/**
 * @description: 创建房间UI状态
 */
data class CreateRoomUIState(
    // 已有房间信息
    val fetchRoomInfoState: FetchRoomInfoState = FetchRoomInfoState.INIT,
    // 获取创建房间预设信息
    val fetchRoomPresetInfoState: FetchRoomPresetInfoState = FetchRoomPresetInfoState.INIT,
    // 房间创建
    val createRoomState: CreateRoomState = CreateRoomState.INIT,
    // 房间编辑
    val updateRoomState: UpdateRoomState = UpdateRoomState.INIT,
) : IUiState {

    /**
     * 房间拉取状态
     */
    sealed class FetchRoomInfoState {
        data object INIT : FetchRoomInfoState()
        data object LOADING : FetchRoomInfoState()
        /**
         * Only this case carries a RoomBean, so the room is available only after matching SUCCEED.
         */
        data class SUCCEED(val data: RoomBean) : FetchRoomInfoState()
        data object FAILED : FetchRoomInfoState()
    }

    /**
     * 房间预设信息拉取状态
     */
    sealed class FetchRoomPresetInfoState {
        data object INIT : FetchRoomPresetInfoState()
        data object LOADING : FetchRoomPresetInfoState()
        /**
         * FAILED is a plain object and holds no error detail.
         */
        data class SUCCEED(val data: RoomPresetInfo) : FetchRoomPresetInfoState()
        data object FAILED : FetchRoomPresetInfoState()
    }

    /**
     * 房间创建状态
     */
    sealed class CreateRoomState {
        data object INIT : CreateRoomState()
        data object LOADING : CreateRoomState()
        data class SUCCEED(val data: RoomBean) : CreateRoomState()
        data object FAILED : CreateRoomState()
    }

    /**
     * 房间编辑状态
     */
    sealed class UpdateRoomState {
        data object INIT : UpdateRoomState()
        data object LOADING : UpdateRoomState()
        /**
         * This is separate from CreateRoomState, so create and edit outcomes never overwrite each
         * other.
         */
        data class SUCCEED(val data: RoomBean) : UpdateRoomState()
        data object FAILED : UpdateRoomState()
    }
}
