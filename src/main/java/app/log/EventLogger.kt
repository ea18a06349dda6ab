/*
 * Receives each event name Analytics passes on, already joined with any suffix.
 */
package app.log

interface EventLogger {
    fun log(eventName: String)
}
