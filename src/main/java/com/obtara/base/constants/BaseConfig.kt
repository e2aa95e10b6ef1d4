/*
 * Recognizes the friend-interaction notification account by an exact string match on its id.
 */
package com.obtara.base.constants

object BaseConfig {

    const val ACCOUNT_INTERACT_NOTIFY = "10006" // 好友互动通知

    @JvmStatic
    fun isInteractNotify(id:String):Boolean{
        return id == ACCOUNT_INTERACT_NOTIFY
    }
}
