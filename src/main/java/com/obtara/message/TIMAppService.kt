/*
 * Registers itself as a TUI service and keeps the instance the framework creates so other code can
 * reach it statically. It then offers two calls into the IM SDK: reporting the device build
 * details before login, and publishing the user's current room as a custom status. Both SDK calls
 * are asynchronous and only log their outcome; neither returns a result to the caller.
 */
package com.obtara.message

import android.content.Context
import android.util.Log
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.interfaces.ITUIService
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.tencent.qcloud.tuicore.util.TUIBuild
import com.tencent.qcloud.tuikit.timcommon.bean.CustomStatusBean
import com.obtara.common.ext.toJSON
import org.json.JSONException
import org.json.JSONObject

class TIMAppService: ServiceInitializer(), ITUIService {

    companion object{

        private const val TAG = "TimAppService"

        /**
         * Assigned only in init, so calling getInstance before init throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var INSTANCE: TIMAppService

        @JvmStatic
        fun getInstance(): TIMAppService {
            return INSTANCE
        }

    }
    override fun init(context: Context) {
        super.init(context)
        // Captures the instance the framework created; a later init call replaces it.
        INSTANCE = this
    }

    fun initBeforeLogin(){
        initBuildInformation()
    }

    private fun initBuildInformation() {
        try {
            // Packs brand, manufacturer, model, release and SDK level from TUIBuild into one JSON
            // string for the experimental setBuildInfo call.
            val `object` = JSONObject()
            `object`.put("buildBrand", TUIBuild.getBrand())
            `object`.put("buildManufacturer", TUIBuild.getManufacturer())
            `object`.put("buildModel", TUIBuild.getModel())
            `object`.put("buildVersionRelease", TUIBuild.getVersion())
            `object`.put("buildVersionSDKInt", TUIBuild.getVersionInt())
            V2TIMManager.getInstance()
                .callExperimentalAPI("setBuildInfo", `object`.toString(), object : V2TIMValueCallback<Any?>{
                    override fun onSuccess(value: Any?) {
                        Log.i(TAG, "setBuildInfo success")
                    }

                    override fun onError(code: Int, desc: String) {
                        Log.i(TAG, "setBuildInfo code:$code desc:" + ErrorMessageConverter.convertIMError(code, desc))
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun setSelfRoomId(roomId: String) {
        val status = V2TIMUserStatus()
        // An empty roomId clears the custom status by sending null; any other value is wrapped in
        // CustomStatusBean and serialized with toJSON.
        if (roomId.isEmpty()){
            status.customStatus = null
        } else {
            status.customStatus = CustomStatusBean(roomId).toJSON()
        }
        // The result is only logged, so callers get no signal whether the status was applied.
        V2TIMManager.getInstance().setSelfStatus(status, object : V2TIMCallback{
            override fun onSuccess() {
                Log.i(TAG, "setSelfStatus succeed, CustomStatus is " + status.customStatus)
            }

            override fun onError(code: Int, desc: String) {
                Log.e(TAG, "setSelfStatus error code = $code, desc = $desc")
            }
        })
    }
}
