/*
 * The three states a scheduled interval task can be in.
 */
package com.obtara.common.interval

/**
 * 定时任务状态
 * */
internal enum class IntervalStatus {
    STATE_ACTIVE, STATE_IDLE, STATE_PAUSE
}
