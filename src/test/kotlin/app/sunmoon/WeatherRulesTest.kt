/*
 * Robolectric tests of the weather rules: sun and moon times for Tallinn against reference values,
 * unit formatting, colour scales, and bar heights when a series has no spread. The bar test fills
 * each adapter with parsed data, lays it out in a real horizontal RecyclerView, binds laid-out
 * rows and reads the layout params the adapter set on them.
 */
package app.sunmoon

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import app.weather.forecast.NextDaysAdapter
import app.weather.forecast.NextHoursAdapter
import app.weather.forecast.NextMinutesRainAdapter
import com.torravel.weather.domain.entities.MinuteData
import com.torravel.weather.domain.entities.NextMinutesData
import com.torravel.weathersubmodule.databinding.ListItemNextDaysBinding
import com.torravel.weathersubmodule.databinding.ListItemNextHoursBinding
import com.torravel.weathersubmodule.databinding.ListItemNextMinutesRainBinding
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.math.abs
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeatherRulesTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun laidOut(adapter: RecyclerView.Adapter<*>) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = adapter
        // 1 shl 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 4000 by 1000 px and,
        // with the layout call, creates the rows the bar test reads.
        measure(4000 or (1 shl 30), 1000 or (1 shl 30))
        layout(0, 0, 4000, 1000)
    }

    private fun assertNear(expected: String, actual: ZonedDateTime, seconds: Long) {
        // Absolute difference in whole seconds, so a computed time may be early or late by up to
        // the tolerance; 07:18:40 against 07:17:52 is 48 s and passes a 60 s check.
        val off = Duration.between(ZonedDateTime.parse(expected), actual).abs().seconds
        assertTrue("$actual vs $expected", off <= seconds)
    }

    // Reference times for Tallinn (59.44 N, 24.75 E) from a full-precision ephemeris, upper limb at
    // -34' for rise and set, the sun's centre at -6° for civil twilight.
    @Test
    fun sunAndMoonOfTallinnMatchTheEphemeris() {
        // A winter instant near local midday at Tallinn's coordinates.
        val winter = SunAndMoonCalculator().calculate(ZonedDateTime.parse("2024-12-21T10:00:00Z"), 59.44, 24.75, "Europe/Tallinn")
        assertNear("2024-12-21T07:17:52Z", winter.sunRiseUtcDate, 60)
        assertNear("2024-12-21T13:20:39Z", winter.sunSetUtcDate, 60)
        assertNear("2024-12-21T10:19:15Z", winter.sunTransit, 60)
        assertNear("2024-12-21T06:21:54Z", winter.civilSunRiseUtcDate, 60)
        assertNear("2024-12-21T14:16:37Z", winter.civilSunSetUtcDate, 60)
        // Moon times get 180 s of tolerance against 60 s for the sun, and this moonrise falls on
        // the previous UTC day.
        assertNear("2024-12-20T19:38:25Z", winter.moonRiseUtcDate, 180)
        assertNear("2024-12-21T10:14:55Z", winter.moonSetUtcDate, 180)
        // The moon age is compared as a percentage, to within half a point.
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
        // 20 °C becomes 68° in US units, 20 × 9 / 5 + 32, and stays 20° in SI.
        assertEquals("68°", WeatherDataFormatter.tempFormatter(20.0, Units.US))
        assertEquals("20°", WeatherDataFormatter.tempFormatter(20.0, Units.SI))
        // 10 m/s shows as 22.4 mph in US units and 36.0 km/h, 10 × 3.6, in CA units, with the same
        // B5 suffix in all three units.
        assertEquals("22.4 mph (B5)", WeatherDataFormatter.windSpeedFormatter(10.0, Units.US))
        assertEquals("36.0 km/h (B5)", WeatherDataFormatter.windSpeedFormatter(10.0, Units.CA))
        assertEquals("10.0 m/s (B5)", WeatherDataFormatter.windSpeedFormatter(10.0, Units.SI))
        // Pressure is rounded to whole hPa, 1013.4 to 1013.
        assertEquals("1013 hPa", WeatherDataFormatter.pressure(1013.4))
        assertEquals("0.79in", WeatherDataFormatter.precipitationIntensity(2.0, Units.US))
        assertEquals("NE (45°)", WeatherDataFormatter.windBearing(45.0))
    }

    // Below the hot band the temperature colours, and up to 10 mm/h the rain colours, run through
    // their palettes without jumps.
    @Test
    fun colourScalesAreContinuous() {
        // Largest difference over the red, green and blue bytes of two packed colours; the top
        // byte, alpha, is not compared.
        fun jump(a: Int, b: Int) = listOf(16, 8, 0).maxOf { abs((a shr it and 255) - (b shr it and 255)) }
        // Steps of 0.1° from -30.0° up to 34.9°, each neighbouring pair allowed to differ by at
        // most 8 in any channel.
        for (i in -300 until 349) {
            val (a, b) = listOf(i, i + 1).map { WeatherDataFormatter.tempColorInt(context, it / 10.0) }
            assertTrue("${i / 10.0}°", jump(a, b) <= 8)
        }
        // Rain is stepped by 0.01 mm/h from 0.00 to 9.99, with the same limit of 8 per channel.
        for (i in 0 until 999) {
            val (a, b) = listOf(i, i + 1).map { WeatherDataFormatter.rainIntensityColor(context, it / 100.0) }
            assertTrue("${i / 100.0} mm/h", jump(a, b) <= 8)
        }
    }

    // Equal values leave no spread to scale by: temperature bars sit at the foot of their scale,
    // steady rain fills its bars.
    @Test
    fun barsScaleWithoutSpread() {
        // explicitNulls = false lets the sparse JSON below decode with its absent nullable fields
        // set to null.
        val json = Json { explicitNulls = false }
        val hours = NextHoursAdapter().apply {
            setData(json.decodeFromString("""{"list":[{"temperature":5},{"temperature":5}]}"""), "UTC", Units.SI, 800)
        }
        // With both hours at 5° the first row's values container is 18 dp tall.
        assertEquals(context.dpToPx(18f), ListItemNextHoursBinding.bind(laidOut(hours).getChildAt(0)).hourValuesContainer.layoutParams.height)
        val days = NextDaysAdapter().apply {
            setData(json.decodeFromString("""{"list":[{"unixTime":0,"tempMax":5,"tempMin":1},{"unixTime":0,"tempMax":5,"tempMin":1}]}"""), "UTC", Units.SI, 800)
        }
        val day = ListItemNextDaysBinding.bind(laidOut(days).getChildAt(0))
        // Equal highs and lows on both days give a 50 dp day container and a 10 dp values
        // container.
        assertEquals(context.dpToPx(50f) to context.dpToPx(10f), day.dayContainer.layoutParams.height to day.dayValuesContainer.layoutParams.height)
        // Sixty-one minutes 60 s apart, all at 0.5 mm/h; the bar read is in the second row, child
        // 1.
        val rain = NextMinutesRainAdapter().apply { setData(NextMinutesData(null, List(61) { MinuteData(it * 60L, 0.5) }), 1210) }
        // A steady rate puts the bar at 20 dp.
        assertEquals(context.dpToPx(20f), ListItemNextMinutesRainBinding.bind(laidOut(rain).getChildAt(1)).rainBar.layoutParams.height)
    }
}
