/*
 * Forwards event names to one shared EventLogger, which setLogger must install before any log
 * call, since the lateinit field is otherwise unset; a non-null suffix joins with an underscore,
 * so "open" and "home" log "open_home".
 */
package app.log

object Analytics {
    private lateinit var eventLogger: EventLogger

    val instance get() = this

    fun logEventWithSuffix(eventName: String, suffix: String?) {
        eventLogger.log(if (suffix != null) "${eventName}_${suffix}" else eventName)
    }

    fun logEvent(eventName: String) {
        eventLogger.log(eventName)
    }

    fun setLogger(eventLogger: EventLogger) {
        this.eventLogger = eventLogger
    }
}
