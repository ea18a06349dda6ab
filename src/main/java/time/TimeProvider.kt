/*
 * Supplies the current time and zone in java.time and Joda types; StorageModule binds it to
 * SystemTimeProvider.
 */
package time

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import org.joda.time.DateTime

interface TimeProvider {
    fun defaultZoneId(): ZoneId
    fun nowInZone(zoneId: ZoneId): ZonedDateTime
    fun nowInZoneId(zoneId: String): ZonedDateTime
    fun nowUtcDateTime(): DateTime
    fun instantNow(): Instant
}
