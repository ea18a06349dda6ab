/*
 * Wraps System.nanoTime, a counter meant for measuring elapsed time rather than reading wall-clock
 * time.
 */
package app.clock

object NanoClock {

    fun nanoTime(): Long {
        return System.nanoTime()
    }
}
