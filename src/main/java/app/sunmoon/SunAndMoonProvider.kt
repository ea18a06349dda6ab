/*
 * Computes sun and moon data for an instant and a position, interpreted in the named time zone.
 */
package app.sunmoon

import com.torravel.weather.domain.entities.SunAndMoonData
import java.time.ZonedDateTime

interface SunAndMoonProvider {
    fun calculate(
        dateUtc: ZonedDateTime,
        latitude: Double,
        longitude: Double,
        timeZoneId: String
    ): SunAndMoonData
}
