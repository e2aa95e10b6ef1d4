/*
 * Caches Tencent IM user profiles in memory by numeric user id and evicts the least recently used.
 * getUserInfo answers from the cache when it can; otherwise it fetches that one user through the
 * SDK, caches the first result and passes it on, and errors reach the callback as failed Results.
 */
package com.obtara.picapica.chatroom.tim

import android.util.LruCache
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class TIMUserInfoCache(maxSize: Int) : LruCache<Int, V2TIMUserFullInfo>(maxSize) {

    /**
     * Every entry weighs one, so maxSize caps the number of cached users.
     */
    override fun sizeOf(key: Int, value: V2TIMUserFullInfo): Int {
        return 1
    }

    fun getUserInfo(userId: Int, callback: (Result<V2TIMUserFullInfo>) -> Unit) {
        val value = get(userId)
        if (value != null) {
            callback(Result.success(value))
            return
        }

        V2TIMManager.getInstance()
            .getUsersInfo(mutableListOf(userId.toString()), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(list: List<V2TIMUserFullInfo>) {
                    put(userId, list[0])
                    callback(Result.success(list[0]))
                }

                override fun onError(code: Int, message: String) {
                    callback(Result.failure(Throwable(message)))
                }
            })
    }
}
