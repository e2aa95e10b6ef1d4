package com.obtara.common

/**
     * MemoryUnit为存储大小的枚举值，包括字节、千字节、兆字节、吉字节
     */
    enum class MemoryUnit {
        /**
         * 字节
         */
        BYTE,
        /**
         * 千字节
         */
        KB,
        /**
         * 兆字节
         */
        MB,
        /**
         * 吉字节
         */
        GB
    }
