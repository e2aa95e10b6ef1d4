/*
 * Handles one step of a leave chain. A failed Result ends the chain with false. A successful one
 * either continues to service.leaveRoom, which gets the same onChainComplete, or ends the chain
 * with true when rollback is set.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import kotlin.Result

internal class LeaveChannelChainStep(
    private val onChainComplete: (Boolean) -> Unit,
    private val rollback: Boolean,
    private val service: IMService,
    private val roomId: Int,
    private val byKick: Boolean,
    private val denyDuration: Int?

) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        result.exceptionOrNull()?.apply {
            Log.e("IMService", "leaveChannel message:${message}")
            onChainComplete(false)
        }

        // A Result is either success or failure, so only one branch runs for each call.
        if (result.isSuccess) {
            Log.i("IMService", "leaveChannel success")
            if(!rollback){
                service.leaveRoom(roomId, byKick,denyDuration,onChainComplete)
            }else{
                onChainComplete(true)
            }
        }
    }

}
