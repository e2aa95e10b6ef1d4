/*
 * A static logging facade that writes each message through the Logger library under a tag and also
 * forwards it to a pluggable LogImp when one has been set. Overloads without a tag use defaultTag,
 * which setDefaultTag changes for all later calls. Helpers render a throwable, or the current call
 * site, as a printable stack trace string.
 */
package com.obtara.common.log

import com.orhanobut.logger.Logger

object CommonLog {
    /**
     * This is an optional second sink; while it is null, only Logger receives messages.
     */
    private var sLogImp: LogImp? = null
    private var defaultTag = "android_dev_log"

    @JvmStatic
    fun setLogImp(logImp: LogImp) {
        sLogImp = logImp
    }

    @JvmStatic
    fun setDefaultTag(tag: String) {
        defaultTag = tag
    }

    @JvmStatic
    fun v(tag: String, msg: String){
        Logger.t(tag).v(msg)
        sLogImp?.v(tag, msg)
    }

    @JvmStatic
    fun v(msg: String) {
        Logger.t(defaultTag).v(msg)
        sLogImp?.v(defaultTag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Logger.t(tag).d(msg)
        sLogImp?.d(tag, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Logger.t(defaultTag).d(msg)
        sLogImp?.d(defaultTag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Logger.t(tag).i(msg)
        sLogImp?.i(tag, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Logger.t(defaultTag).i(msg)
        sLogImp?.i(defaultTag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Logger.t(tag).w(msg)
        sLogImp?.w(tag, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        Logger.t(defaultTag).w(msg)
        sLogImp?.w(defaultTag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Logger.t(tag).e(msg)
        sLogImp?.e(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Logger.t(defaultTag).e(msg)
        sLogImp?.e(defaultTag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, throwable: Throwable) {
        // Unlike the other levels, this maps to printErrStackTrace, passing msg as the format with
        // no arguments.
        Logger.t(tag).e(throwable, msg)
        sLogImp?.printErrStackTrace(tag, throwable, msg)

    }

    @JvmStatic
    fun printlnThrowable(throwable: Throwable) {
        printlnThrowable(defaultTag, throwable)
    }

    @JvmStatic
    fun printlnThrowable(tag: String, throwable: Throwable) {
        // The trace is logged as a plain error message, so it reaches LogImp.e rather than
        // printErrStackTrace.
        e(tag, getThrowableCallStack(throwable))
    }

    @JvmStatic
    fun getCallStackWithThrowable(tag: String): String {
        try {
            // The exception is thrown and caught only to capture the current stack, whose top
            // frame is this method.
            throw RuntimeException("$tag : Print call stack trace!")
        } catch (e: RuntimeException) {
            return getThrowableCallStack(e)
        }
    }

    @JvmStatic
    fun getThrowableCallStack(t: Throwable?): String {
        if (t == null) {
            return ""
        }
        val stackTraces: Array<StackTraceElement> = t.getStackTrace()
        // The output starts with toString, e.g. "java.lang.RuntimeException: boom", then one
        // tab-indented "at" line per frame; causes are not included.
        val builder = StringBuilder(t.toString())
        for (i in stackTraces.indices) {
            builder.append("\n\tat ").append(stackTraces[i])
        }
        return builder.toString()
    }

    @JvmStatic
    fun printCallStackTrace(tag: String) {
    }

    interface LogImp {
        fun d(tag: String, msg: String, vararg args: Any)
        fun e(tag: String, msg: String, vararg args: Any)
        fun i(tag: String, msg: String, vararg args: Any)
        fun printErrStackTrace(
            tag: String?,
            tr: Throwable,
            format: String?,
            vararg args: Any?
        )
        fun v(tag: String, msg: String, vararg args: Any)
        fun w(tag: String, msg: String, vararg args: Any)
    }
}
