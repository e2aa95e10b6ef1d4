/*
 * init must run first: it sets up Logan and stores the config, and write and sendLog do nothing
 * while config is null. Each level method passes its android.util.Log level to write. write echoes
 * the line to Logcat when debug is set and then hands the line and level to Logan.w.
 */
package com.obtara.log

import android.util.Log
import com.dianping.logan.Logan
import com.dianping.logan.SendLogCallback

/**
 * Writes log lines through Logan, one file per day, and uploads day files to the configured URL.
 * Lines logged before init are dropped.
 */
object LoganKit {
    private const val TAG = "LoganKit"
    /**
     * Non-null once init has run; it is set only in init.
     */
    private var config: LoganKitConfig? = null
    /**
     * When true, every line is also printed to Logcat.
     */
    private var debug = false

    @JvmStatic
    @Synchronized
    fun init(config: LoganKitConfig, debug: Boolean) {
        Logan.init(config.loganConfig)
        this.config = config
        this.debug = debug
    }

    @JvmStatic
    fun v(msg: String) {
        write(msg, Log.VERBOSE)
    }

    @JvmStatic
    fun d(msg: String) {
        write(msg, Log.DEBUG)
    }

    @JvmStatic
    fun i(msg: String) {
        write(msg, Log.INFO)
    }

    @JvmStatic
    fun w(msg: String) {
        write(msg, Log.WARN)
    }

    @JvmStatic
    fun e(msg: String) {
        write(msg, Log.ERROR)
    }

    private fun write(msg: String, level: Int) {
        if (config == null) {
            return
        }
        if (debug) {
            Log.println(level, TAG, msg)
        }
        Logan.w(msg, level)
    }

    /**
     * Posts the file of each date ("yyyy-MM-dd"); the callback gets one result per date, on the
     * upload thread. A date with no file reports -1.
     */
    @JvmStatic
    fun sendLog(dates: Collection<String>?, callback: SendLogCallback?) {
        // The config is read once into a local, so every date in this call uses the same one.
        val config = config ?: return
        dates?.forEach { date ->
            // The headers are built here, on the caller's thread.
            Logan.s(config.uploadUrl, date, config.headers(date), callback)
        }
    }

    /**
     * Posts the file of every day still kept, oldest first.
     */
    @JvmStatic
    fun sendAllLog(callback: SendLogCallback?) {
        if (config == null) {
            return
        }
        // The dates are the keys of Logan's file info map, so only days that have a file are sent.
        sendLog(Logan.getAllFilesInfo().keys, callback)
    }
}
