/*
 * Forwards analytics events from Flutter to SensorsEventReport. The type key selects show or click
 * reporting, and eventName and the data map are passed through unchanged.
 */
package com.obtara.flutter.handler

import com.obtara.tracker.SensorsEventReport

object SensorHandler {

    fun track(arguments: Any) {
        if (arguments !is Map<*, *>) return
        try {
            val type = arguments["type"] as? String
            val eventName = arguments["eventName"] as? String
            val data = arguments["data"] as? Map<String, Any>
            if (type.isNullOrEmpty()) return
            // Events without a name or with empty data are dropped. A type other than show or
            // click is ignored by the when below.
            if (eventName.isNullOrEmpty() || data.isNullOrEmpty()) return
            when (type) {
                "show" -> {
                    data?.run {
                        SensorsEventReport.reportShow(eventName, this)
                    }
                }
                "click" -> {
                    data?.run {
                        SensorsEventReport.reportClick(eventName, this)
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
