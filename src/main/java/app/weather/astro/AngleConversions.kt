/*
 * Converts between degrees and radians with the PI/180 factor; the object exposes the internal
 * extensions publicly.
 */
package app.weather.astro

import kotlin.math.PI

internal fun Double.toRadians(): Double = this * PI / 180.0

internal fun Double.toDegrees(): Double = this * 180.0 / PI

object AngleConversions {
    fun toRadians(degrees: Double) = degrees.toRadians()
    fun toDegrees(radians: Double) = radians.toDegrees()
}
