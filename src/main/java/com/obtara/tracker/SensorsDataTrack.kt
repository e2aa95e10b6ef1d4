/*
 * Wraps the Sensors Data analytics SDK. init starts it with a fixed collection endpoint and with
 * encryption on and logging off. It then syncs the current account through login and registers
 * super properties once an OAID lookup finishes. login and track both act on the shared SDK
 * instance that init starts.
 */
package com.obtara.tracker

import android.content.Context
import android.text.TextUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.obtara.base.manager.AccountManager
import com.obtara.base.net.NetUtils
import com.obtara.common.utils.BaseUtil
import org.json.JSONObject

object SensorsDataTrack {

    private var SA_SERVER_URL = "https://event.tracker.example/collect"

    fun init(context: Context) {
        val saConfigOptions = SAConfigOptions(SA_SERVER_URL)
            .setAutoTrackEventType(3)
            .enableEncrypt(true)
            .enableLog(false)
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        login(AccountManager.getUserId().toString())
        // 注册通用属性
        registerSuperProperties()
    }

    /**
     * A null or empty id logs the SDK out. Otherwise it logs in, unless the SDK's distinctId
     * already equals the id, so repeated calls for the same user do nothing.
     */
    fun login(userId: String?) {
        if (TextUtils.isEmpty(userId)) {
            SensorsDataAPI.sharedInstance().logout()
        } else {
            if (userId == SensorsDataAPI.sharedInstance().distinctId) return
            SensorsDataAPI.sharedInstance().login(userId)
        }
    }

    fun track(eventName: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    private fun registerSuperProperties() {
        val superMap = hashMapOf<String, String>(
            "apptype" to "picapica",
            "ua" to NetUtils.getUa()
        )
        // Super properties are registered only in the success callback, so if the OAID lookup
        // fails, apptype and ua are not registered either.
        DeviceID.getOAID(BaseUtil.getApp(), object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                superMap["oaid"] = result
                try {
                    SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
                        superMap.onEach {
                            put(it.key, it.value)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onOAIDGetError(error: Exception) {
                /* no-op */
            }
        })
    }
}
