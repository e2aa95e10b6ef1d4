/*
 * Each CommonLog level goes to the LoganUtil method of the same name.
 */
package com.obtara.log

import com.obtara.common.log.CommonLog

/**
 * Forwards CommonLog output to the Logan files as "tag:msg" lines. A message with args is
 * formatted first.
 */
class LoganLogImpl : CommonLog.LogImp {
    override fun d(tag: String, msg: String, vararg args: Any) {
        LoganUtil.d(tag, formatted(msg, args))
    }

    override fun e(tag: String, msg: String, vararg args: Any) {
        LoganUtil.e(tag, formatted(msg, args))
    }

    override fun i(tag: String, msg: String, vararg args: Any) {
        LoganUtil.i(tag, formatted(msg, args))
    }

    override fun printErrStackTrace(tag: String?, tr: Throwable, format: String?, vararg args: Any?) {
        // A null format becomes an empty message, so only a newline and the call stack of tr are
        // logged.
        val msg = formatted(format ?: "", args) + "\n" + CommonLog.getThrowableCallStack(tr)
        if (tag == null) {
            // With no tag, the one-argument LoganUtil.e is used.
            LoganUtil.e(msg)
        } else {
            LoganUtil.e(tag, msg)
        }
    }

    override fun v(tag: String, msg: String, vararg args: Any) {
        LoganUtil.v(tag, formatted(msg, args))
    }

    override fun w(tag: String, msg: String, vararg args: Any) {
        LoganUtil.w(tag, formatted(msg, args))
    }

    /**
     * With no args the message is used as is, so a % in plain text is not read as a format. With
     * args, "id=%d" and 7 give "id=7".
     */
    private fun formatted(msg: String, args: Array<out Any?>): String =
        if (args.isEmpty()) msg else String.format(msg, *args)
}
