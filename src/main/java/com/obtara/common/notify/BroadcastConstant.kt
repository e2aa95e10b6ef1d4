/*
 * Holds the keys and action for notification click broadcasts; the action is the app package name
 * plus ".notify.click".
 */
package com.obtara.common.notify

import com.obtara.common.utils.BaseUtil

object BroadcastConstant {
     const val ACTION_NOTIFY_CLICK_NOTIFY_ID = "notifyID"
     const val ACTION_NOTIFY_CLICK_VIEW_ID = "viewID"
     val ACTION_NOTIFY_CLICK: String = BaseUtil.getApp().packageName + ".notify.click"
}
