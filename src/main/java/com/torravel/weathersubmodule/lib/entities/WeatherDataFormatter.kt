/*
 * Turns raw weather values (Celsius temperatures, wind speeds in m/s, epoch-second timestamps, 0–1
 * probabilities, pressures and bearings) into display strings, Android colour ints or resource
 * ids. The object holds no mutable state, so each function can be called on its own in any order.
 * Null input gives a placeholder such as a dash, "--:--" or a string resource instead of failing.
 * Timestamps are turned into local time either through a zone id, which follows daylight-saving
 * rules, or through a fixed UTC offset. The colour helpers pick a band by threshold and blend its
 * two end colours through relativeDistance and intermediateColor.
 */
package com.torravel.weathersubmodule.lib.entities

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.torravel.weather.domain.entities.Icon
import com.torravel.weathersubmodule.domain.entities.TemperatureUnit
import com.torravel.weathersubmodule.domain.entities.Units
import formatting.printAsNumber
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import com.torravel.weathersubmodule.R

object WeatherDataFormatter {

    /**
     * Treats temp as Celsius: Celsius output only rounds it, while Fahrenheit output converts it
     * first, e.g. 21.5 becomes 70.7 and prints as "71°". roundToInt rounds halves up and throws on
     * NaN.
     */
    fun tempFormatter(temp: Double?, userUnits: Units) = if (temp != null) {
        when (userUnits.temperatureUnit) {
            TemperatureUnit.Celsius -> "${temp.roundToInt()}°"
            TemperatureUnit.Fahrenheit -> "${degreesToFahrenheit(temp).roundToInt()}°"
        }
    } else {
        "-°"
    }

    /**
     * Prints the value as a percentage without scaling it, so it expects 0–100, unlike
     * precipitationProbability, which scales a 0–1 fraction; 64.6 gives "65%".
     */
    fun humidityFormatter(humidity: Double?) = if (humidity != null) {
        "${humidity.roundToInt()}%"
    } else {
        "-"
    }

    /**
     * The unit suffix is added in both cases, so null yields "- hPa"; the number itself is
     * formatted by printAsNumber with zero decimals.
     */
    fun pressure(pressure: Double?) = (pressure?.printAsNumber(0) ?: "-") + " hPa"

    /**
     * Converts epoch seconds to local time in the named zone, so daylight-saving changes apply;
     * "H" is the 0–23 hour without a leading zero, e.g. 0 seconds in "UTC" gives "0:00". ZoneId.of
     * is only reached for non-null seconds and throws for an id it cannot parse.
     */
    fun time(seconds: Long?, timeZone: String): String {
        return (seconds?.let {
            val instant = Instant.ofEpochSecond(it)
            val dateTime = instant.atZone(ZoneId.of(timeZone)).toLocalDateTime()
            val formatter = DateTimeFormatter.ofPattern("H:mm")
            formatter.format(dateTime)
        } ?: "--:--")
    }

    /**
     * Same conversion as time but keeps only the hour, so 14:30 local time becomes "14h".
     */
    fun hourOfDay(seconds: Long?, timeZone: String): String {
        return (seconds?.let {
            val instant = Instant.ofEpochSecond(it)
            val dateTime = instant.atZone(ZoneId.of(timeZone)).toLocalDateTime()
            val formatter = DateTimeFormatter.ofPattern("H")
            formatter.format(dateTime) + "h"
        } ?: "-h")
    }

    /**
     * Returns a plain "-" on null, unlike the Context overload below, which reads a string
     * resource and works from a fixed offset instead of a zone id.
     */
    fun dayOfMonth(seconds: Long?, timeZone: String) =
        when (seconds) {
            null -> "-"
            else -> {
                val instant = Instant.ofEpochSecond(seconds)
                val date = instant.atZone(ZoneId.of(timeZone)).toLocalDateTime()
                date.dayOfMonth.toString()
            }
        }

