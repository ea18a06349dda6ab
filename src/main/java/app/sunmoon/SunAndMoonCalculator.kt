package app.sunmoon

import app.weather.astro.AngleConversions
import app.weather.astro.LocalTimeHelper
import app.weather.twilight.TwilightCalculator
import app.weather.twilight.TwilightCalculator.HorizonType
import app.weather.twilight.TwilightCalculator.getUtcDateTime
import com.torravel.weather.domain.entities.SunAndMoonData
import java.time.ZonedDateTime

class SunAndMoonCalculator : SunAndMoonProvider {

    private fun createCalculator(
        time: ZonedDateTime,
        latitude: Double,
        longitude: Double,
        horizon: TwilightCalculator.HorizonType = TwilightCalculator.HorizonType.HORIZON_34arcmin
    ): TwilightCalculator {
        // Longitude comes before latitude, both in radians; swapping them gives wrong results.
        return TwilightCalculator(
            time.year, time.monthValue, time.dayOfMonth, time.hour,
            time.minute, time.second, AngleConversions.toRadians(longitude), AngleConversions.toRadians(latitude)
        ).apply {
            // Horizon must be set before calculate() so rise and set use it.
            setHorizon(horizon)
            calculate()
        }
    }

    fun computeSunAndMoonData(
        dateUtc: ZonedDateTime,
        latitude: Double,
        longitude: Double,
        timeZoneId: String
    ): SunAndMoonData {
        // Daily events are computed from local noon so they fall on the observer's calendar day,
        // not the UTC one.
        val localNoonUtc = LocalTimeHelper.toLocalNoonUtc(dateUtc, timeZoneId)

        val calcNoon = createCalculator(localNoonUtc, latitude, longitude)
        // Horizon is per instance, so each twilight level needs its own calculator.
        val calcNoonCivil =
            createCalculator(localNoonUtc, latitude, longitude, HorizonType.TWILIGHT_CIVIL)
        val calcNoonNautical =
            createCalculator(localNoonUtc, latitude, longitude, HorizonType.TWILIGHT_NAUTICAL)
        val calcNoonAstro =
            createCalculator(localNoonUtc, latitude, longitude, HorizonType.TWILIGHT_ASTRONOMICAL)
        // Current positions, phase and illumination use the exact instant, not noon.
        val calcNow = createCalculator(dateUtc, latitude, longitude)

        val moonRiseDate = getUtcDateTime(calcNoon.moonRise)
        // Rise and set azimuths need the moon's position at those moments, so each gets its own
        // calculator.
        val calcMoonRise = createCalculator(moonRiseDate, latitude, longitude)

        val moonSetDate = getUtcDateTime(calcNoon.moonSet)
        val calcMoonSet = createCalculator(moonSetDate, latitude, longitude)

        // Distance example: 0.00257 AU × 149,597,870.691 ≈ 384,467 km.
        return SunAndMoonData(
            date = dateUtc,
            sunRise = getUtcDateTime(calcNoon.sunRise),
            sunSet = getUtcDateTime(calcNoon.sunSet),
            sunAzimuth = AngleConversions.toDegrees(calcNow.sunAzimuth),
            sunAltitude = AngleConversions.toDegrees(calcNow.sunAltitude),
            sunTransit = getUtcDateTime(calcNoon.sunTransit),
            sunTransitAltitude = AngleConversions.toDegrees(calcNoon.sunTransitAltitude),
            sunTransitAzimuth = calcNoon.sunTransitAzimuth,
            moonRise = getUtcDateTime(calcNoon.moonRise),
            moonSet = getUtcDateTime(calcNoon.moonSet),
            // astronomical units to kilometres
            moonDistance = 1.49597870691E8 * calcNoon.distanceAu,
            illuminated = calcNow.illuminated,
            moonPhaseValue = calcNow.phase,
            moonAzimuth = AngleConversions.toDegrees(calcNow.moonAzimuth),
            moonAltitude = AngleConversions.toDegrees(calcNow.moonAltitude),
            moonRiseAzimuth = AngleConversions.toDegrees(calcMoonRise.moonAzimuth),
            moonSetAzimuth = AngleConversions.toDegrees(calcMoonSet.moonAzimuth),
            moonTransit = getUtcDateTime(calcNoon.moonTransit),
            moonTransitAltitude = AngleConversions.toDegrees(calcNoon.moonTransitAltitude),
            civilSunRise = getUtcDateTime(calcNoonCivil.sunRise),
            civilSunSet = getUtcDateTime(calcNoonCivil.sunSet),
            nauticalSunRise = getUtcDateTime(calcNoonNautical.sunRise),
            nauticalSunSet = getUtcDateTime(calcNoonNautical.sunSet),
            astroSunRise = getUtcDateTime(calcNoonAstro.sunRise),
            astroSunSet = getUtcDateTime(calcNoonAstro.sunSet),
        )
    }

    override fun calculate(
        dateUtc: ZonedDateTime,
        latitude: Double,
        longitude: Double,
        timeZoneId: String
    ): SunAndMoonData {
        return computeSunAndMoonData(
            dateUtc = dateUtc,
            latitude = latitude,
            longitude = longitude,
            timeZoneId = timeZoneId,
        )
    }
}
