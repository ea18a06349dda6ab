package app.sunmoon

import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WeatherRulesTest {

    private fun assertNear(expected: String, actual: ZonedDateTime, seconds: Long) {
        val off = Duration.between(ZonedDateTime.parse(expected), actual).abs().seconds
        assertTrue("$actual vs $expected", off <= seconds)
    }

    // Reference times for Tallinn (59.44 N, 24.75 E) from a full-precision ephemeris, upper limb at
    // -34' for rise and set, the sun's centre at -6° for civil twilight.
    @Test
    fun sunAndMoonOfTallinnMatchTheEphemeris() {
        val winter = SunAndMoonCalculator().calculate(ZonedDateTime.parse("2024-12-21T10:00:00Z"), 59.44, 24.75, "Europe/Tallinn")
        assertNear("2024-12-21T07:17:52Z", winter.sunRiseUtcDate, 60)
        assertNear("2024-12-21T13:20:39Z", winter.sunSetUtcDate, 60)
        assertNear("2024-12-21T10:19:15Z", winter.sunTransit, 60)
        assertNear("2024-12-21T06:21:54Z", winter.civilSunRiseUtcDate, 60)
        assertNear("2024-12-21T14:16:37Z", winter.civilSunSetUtcDate, 60)
        assertNear("2024-12-20T19:38:25Z", winter.moonRiseUtcDate, 180)
        assertNear("2024-12-21T10:14:55Z", winter.moonSetUtcDate, 180)
        assertEquals(70.4, winter.moonAgePercent, 0.5)

        val summer = SunAndMoonCalculator().calculate(ZonedDateTime.parse("2024-06-06T10:00:00Z"), 59.44, 24.75, "Europe/Tallinn")
        assertNear("2024-06-06T01:09:13Z", summer.sunRiseUtcDate, 60)
        assertNear("2024-06-06T19:31:14Z", summer.sunSetUtcDate, 60)
        assertNear("2024-06-06T00:08:30Z", summer.moonRiseUtcDate, 180)
        assertNear("2024-06-06T20:47:30Z", summer.moonSetUtcDate, 180)
        // The sun stays above -12°: nautical dawn and dusk fall on the midnights around the day.
        assertTrue(summer.nauticalSunRiseUtcDate.isBefore(summer.civilSunRiseUtcDate))
        assertTrue(summer.nauticalSunSetUtcDate.isAfter(summer.civilSunSetUtcDate))
    }

    @Test
    fun formatsInTheUserUnits() {
        assertEquals("68°", WeatherDataFormatter.tempFormatter(20.0, Units.US))
        assertEquals("20°", WeatherDataFormatter.tempFormatter(20.0, Units.SI))
        assertEquals("22.4 mph (B5)", WeatherDataFormatter.windSpeedFormatter(10.0, Units.US))
        assertEquals("36.0 km/h (B5)", WeatherDataFormatter.windSpeedFormatter(10.0, Units.CA))
        assertEquals("10.0 m/s (B5)", WeatherDataFormatter.windSpeedFormatter(10.0, Units.SI))
        assertEquals("1013 hPa", WeatherDataFormatter.pressure(1013.4))
        assertEquals("0.79in", WeatherDataFormatter.precipitationIntensity(2.0, Units.US))
        assertEquals("NE (45°)", WeatherDataFormatter.windBearing(45.0))
    }
}
