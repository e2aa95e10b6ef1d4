/*
 * Routes app logging through Logan. init builds an encrypted LoganConfig for a chosen log
 * directory, passes it to LoganKit with the upload address and a header builder, then makes
 * LoganLogImpl the CommonLog implementation. The level methods join tag and message and forward
 * them to LoganKit. sendLog and sendAllLog forward upload requests. Upload headers read the device
 * id from a replaceable callback.
 */
package com.obtara.log

import android.os.Environment
import com.dianping.logan.LoganConfig
import com.dianping.logan.SendLogCallback
import com.obtara.common.log.CommonLog
import com.obtara.common.utils.BaseUtil
import java.io.File

object LoganUtil {
    private const val UPLOAD_LOGAN_URL = "http://logs.example/logan_server/logan/upload.json"
    @JvmStatic
    fun setDeviceIdCallback(deviceIdCallback: () -> String) {
        // getDefaultLoganHeaders calls this callback each time it runs, so a later replacement
        // affects every header map built afterwards.
        sDeviceIdCallback = deviceIdCallback
    }
    private var sDeviceIdCallback: () -> String = {
        ""
    }

    /**
     * Uses the external files dir when storage is mounted and that dir exists, and otherwise the
     * internal filesDir; the result is that dir plus "/app_log".
     */
    @JvmStatic
    private fun getLoganLogPath(): String {
        val app = BaseUtil.getApp()
        var sdDir: String? = null
        var sdCardExist = false
        try {
            // If the state check throws, sdCardExist stays false and the internal dir is used.
            sdCardExist = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (sdCardExist) {
            val externalFilesDir = app.getExternalFilesDir(null)
            // getExternalFilesDir can return null even when storage reports mounted.
            if (externalFilesDir == null) {
                sdDir = app.filesDir.absolutePath
            } else {
                sdDir = externalFilesDir.absolutePath
            }
        } else {
            sdDir = app.filesDir.absolutePath
        }
        return "$sdDir${File.separator}app_log"
    }

    private const val ENCRYPT_KEY = "YOUR_ENCRYPT_KEY"
    private const val ENCRYPT_IV = "YOUR_ENCRYPT_IV_"

    @Synchronized
    fun init() {
        val loganPath = getLoganLogPath()
        // The cache goes to internal filesDir and log files go to loganPath. Kotlin's toByteArray
        // encodes the key and IV as UTF-8. setMaxFile and setDay limit file size and the number of
        // days kept.
        val config = LoganConfig.Builder().setCachePath(BaseUtil.getApp().filesDir.absolutePath).setPath(loganPath).setEncryptKey16(ENCRYPT_KEY.toByteArray()).setEncryptIV16(ENCRYPT_IV.toByteArray()).setMaxFile(30L).setDay(5L).build()
        LoganKit.init(
            LoganKitConfig(
                config,
                loganPath,
                UPLOAD_LOGAN_URL,
                { getDefaultLoganHeaders(it) }), false
        )
        // Installed only after LoganKit.init, so CommonLog switches to Logan once that call has
        // returned.
        CommonLog.setLogImp(LoganLogImpl())
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        // Tag "Net" with msg "ok" is logged as "Net:ok"; the same pattern applies to d, i, w and
        // e.
        v(String.format("%s:%s", tag, msg))
    }

    @JvmStatic
    fun v(msg: String) {
        LoganKit.v(msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        d(String.format("%s:%s", tag, msg))
    }

    @JvmStatic
    fun d(msg: String) {
        LoganKit.d(msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        i(String.format("%s:%s", tag, msg))
    }

    @JvmStatic
    fun i(msg: String) {
        LoganKit.i(msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        w(String.format("%s:%s", tag, msg))
    }

    @JvmStatic
    fun w(msg: String) {
        LoganKit.w(msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        e(String.format("%s:%s", tag, msg))
    }

    @JvmStatic
    fun e(msg: String) {
        LoganKit.e(msg)
    }

    /**
     * 生成 日志头
     */
    @JvmStatic
    private fun getDefaultLoganHeaders(logDate: String): Map<String, String> {
        // unionId and deviceId below both carry this same value.
        val uid = sDeviceIdCallback()
        val headers: MutableMap<String, String> = HashMap()
        headers["fileDate"] = logDate
        headers["appId"] = BaseUtil.getPackageName()
        headers["unionId"] = uid
        headers["deviceId"] = uid
        // buildVersion and platform are fixed strings rather than read from the app.
        headers["buildVersion"] = "1"
        headers["appVersion"] = BaseUtil.getAppVersionName()
        headers["platform"] = "1"
        return headers
    }

    @JvmStatic
    fun sendLog(date: Array<String>, sendLogCallback: SendLogCallback?) {
        // Converts the array to a list and hands it to the same LoganKit call as the Collection
        // overload.
        LoganKit.sendLog(date.toList(),sendLogCallback)
    }

    @JvmStatic
    fun sendLog(date: Collection<String>?, sendLogCallback: SendLogCallback?) {
        // A null collection is passed on to LoganKit unchanged.
        LoganKit.sendLog(date,sendLogCallback)
    }

    @JvmStatic
    fun sendAllLog(sendLogCallback: SendLogCallback?) {
        LoganKit.sendAllLog(sendLogCallback)
    }
}
