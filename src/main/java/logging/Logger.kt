/*
 * Keeps one process-wide LogConfig, off by default with tag "App", which setConfig replaces. The
 * aliases d, debug, logError and LOGE funnel into log or error, which like info check enableLogs
 * on every call.
 */
package logging

import android.util.Log

data class LogConfig(val enableLogs: Boolean, val tag: String)

/**
 * Writes to android.util.Log only when the config enables logs.
 */
object Logger {
    private var config = LogConfig(enableLogs = false, tag = "App")

    val instance get() = this

    fun setConfig(config: LogConfig) {
        this.config = config
    }

    /**
     * Uses the configured tag; the two-argument form keeps the caller's tag but still obeys
     * enableLogs.
     */
    fun log(msg: String) = log(config.tag, msg)

    fun log(tag: String, msg: String) {
        if (config.enableLogs) Log.d(tag, msg)
    }

    fun d(msg: String) = log(msg)

    fun d(tag: String, msg: String) = log(tag, msg)

    /**
     * With a throwable, d logs at error level through error, under the configured tag rather than
     * a caller's.
     */
    fun d(msg: String, e: Throwable) = error(msg, e)

    fun debug(msg: String) = log(msg)

    fun debug(tag: String, msg: String) = log(tag, msg)

    fun info(msg: String) {
        if (config.enableLogs) Log.i(config.tag, msg)
    }

    fun error(msg: String, e: Throwable? = null) {
        if (config.enableLogs) Log.e(config.tag, msg, e)
    }

    fun logError(msg: String, e: Throwable? = null) = error(msg, e)

    fun LOGE(msg: String, e: Throwable? = null) = error(msg, e)
}
