package app.weather.astro

import com.torravel.weather.domain.entities.SunAndMoonData
import java.time.ZonedDateTime
import kotlin.math.cos
import kotlin.math.sin

/**
 * Calculates the sun's progress from sunrise to sunset as the fraction of that span
 * elapsed at utcDateTime. The result is not clamped.
 */
fun SunAndMoonData.getSunProgress(): Double {
    // Minutes are truncated. Rise 06:00 and set 18:00 give 720, so at 09:00 progress is 180/720 =
    // 0.25. Equal rise and set give a divisor of 0, so the result is NaN or Infinity.
    return java.time.Duration.between(
        sunRiseUtcDate.toLocalDateTime(),
        sunSetUtcDate.toLocalDateTime()
    ).toMinutes().let { totalMinutes ->
        java.time.Duration.between(
            sunRiseUtcDate.toLocalDateTime(),
            this.utcDateTime.toLocalDateTime()
        ).toMinutes().toDouble() / totalMinutes
    }
}

/**
 * Calculates the moon's progress from moonrise to moonset as the fraction of that span
 * elapsed at utcDateTime. The result is not clamped.
 */
fun SunAndMoonData.getMoonProgress(): Double {
    // The moon uses the same math as the sun. A moonset before moonrise makes totalMinutes
    // negative.
    return java.time.Duration.between(
        moonRiseUtcDate.toLocalDateTime(),
        moonSetUtcDate.toLocalDateTime()
    ).toMinutes().let { totalMinutes ->
        java.time.Duration.between(
            moonRiseUtcDate.toLocalDateTime(),
            this.utcDateTime.toLocalDateTime()
        ).toMinutes().toDouble() / totalMinutes
    }
}

/**
 * Maps the moon's progress to normalized (x, y) coordinates on the arc.
 */
fun SunAndMoonData.getMoonPosition(): Pair<Double, Double> {
    val elapsed = getMoonProgress()
    return calculateArcPoint(elapsed)
}

/**
 * Maps the sun's progress to normalized (x, y) coordinates on the arc.
 */
fun SunAndMoonData.getSunPosition(): Pair<Double, Double> {
    val elapsed = getSunProgress()
    return calculateArcPoint(elapsed)
}

/**
 * Progress 0 maps to 32°, 0.5 to 90° and 1 to 148°, symmetric about the top.
 */
private fun calculateArcPoint(elapsed: Double): Pair<Double, Double> {
    // Angle in degrees along the arc for the given progress
    val angle = 64.0 / 2 + elapsed * 116.0

    // At 90° rawY is 0 (the top). At 32° or 148° rawY is about 72.4, so y is about 0.99 and y
    // grows downward.
    val rawY = 73.0 - (sin(Math.toRadians(angle)) * 154.0 - 81.0)
    // rawX is about 0.4 at 32° and about 261.6 at 148°, so x runs roughly 0 to 1.
    val rawX = 262.0 / 2 - cos(Math.toRadians(angle)) * 154.0
    // Normalize by the arc's width and height
    val x = rawX / 262.0
    val y = rawY / 73.0
    return Pair(x, y)
}

fun SunAndMoonData.isSunUp(dateUtc: ZonedDateTime): Boolean {
    // Bounds are strict, so the exact instant of sunrise or sunset counts as not up.
    return dateUtc.isAfter(sunRiseUtcDate) && dateUtc.isBefore(sunSetUtcDate)
}

fun SunAndMoonData.isMoonUp(dateUtc: ZonedDateTime): Boolean {
    return dateUtc.isAfter(moonRiseUtcDate) && dateUtc.isBefore(moonSetUtcDate)
}

object SunMoonCalculator {
    fun isSunUp(data: SunAndMoonData, dateUtc: ZonedDateTime) = data.isSunUp(dateUtc)
    fun isMoonUp(data: SunAndMoonData, dateUtc: ZonedDateTime) = data.isMoonUp(dateUtc)
    fun getSunPosition(data: SunAndMoonData) = data.getSunPosition()
    fun getMoonPosition(data: SunAndMoonData) = data.getMoonPosition()
}