    /**
     * Builds "<localized day name>, <day of month>" from the zone's local date; a null timestamp
     * returns the weather_null_day_of_week resource instead of a dash.
     */
    fun dayNameAndDay(context: Context, seconds: Long?, timeZone: String): String {
        return when (seconds) {
            null -> context.getString(R.string.weather_null_day_of_week)
            else -> {
                val instant = Instant.ofEpochSecond(seconds)
                val dateTime = instant.atZone(ZoneId.of(timeZone)).toLocalDateTime()
                // DayOfWeek has seven values, so the else branch only ever matches SUNDAY.
                val dayOfWeek = when (dateTime.dayOfWeek) {
                    DayOfWeek.MONDAY -> R.string.monday
                    DayOfWeek.TUESDAY -> R.string.tuesday
                    DayOfWeek.WEDNESDAY -> R.string.wednesday
                    DayOfWeek.THURSDAY -> R.string.thursday
                    DayOfWeek.FRIDAY -> R.string.friday
                    DayOfWeek.SATURDAY -> R.string.saturday
                    else -> R.string.sunday
                }
                "${context.getString(dayOfWeek)}, ${dateTime.dayOfMonth}"
            }
        }
    }

    /**
     * A fixed offset ignores daylight-saving rules, so the caller must pass the offset valid for
     * that instant; e.g. offset 3600 turns 23:30 UTC into 00:30 of the next day.
     * ZoneOffset.ofTotalSeconds throws outside ±18 hours.
     */
    fun dayOfMonth(context: Context, seconds: Long?, timeZoneOffsetSeconds: Int): String {
        return when (seconds) {
            null -> context.getString(R.string.weather_null_day_of_week)
            else -> {
                val instant = Instant.ofEpochSecond(seconds)
                val dateTime = instant
                    .atOffset(ZoneOffset.ofTotalSeconds(timeZoneOffsetSeconds))
                    .toLocalDateTime()
                dateTime.dayOfMonth.toString()
            }
        }
    }

    /**
     * Offset-based twin of the zone-id dayNameAndDay above: same null resource and output shape,
     * only the time conversion differs.
     */
    fun dayNameAndDay(context: Context, seconds: Long?, timeZoneOffsetSeconds: Int): String {
        return when (seconds) {
            null -> context.getString(R.string.weather_null_day_of_week)
            else -> {
                val instant = Instant.ofEpochSecond(seconds)
                val dateTime = instant
                        .atOffset(ZoneOffset.ofTotalSeconds(timeZoneOffsetSeconds))
                        .toLocalDateTime()
                val dayOfWeek = when (dateTime.dayOfWeek) {
                    DayOfWeek.MONDAY -> R.string.monday
                    DayOfWeek.TUESDAY -> R.string.tuesday
                    DayOfWeek.WEDNESDAY -> R.string.wednesday
                    DayOfWeek.THURSDAY -> R.string.thursday
                    DayOfWeek.FRIDAY -> R.string.friday
                    DayOfWeek.SATURDAY -> R.string.saturday
                    else -> R.string.sunday
                }
                "${context.getString(dayOfWeek)}, ${dateTime.dayOfMonth}"
            }
        }
    }

    /**
     * Expects a 0–1 fraction. Values that round to 20% or less are hidden as an empty string, as
     * is null: 0.2 gives "", while 0.21 rounds to 21 and gives "21%".
     */
    fun precipitationProbability(probability: Double?): String {
        return probability?.let {
            val probInPercentage = (it * 100).roundToInt()
            if (probInPercentage <= 20) {
                ""
            } else {
                "$probInPercentage%"
            }
        }.orEmpty()
    }

    /**
     * True exactly when the rounded percentage exceeds 20; it rebuilds the string on each call
     * instead of caching it.
     */
    fun shouldShowPrecipitationProbability(probability: Double?): Boolean {
        return precipitationProbability(probability).isNotEmpty()
    }

    /**
     * Only Units.US rescales, by 0.3937007874; CA, SI and UK print the value unchanged. The unit
     * suffix follows the number with no space, and null keeps the suffix after a dash.
     */
    fun precipitationIntensity(intensity: Double?, userUnits: Units) = intensity?.let {
        val newUnitValue = if (userUnits == Units.US) it * 0.3937007874 else it

        newUnitValue.printAsNumber(2) + userUnits.precipitationUnits
    } ?: "-${userUnits.precipitationUnits}"

    fun precipitation(
        intensity: Double?,
        probability: Double?,
        units: Units
    ): String {
        // When the probability is null or at most 20%, probabilityText is empty, so the result
        // begins with a single space before the intensity.
        val probabilityText = precipitationProbability(probability)
        val intensityText = precipitationIntensity(intensity, units)

        return "$probabilityText $intensityText"
    }

