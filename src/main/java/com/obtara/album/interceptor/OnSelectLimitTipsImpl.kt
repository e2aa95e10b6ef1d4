/*
 * Shows a toast naming the limit when the maximum count is exceeded. It returns true so the caller
 * shows no toast of its own; other limit types return false.
 */
package com.obtara.album.interceptor

import android.content.Context
import android.widget.Toast
import com.obtara.album.R
import com.obtara.album.interfaces.OnSelectLimitTipsListener

/**
 * 选择数量超限时的提示
 */
class OnSelectLimitTipsImpl : OnSelectLimitTipsListener {
    override fun onSelectLimitTips(context: Context, limitType: Int, limit: Int): Boolean {
        if (limitType == OnSelectLimitTipsListener.LIMIT_MAX_COUNT) {
            Toast.makeText(context, context.getString(R.string.ps_message_max_num, limit), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }
}
