/*
 * Zone conversions via java.time; an unknown zone id makes ZoneId.of throw.
 */
package app.weather.astro

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object LocalTimeHelper {

    /**
     * Always 24-hour and zero-padded.
     */
    fun formatLocalTime(dateUtc: ZonedDateTime, timeZone: String): String {
        return dateUtc
            .withZoneSameInstant(ZoneId.of(timeZone))
            .toLocalDateTime()
            .format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    /**
     * Returns noon on the zone's local date, expressed in UTC: for a UTC+2 zone, that is 10:00
     * UTC.
     */
    fun toLocalNoonUtc(dateUtc: ZonedDateTime, timeZoneId: String): ZonedDateTime {
        return dateUtc
            .withZoneSameInstant(ZoneId.of(timeZoneId))
            .withHour(12)
            .withMinute(0)
            .withSecond(0)
            .withZoneSameInstant(ZoneId.of("UTC"))
    }

}
