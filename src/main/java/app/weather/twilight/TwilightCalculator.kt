package app.weather.twilight

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

/**
 * Sun and moon for one place and UTC instant, from low-precision published series: the sun after
 * Meeus ch. 25 (as in NOAA's calculator), the moon from the main terms of Meeus ch. 47. Times are
 * Julian days (UT), angles radians, azimuths from north through east. Rise and set are those around
 * the transit nearest the instant; a body that never crosses the horizon gets both at its lower
 * transit when always above and at its upper transit when always below.
 */
class TwilightCalculator(
    year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int,
    private val lon: Double,
    private val lat: Double
) {
    enum class HorizonType(val degrees: Double) {
        HORIZON_34arcmin(-34 / 60.0),
        TWILIGHT_CIVIL(-6.0),
        TWILIGHT_NAUTICAL(-12.0),
        TWILIGHT_ASTRONOMICAL(-18.0)
    }

    private val jd = LocalDateTime.of(year, month, day, hour, minute, second)
        .toEpochSecond(ZoneOffset.UTC) / 86400.0 + 2440587.5
    private var horizon = HorizonType.HORIZON_34arcmin

    var sunRise = 0.0
    var sunSet = 0.0
    var sunTransit = 0.0
    var sunAzimuth = 0.0
    var sunAltitude = 0.0
    var sunTransitAltitude = 0.0
    var sunDistanceAu = 0.0
    var moonRise = 0.0
    var moonSet = 0.0
    var moonTransit = 0.0
    var moonAzimuth = 0.0
    var moonAltitude = 0.0
    var moonTransitAltitude = 0.0
    var distanceAu = 0.0

    /** Fraction of the lunation: 0 new moon, 0.5 full moon. */
    var phase = 0.0

    fun setHorizon(horizon: HorizonType) {
        this.horizon = horizon
    }

    fun calculate() {
        val sun = position(jd, false)
        val moon = position(jd, true)
        sunDistanceAu = sun[2] / AU
        distanceAu = moon[2] / AU
        phase = (moon[3] - sun[3]).mod(2 * PI) / (2 * PI)
        sunAzimuth = azimuth(jd, sun)
        sunAltitude = altitude(jd, sun)
        moonAzimuth = azimuth(jd, moon)
        moonAltitude = altitude(jd, moon)
        sunTransit = event(jd, false, 0)
        sunRise = event(sunTransit - 0.25, false, -1)
        sunSet = event(sunTransit + 0.25, false, 1)
        sunTransitAltitude = altitude(sunTransit, position(sunTransit, false))
        moonTransit = event(jd, true, 0)
        moonRise = event(moonTransit - 0.25, true, -1)
        moonSet = event(moonTransit + 0.25, true, 1)
        moonTransitAltitude = altitude(moonTransit, position(moonTransit, true))
    }

    /**
     * Moves t until the body's hour angle reaches 0 (side 0) or minus/plus its hour angle at the
     * horizon (side -1 rise, 1 set), taking the body's position anew at each step.
     */
    private fun event(start: Double, moon: Boolean, side: Int): Double {
        var t = start
        repeat(6) {
            val p = position(t, moon)
            // Horizon of the body's centre: refraction, minus the half disc for rise and set, plus
            // the parallax of the geocentric position.
            var h0 = horizon.degrees * DEG + asin(EARTH_RADIUS / p[2])
            if (horizon == HorizonType.HORIZON_34arcmin) h0 -= asin((if (moon) 1737.4 else 696000.0) / p[2])
            val cosH0 = (sin(h0) - sin(lat) * sin(p[1])) / (cos(lat) * cos(p[1]))
            val target = side * acos(cosH0.coerceIn(-1.0, 1.0))
            val delta = (target - hourAngle(t, p) + PI).mod(2 * PI) - PI
            // The hour angle grows by a turn a day, less the body's own motion.
            t += delta / (2 * PI * (if (moon) 0.9661 else 1.0))
        }
        return t
    }

    private fun hourAngle(t: Double, p: DoubleArray) =
        (280.46061837 + 360.98564736629 * (t - J2000)) * DEG + lon - p[0]

    private fun altitude(t: Double, p: DoubleArray): Double {
        val alt = asin(sin(lat) * sin(p[1]) + cos(lat) * cos(p[1]) * cos(hourAngle(t, p)))
        // Seen from the surface, not the earth's centre (matters for the moon only).
        return alt - asin(EARTH_RADIUS / p[2]) * cos(alt)
    }

    private fun azimuth(t: Double, p: DoubleArray): Double {
        val h = hourAngle(t, p)
        return atan2(-cos(p[1]) * sin(h), sin(p[1]) * cos(lat) - cos(p[1]) * cos(h) * sin(lat))
            .mod(2 * PI)
    }

    /** Right ascension, declination, distance (km) and ecliptic longitude at Julian day t. */
    private fun position(t: Double, moon: Boolean): DoubleArray {
        val c = (t - J2000) / 36525
        val omega = (125.04 - 1934.136 * c) * DEG
        val m = (357.5291092 + 35999.0502909 * c) * DEG
        var lng: Double
        var beta = 0.0
        val dist: Double
        if (moon) {
            val d = (297.8501921 + 445267.1114034 * c) * DEG
            val mm = (134.9633964 + 477198.8675055 * c) * DEG
            val f = (93.2720950 + 483202.0175233 * c) * DEG
            val e = 1 - 0.002516 * c
            var l = 0.0
            var r = 0.0
            for (i in LR.indices step 6) {
                val arg = LR[i] * d + LR[i + 1] * m + LR[i + 2] * mm + LR[i + 3] * f
                val k = e.pow(abs(LR[i + 1]))
                l += LR[i + 4] * k * sin(arg)
                r += LR[i + 5] * k * cos(arg)
            }
            for (i in B.indices step 5) {
                beta += B[i + 4] * e.pow(abs(B[i + 1])) *
                    sin(B[i] * d + B[i + 1] * m + B[i + 2] * mm + B[i + 3] * f) * 1e-6 * DEG
            }
            lng = (218.3164477 + 481267.88123421 * c + l * 1e-6) * DEG
            dist = 385000.56 + r / 1000
        } else {
            val e = 0.016708634 - 0.000042037 * c
            val center = ((1.914602 - 0.004817 * c) * sin(m) + (0.019993 - 0.000101 * c) * sin(2 * m) +
                0.000289 * sin(3 * m)) * DEG
            lng = (280.46646 + 36000.76983 * c) * DEG + center
            dist = 1.000001018 * (1 - e * e) / (1 + e * cos(m + center)) * AU
        }
        // Nutation in longitude and aberration (the latter for the sun only), then the apparent
        // obliquity of the ecliptic.
        lng += (-0.00478 * sin(omega) - if (moon) 0.0 else 0.00569) * DEG
        val eps = (23.439291 - 0.0130042 * c + 0.00256 * cos(omega)) * DEG
        return doubleArrayOf(
            atan2(sin(lng) * cos(eps) - tan(beta) * sin(eps), cos(lng)),
            asin(sin(beta) * cos(eps) + cos(beta) * sin(eps) * sin(lng)),
            dist,
            lng
        )
    }

    companion object {
        private const val J2000 = 2451545.0
        private const val DEG = PI / 180
        private const val AU = 149597870.7
        private const val EARTH_RADIUS = 6378.14

        // Meeus table 47.A: multiples of D, M, M', F; longitude (1e-6 degree), distance (1e-3 km).
        private val LR = intArrayOf(
            0, 0, 1, 0, 6288774, -20905355,
            2, 0, -1, 0, 1274027, -3699111,
            2, 0, 0, 0, 658314, -2955968,
            0, 0, 2, 0, 213618, -569925,
            0, 1, 0, 0, -185116, 48888,
            0, 0, 0, 2, -114332, -3149,
            2, 0, -2, 0, 58793, 246158,
            2, -1, -1, 0, 57066, -152138,
            2, 0, 1, 0, 53322, -170733,
            2, -1, 0, 0, 45758, -204586,
            0, 1, -1, 0, -40923, -129620,
            1, 0, 0, 0, -34720, 108743,
            0, 1, 1, 0, -30383, 104755,
            2, 0, 0, -2, 15327, 10321,
            0, 0, 1, 2, -12528, 0,
            0, 0, 1, -2, 10980, 79661,
            4, 0, -1, 0, 10675, -34782,
            0, 0, 3, 0, 10034, -23210,
            4, 0, -2, 0, 8548, -21636,
            2, 1, -1, 0, -7888, 24208,
            2, 1, 0, 0, -6766, 30824,
            1, 0, -1, 0, -5163, -8379,
            1, 1, 0, 0, 4987, -16675,
            2, -1, 1, 0, 4036, -12831,
            2, 0, 2, 0, 3994, -10445,
            4, 0, 0, 0, 3861, -11650,
            2, 0, -3, 0, 3665, 14403
        )

        // Meeus table 47.B: multiples of D, M, M', F; latitude (1e-6 degree).
        private val B = intArrayOf(
            0, 0, 0, 1, 5128122,
            0, 0, 1, 1, 280602,
            0, 0, 1, -1, 277693,
            2, 0, 0, -1, 173237,
            2, 0, -1, 1, 55413,
            2, 0, -1, -1, 46271,
            2, 0, 0, 1, 32573,
            0, 0, 2, 1, 17198,
            2, 0, 1, -1, 9266,
            0, 0, 2, -1, 8822,
            2, -1, 0, -1, 8216,
            2, 0, -2, -1, 4324,
            2, 0, 1, 1, 4200
        )

        fun getUtcDateTime(jd: Double): ZonedDateTime =
            Instant.ofEpochSecond(((jd - 2440587.5) * 86400).roundToLong()).atZone(ZoneOffset.UTC)
    }
}
