/*
 * Wraps the system clock and default zone behind TimeProvider, so callers get the current time in
 * java.time or Joda-Time form from one place.
 */
package app.dependencies

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import time.TimeProvider

class SystemTimeProvider : TimeProvider {
    override fun defaultZoneId(): ZoneId = ZoneId.systemDefault()

    override fun nowInZone(zoneId: ZoneId): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.now(), zoneId)

    /**
     * ZoneId.of throws DateTimeException for an unknown or malformed zone id.
     */
    override fun nowInZoneId(zoneId: String): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.now(), ZoneId.of(zoneId))

    /**
     * The Joda DateTime is taken in the default zone and then moved to UTC, keeping the same
     * instant.
     */
    override fun nowUtcDateTime(): DateTime = DateTime().withZone(DateTimeZone.UTC)

    override fun instantNow(): Instant {
        return Instant.now()
    }
}
