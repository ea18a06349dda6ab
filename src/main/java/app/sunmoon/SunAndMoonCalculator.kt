/*
 * Computes sun and moon times, positions and twilight bounds for a place by running several
 * TwilightCalculator instances and packing their results into SunAndMoonData. Rise, set and
 * transit values come from calculators placed at local noon of the requested day, one per horizon
 * type. Current azimuth, elevation, sun distance and phase come from a calculator at the exact
 * requested instant. Moon rise and set times from the noon run seed two more calculators, whose
 * moon azimuth gives the rise and set bearings. Latitude and longitude go in as degrees and are
 * converted to radians, and angle outputs are converted back to degrees.
 */
package app.sunmoon

import app.weather.astro.AngleConversions
import app.weather.astro.LocalTimeHelper
import app.weather.twilight.TwilightCalculator
import app.weather.twilight.TwilightCalculator.HorizonType
import app.weather.twilight.TwilightCalculator.Companion.getUtcDateTime
import com.torravel.weather.domain.entities.SunAndMoonData
import java.time.ZonedDateTime

class SunAndMoonCalculator : SunAndMoonProvider {

    /**
     * Passes the date-time fields as they stand, with no zone conversion, and every caller here
     * hands in a UTC value; apply sets the horizon before calculate, so the results reflect that
     * horizon.
     */
    private fun createCalculator(
        time: ZonedDateTime,
        latitude: Double,
        longitude: Double,
        horizon: TwilightCalculator.HorizonType = TwilightCalculator.HorizonType.HORIZON_34arcmin
    ): TwilightCalculator {
        return TwilightCalculator(
            time.year, time.monthValue, time.dayOfMonth, time.hour,
            time.minute, time.second, AngleConversions.toRadians(longitude), AngleConversions.toRadians(latitude)
        ).apply {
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
        // Rise, set and transit are read from a run at local noon, so they belong to the local
        // calendar day rather than to the UTC day of dateUtc.
        val localNoonUtc = LocalTimeHelper.toLocalNoonUtc(dateUtc, timeZoneId)

        val calcNoon = createCalculator(localNoonUtc, latitude, longitude)
        val calcNoonCivil =
            createCalculator(localNoonUtc, latitude, longitude, HorizonType.TWILIGHT_CIVIL)
        val calcNoonNautical =
            createCalculator(localNoonUtc, latitude, longitude, HorizonType.TWILIGHT_NAUTICAL)
        val calcNoonAstro =
            createCalculator(localNoonUtc, latitude, longitude, HorizonType.TWILIGHT_ASTRONOMICAL)
        val calcNow = createCalculator(dateUtc, latitude, longitude)

        // The noon run gives only the moonrise and moonset times, so the moon azimuth at those
        // moments needs separate runs placed exactly at them.
        val moonRiseDate = getUtcDateTime(calcNoon.moonRise)
        val calcMoonRise = createCalculator(moonRiseDate, latitude, longitude)

        val moonSetDate = getUtcDateTime(calcNoon.moonSet)
        val calcMoonSet = createCalculator(moonSetDate, latitude, longitude)

        // Moon age scales phase by the synodic month, so phase 0.5 gives about 14.77 days and 50
        // percent; moon distance uses the noon run, while sun distance uses the current instant.
        return SunAndMoonData(
            utcDateTime = dateUtc,
            sunRiseUtcDate = getUtcDateTime(calcNoon.sunRise),
            sunSetUtcDate = getUtcDateTime(calcNoon.sunSet),
            sunCurrentAzDegrees = AngleConversions.toDegrees(calcNow.sunAzimuth),
            sunCurrentElevDegrees = AngleConversions.toDegrees(calcNow.sunAltitude),
            sunTransit = getUtcDateTime(calcNoon.sunTransit),
            sunMaxElevDegrees = AngleConversions.toDegrees(calcNoon.sunTransitAltitude),
            sunDistAu = calcNow.sunDistanceAu,
            moonRiseUtcDate = getUtcDateTime(calcNoon.moonRise),
            moonSetUtcDate = getUtcDateTime(calcNoon.moonSet),
            // astronomical units to kilometres
            moonDistanceKm = 1.49597870691E8 * calcNoon.distanceAu,
            moonAgeDays = 29.530589 * calcNow.phase,
            moonAgePercent = 100 * calcNow.phase,
            moonCurrentAzDegrees = AngleConversions.toDegrees(calcNow.moonAzimuth),
            moonCurrentElevDegrees = AngleConversions.toDegrees(calcNow.moonAltitude),
            moonRiseAzDegrees = AngleConversions.toDegrees(calcMoonRise.moonAzimuth),
            moonSetAzDegrees = AngleConversions.toDegrees(calcMoonSet.moonAzimuth),
            moonTransit = getUtcDateTime(calcNoon.moonTransit),
            moonMaxElevDegrees = AngleConversions.toDegrees(calcNoon.moonTransitAltitude),
            civilSunRiseUtcDate = getUtcDateTime(calcNoonCivil.sunRise),
            civilSunSetUtcDate = getUtcDateTime(calcNoonCivil.sunSet),
            nauticalSunRiseUtcDate = getUtcDateTime(calcNoonNautical.sunRise),
            nauticalSunSetUtcDate = getUtcDateTime(calcNoonNautical.sunSet),
            astronomicalSunRiseUtdDate = getUtcDateTime(calcNoonAstro.sunRise),
            astronomicalSunSetUtcDate = getUtcDateTime(calcNoonAstro.sunSet),
        )
    }

    /**
     * Provider entry point that passes every argument unchanged to computeSunAndMoonData.
     */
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
