/*
 * Runs a block and reports its elapsed wall time in milliseconds from NanoClock readings, with or
 * without the block's result.
 */
package timing

import app.clock.NanoClock

fun <T> measureTimed(code: () -> T): Pair<T, Double> {
    val (result, time) = timeInvocation(code)
    return result to time
}

private fun <T> timeInvocation(code: () -> T): Pair<T, Double> {
    val start = NanoClock.nanoTime()
    val result = code()
    val end = NanoClock.nanoTime()
    val duration = end - start
    // Converts nanoseconds to fractional milliseconds, for example 2,500,000 ns gives 2.5.
    val durationMs = duration / 1_000_000.0
    return result to durationMs
}

fun measureDurationMillis(code: () -> Unit): Double {
    val (_, time) = timeInvocation(code)
    return time
}
