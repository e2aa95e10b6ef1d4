package com.obtara.common

/**
     * TimeUnit为时间值的枚举值，包括毫秒、秒、分、时、天
     */
    enum class TimeUnit {
        /**
         * 毫秒
         */
        MSEC,
        /**
         * 秒
         */
        SEC,
        /**
         * 分
         */
        MIN,
        /**
         * 时
         */
        HOUR,
        /**
         * 天
         */
        DAY
    }