    /**
     * For US, "h" is the 1–12 clock hour, so 13:05 prints as "1:05"; the other units use the 0–23
     * hour and print "13:05". The when names all four Units values with no else, so a new unit
     * must be handled here before this compiles.
     */
    fun toWallClockTime(instant: Instant, timeZoneId: ZoneId, userUnits: Units): String {
        val dateTime = LocalDateTime.ofInstant(instant, timeZoneId)

        val timeFormat = when(userUnits) {
            Units.US -> DateTimeFormatter.ofPattern("h:mm")
            Units.CA, Units.SI, Units.UK -> DateTimeFormatter.ofPattern("H:mm")
        }

        return timeFormat.format(dateTime)
    }

    /**
     * Nullable, string-zone version of the Instant overload: it parses the zone id and builds the
     * instant itself, and returns "--:--" when seconds is null.
     */
    fun toWallClockTime(seconds: Long?, timeZone: String, userUnits: Units) =
            (seconds?.let {
                val instant = Instant.ofEpochSecond(it)
                val dateTime = instant.atZone(ZoneId.of(timeZone)).toLocalDateTime()

                val timeFormat = when(userUnits) {
                    Units.US -> DateTimeFormatter.ofPattern("h:mm")
                    Units.CA, Units.SI, Units.UK -> DateTimeFormatter.ofPattern("H:mm")
                }

                timeFormat.format(dateTime)
            } ?: "--:--")

    /**
     * windSpeed is in m/s. Only the displayed number is converted; the Beaufort grade is always
     * computed from the original m/s value, so it is the same whatever the units. E.g. 5 m/s with
     * CA prints about 18 via printAsNumber with two decimals, then the wind unit, then "(B3)".
     */
    fun windSpeedFormatter(windSpeed: Double?, userUnits: Units): String {
        return if (windSpeed != null) {
            val newWindSpeed = when(userUnits) {
                Units.US -> 2.24f * windSpeed // convert m/s -> Miles/h
                Units.CA -> 3.6f * windSpeed // convert m/s -> km/h
                Units.SI -> windSpeed
                Units.UK -> 2.24f * windSpeed // convert m/s -> Miles/h
            }
            "${newWindSpeed.printAsNumber(2)} ${userUnits.windUnits} (B${windSpeed.beaufortScale()})"
        } else {
            "- ${userUnits.windUnits}"
        }
    }

    /**
     * when takes the first matching branch and the ranges share their end points, so a bearing
     * exactly on a bound goes to the earlier sector: 22.5 is NE because it fails < 22.5, 67.5 is
     * still NE and 337.5 is NW. Negative values fall into N, while anything above 360, or NaN,
     * gives "??".
     */
    fun windBearing(windBearing: Double?) =
            (windBearing?.let {
                // This starting value is always replaced, because the when below ends in an else.
                var bearingByName = "N"
                when {
                    it < 22.5 -> bearingByName = "N"
                    it in 22.5..67.5 -> bearingByName = "NE"
                    it in 67.5..112.5 -> bearingByName = "E"
                    it in 112.5..157.5 -> bearingByName = "SE"
                    it in 157.5..202.5 -> bearingByName = "S"
                    it in 202.5..247.5 -> bearingByName = "SW"
                    it in 247.5..292.5 -> bearingByName = "W"
                    it in 292.5..337.5 -> bearingByName = "NW"
                    it in 337.5..360.0 -> bearingByName = "N"
                    else -> bearingByName = "??"
                }
                "$bearingByName (${it.printAsNumber(0)}°)"
            } ?: "-°")

    fun asIs(string: String?) = string ?: "-"

