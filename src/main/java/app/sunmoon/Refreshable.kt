/*
 * Start and stop contract with a query for whether it is running.
 */
package app.sunmoon

interface Refreshable {
    fun start()
    fun isRunning(): Boolean
    fun stop()
}
