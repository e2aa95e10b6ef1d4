/*
 * Builds analytics events for room actions. Each public track function names an event and adds its
 * own properties. The private track adds the room's id, title, mode text and tags, then queues the
 * send on the tracker's task manager. The helpers turn a room type into a label and tags into a
 * comma-joined string.
 */
package com.obtara.picapica.chatroom.util

import com.obtara.base.bean.RoomBean
import com.obtara.tracker.SensorsDataTrack
import com.obtara.tracker.SensorsTrackTaskManager
import org.json.JSONObject

/**
 * Room events for the analytics SDK, sent on the tracker's worker thread in the order they happen.
 */
object ChatroomTracker {

    /**
     * Only types 1 and 2 have labels; every other value, including 0, maps to the fallback label.
     */
    fun roomTypeToString(type: Int): String = when (type) {
        1 -> "3人房"
        2 -> "5人房"
        else -> "未知"
    }

    fun tagsToLabel(tags: List<String>): String = tags.joinToString(",")

    fun trackOpenRoom(room: RoomBean, source: String, firstCreate: Boolean) =
        track("open_room", room, "source" to source, "is_first_create" to firstCreate)

    fun trackEnterRoom(room: RoomBean, source: String) = track("enter_room", room, "source" to source)

    fun trackCloseRoom(room: RoomBean, duration: Long) = track("close_room", room, "duration" to duration)

    fun trackChangeRoomType(oldType: Int, room: RoomBean) =
        track("change_room_mode", room, "old_room_mode" to roomTypeToString(oldType))

    fun trackKickOffRoom(room: RoomBean, duration: Int) = track("kicked_out_room", room, "deny_duration" to duration)

    fun trackJoinMic(room: RoomBean, cost: Int, byInvite: Boolean, source: String) =
        track("take_mic", room, "cost" to cost, "by_invite" to byInvite, "source" to source)

    fun trackLeaveMic(room: RoomBean, reason: LeaveMicReason, duration: Long, source: String) =
        track("leave_mic", room, "reason" to reason.label, "duration" to duration, "source" to source)

    private fun track(event: String, room: RoomBean, vararg extra: Pair<String, Any?>) {
        // Properties are read from room now, on the caller's thread, so later changes to room
        // don't reach the queued event.
        val properties = JSONObject().apply {
            put("room_id", room.id)
            put("room_title", room.title)
            put("room_mode", roomTypeToString(room.type))
            put("room_label", tagsToLabel(room.tags))
            // A null value removes the key rather than storing null.
            extra.forEach { (key, value) -> put(key, value) }
        }
        SensorsTrackTaskManager.enqueueTask {
            // The SDK starts only after the privacy consent; events before that are dropped.
            runCatching { SensorsDataTrack.track(event, properties) }
        }
    }
}