    /**
     * The thresholds are compared with the raw value without any unit conversion, whereas
     * tempColorIntResource converts Fahrenheit first. Null counts as 0, which lands a third of the
     * way from tempCold to tempNeutral, and NaN fails every test and gives tempCold.
     */
    fun tempColorInt(context: Context, temp: Double?): Int {
        val value = temp ?: 0.0

        return when {
            value >= 35 -> ContextCompat.getColor(context ,R.color.tempHot)
            // Each band blends from the colour tempColorIntResource gives the band below into the
            // colour it gives this band. At 28 this returns tempMild while tempColorIntResource
            // returns tempWarm, and the blend approaches tempWarm just below 35, where it switches
            // to solid tempHot.
            value >= 28 -> {
                val relativeDistance = relativeDistance(28f, 35f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.tempMild),
                        ContextCompat.getColor(context, R.color.tempWarm),
                        relativeDistance)
            }
            // Example: 24 gives (24 - 20) / (28 - 20) = 0.5, the midpoint of tempCool and
            // tempMild.
            value >= 20 -> {
                val relativeDistance = relativeDistance(20f, 28f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.tempCool),
                        ContextCompat.getColor(context, R.color.tempMild),
                        relativeDistance)
            }
            value >= 10 -> {
                val relativeDistance = relativeDistance(10f, 20f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.tempNeutral),
                        ContextCompat.getColor(context, R.color.tempCool),
                        relativeDistance)
            }
            value >= -5 -> {
                val relativeDistance = relativeDistance(-5f, 10f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.tempCold),
                        ContextCompat.getColor(context, R.color.tempNeutral),
                        relativeDistance)
            }
            else -> ContextCompat.getColor(context, R.color.tempCold)
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour, with one solid colour per band.
     * Fahrenheit input is converted to Celsius and then meets the same thresholds as tempColorInt,
     * e.g. 86°F becomes 30 and gives tempWarm. Null means 0°C in both units (32°F), so it gives
     * tempNeutral.
     */
    fun tempColorIntResource(temp: Double?, units: Units): Int {
        val value = when(units.temperatureUnit) {
            TemperatureUnit.Celsius -> temp ?: 0.0
            TemperatureUnit.Fahrenheit -> ((temp ?: 32.0) - 32.0) / 1.8
        }

        return when {
            value >= 35 -> R.color.tempHot
            value >= 28 -> R.color.tempWarm
            value >= 20 -> R.color.tempMild
            value >= 10 -> R.color.tempCool
            value >= -5 -> R.color.tempNeutral
            else -> R.color.tempCold
        }
    }

    /**
     * Bands are tested in rising order, so any value reaching a branch is above the previous bound
     * and the blend fraction stays in (0, 1]. Null, zero and negatives give rainColor0, while
     * values above 10, and NaN, which fails every comparison, give rainColorNone. E.g. 0.3 is
     * halfway from rainColor1 to rainColor2.
     */
    fun rainIntensityColor(context: Context, rainIntensity: Double?): Int {
        val value = rainIntensity ?: 0.0

        return when {
            value <= 0.1 -> ContextCompat.getColor(context, R.color.rainColor0)
            value <= 0.2 -> {
                val relativeDistance = relativeDistance(0.1f, 0.2f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor0),
                        ContextCompat.getColor(context, R.color.rainColor1),
                        relativeDistance)
            }
            value <= 0.4 -> {
                val relativeDistance = relativeDistance(0.2f, 0.4f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor1),
                        ContextCompat.getColor(context, R.color.rainColor2),
                        relativeDistance)
            }
            value <= 0.7 -> {
                val relativeDistance = relativeDistance(0.4f, 0.7f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor2),
                        ContextCompat.getColor(context, R.color.rainColor3),
                        relativeDistance)
            }
            value <= 1.0 -> {
                val relativeDistance = relativeDistance(0.7f, 1.0f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor3),
                        ContextCompat.getColor(context, R.color.rainColor4),
                        relativeDistance)
            }
            value <= 1.5 -> {
                val relativeDistance = relativeDistance(1f, 1.5f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor4),
                        ContextCompat.getColor(context, R.color.rainColor5),
                        relativeDistance)
            }
            value <= 2 -> {
                val relativeDistance = relativeDistance(1.5f, 2.0f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor5),
                        ContextCompat.getColor(context, R.color.rainColor6),
                        relativeDistance)
            }
            value <= 2.5 -> {
                val relativeDistance = relativeDistance(2f, 2.5f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor6),
                        ContextCompat.getColor(context, R.color.rainColor7),
                        relativeDistance)
            }
            value <= 3.5 -> {
                val relativeDistance = relativeDistance(2.5f, 3.5f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor7),
                        ContextCompat.getColor(context, R.color.rainColor8),
                        relativeDistance)
            }
            value <= 5 -> {
                val relativeDistance = relativeDistance(3.5f, 5f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor8),
                        ContextCompat.getColor(context, R.color.rainColor9),
                        relativeDistance)
            }
            value <= 7 -> {
                val relativeDistance = relativeDistance(5f, 7f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor9),
                        ContextCompat.getColor(context, R.color.rainColor10),
                        relativeDistance)
            }
            value <= 10 -> {
                val relativeDistance = relativeDistance(7f, 10f, value.toFloat())
                intermediateColor(
                        ContextCompat.getColor(context, R.color.rainColor10),
                        ContextCompat.getColor(context, R.color.rainColor11),
                        relativeDistance)
            }
            else -> ContextCompat.getColor(context, R.color.rainColorNone)
        }
    }

    /**
     * Icon.getIconFromId decides which Icon an id maps to; this when covers each Icon value with
     * no else, so a new Icon value will not compile until a drawable is chosen here.
     */
    fun icon(iconId: String?): Int = when (Icon.getIconFromId(iconId)) {
        Icon.ClearSkyDay -> R.drawable.clear_sky_day
        Icon.ClearSkyNight -> R.drawable.clear_sky_night
        Icon.FewCloudsNight -> R.drawable.few_clouds_night
        Icon.FewCloudsDay -> R.drawable.few_clouds_day
        Icon.Cloudy -> R.drawable.ic_cloudy_weather_and_climate
        Icon.Rain -> R.drawable.ic_raining_weather_and_climate
        Icon.Sleet -> R.drawable.ic_sleet_weather_and_climate
        Icon.Snow -> R.drawable.ic_snow_weather_and_climate
        Icon.Fog -> R.drawable.ic_fog_weather_and_climate
        Icon.Windy -> R.drawable.ic_windy_weather_and_climate
        Icon.ThunderStorm -> R.drawable.ic_thunderstorm_weather_and_climate
        Icon.Undefined -> R.drawable.ic_unknown_weather_and_climate
    }

    /**
     * Celsius to Fahrenheit, e.g. 20 gives 68.0; tempFormatter uses it for Fahrenheit output.
     */
    fun degreesToFahrenheit(degrees: Double) = degrees * 1.8 + 32.0

    /**
     * Grades a speed given in m/s by turning it into km/h and finding the first upper bound it is
     * below; e.g. 10 m/s is 36 km/h, which is under 39, so grade 5. Anything from 117 km/h up is
     * 12. Within this object only windSpeedFormatter calls it.
     */
    private fun Double.beaufortScale(): Int {
        val speed = this * 3.6f // Wind speed (in km/h)
        return when {
            speed < 2.0 -> 0
            speed < 6.0 -> 1
            speed < 12.0 -> 2
            speed < 20.0 -> 3
            speed < 29.0 -> 4
            speed < 39.0 -> 5
            speed < 50.0 -> 6
            speed < 62.0 -> 7
            speed < 75.0 -> 8
            speed < 89.0 -> 9
            speed < 103.0 -> 10
            speed < 117.0 -> 11
            else -> 12
        }
    }

    // Linear interpolation of each RGB channel between two colours
    private fun intermediateColor(colorStart: Int, colorEnd: Int, relativeDistance: Float): Int {
        // Color.rgb builds a fully opaque colour, so any alpha in the inputs is dropped, and toInt
        // truncates, e.g. red going from 0 to 255 at 0.5 gives 127. A fraction outside 0..1 would
        // push channels past 0..255; the callers in this object only pass fractions inside that
        // range.
        return Color.rgb(
                (Color.red(colorStart) + (Color.red(colorEnd) - Color.red(colorStart)) * relativeDistance).toInt(),
                (Color.green(colorStart) + (Color.green(colorEnd) - Color.green(colorStart)) * relativeDistance).toInt(),
                (Color.blue(colorStart) + (Color.blue(colorEnd) - Color.blue(colorStart)) * relativeDistance).toInt())
    }

    private const val DASH = "-"
    private const val EMPTY = ""

    /**
     * Gives the position of value between the two references as a fraction, 0 at low and 1 at
     * high; e.g. 15 between 10 and 20 gives 0.5. Equal references would divide by zero, but every
     * caller passes distinct bounds.
     */
    private fun relativeDistance(lowReference: Float, highReference: Float, value: Float) =
            (value - lowReference) / (highReference - lowReference)

}
