/*
 * Formats a Joda DateTime as text using a DateTimeFormat pattern.
 */
package app.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun DateTime.format(pattern: String): String {
    return DateTimeFormat.forPattern(pattern).print(this)
}
