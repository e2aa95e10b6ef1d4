/*
 * Builds and reports show and click events. Each call queues a task on the single tracking worker,
 * and that task runs later. The task merges fixed fields, the caller's maps and current user and
 * config fields into one JSONObject, then passes it to SensorsDataTrack.track.
 */
package com.obtara.tracker

import android.text.TextUtils
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.UserConfigManager
import org.json.JSONObject

object SensorsEventReport {
    const val BUTTON_NAME = "button_name"//按钮名字
    const val REFER_PAGE = "refer_page"
    const val SCENE = "scene"//场景
    const val PAGE_NAME = "page_name"//当前页面名字

    // 矩阵事件类型：1曝光，2点击
    private const val EVENT_TYPE_SHOW = 1
    private const val EVENT_TYPE_CLICK = 2

    /**
     * The maps are merged in argument order, so a later map overwrites an earlier map's value for
     * the same key.
     */
    fun reportShow(event: String, vararg maps: Map<String, *>) {
        SensorsTrackTaskManager.enqueueTask {
            SensorsDataTrack.track(event, transformToJson(getParams(EVENT_TYPE_SHOW), *maps))
        }
    }

    fun reportClick(event: String, vararg maps: Map<String, *>) {
        SensorsTrackTaskManager.enqueueTask {
            SensorsDataTrack.track(event, transformToJson(getParams(EVENT_TYPE_CLICK), *maps))
        }
    }

    /**
     * No caller here passes preEvent, so every event carries an empty pre_event and data_version
     * 1, with op set to 1 for show and 2 for click.
     */
    private fun getParams(eventType: Int, preEvent: String = ""): Map<String, *> {
        return hashMapOf(
            "op" to eventType,
            "pre_event" to preEvent,
            "data_version" to 1
        )
    }

    /**
     * User fields are put last, so they override same-named keys from the fixed or caller maps;
     * for example, a caller's "userid" is replaced whenever user info exists. If a put throws, the
     * keys already added stay and the partly filled object is returned.
     */
    private fun transformToJson(
        fixedMap: Map<String, *>,
        vararg extraMaps: Map<String, *>
    ): JSONObject {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject()
            putMapsToJsonObject(jsonObject, fixedMap)
            putMapsToJsonObject(jsonObject, *extraMaps)
            putMapsToJsonObject(jsonObject, getCommonSuperPropertiesMap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject ?: JSONObject()
    }

    /**
     * Empty keys are skipped and null values are sent as "". Booleans are sent as numbers, so true
     * becomes 1 and false becomes 0.
     */
    private fun putMapsToJsonObject(jsonObject: JSONObject, vararg maps: Map<String, *>) {
        for (map in maps) {
            for ((key1, value) in map) {
                if (TextUtils.isEmpty(key1)) {
                    continue
                }
                var value1 = value
                if (value1 == null) {
                    value1 = ""
                } else if (value1 is Boolean) {
                    value1 = if (value1) 1 else 0
                }
                jsonObject.put(key1, value1)
            }
        }
    }

    /**
     * This runs on the worker thread when the task executes, so it reflects account state at that
     * moment, not at report time. The year is the first four characters of birthday, so
     * "1995-03-02" gives "1995". If user info or config is absent, those keys are simply left out.
     */
    private fun getCommonSuperPropertiesMap(): Map<String, *> {
        val map: HashMap<String, Any?> = hashMapOf()
        AccountManager.getUserInfo()?.user?.run {
            map.put("userid", id)
            map.put("nickname", nickname)
            map.put("gender", gender)
            map.put("year", birthday.substring(0, 4))
            map.put("city", getCityName())
            map.put("wealth_level", level)
            map.put("user_identity", role)
            map.put("group_picapica_id", clubId)
            map.put("register_source", "")
        }
        UserConfigManager.userConfig?.run {
            map["register_time"] = registerAt
            map["register_on_new_device"] = if (isNewDevice) 1 else 0
        }
        return map
    }
}
