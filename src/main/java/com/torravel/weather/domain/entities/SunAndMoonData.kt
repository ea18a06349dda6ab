package com.torravel.weather.domain.entities

import java.time.ZonedDateTime

/**
 * Sunrise/sunset, twilights, moon phases & celestial coordinates.
 * Data class used to agregate all the calculated sun and moon data.
 */
data class SunAndMoonData(
	/** UTC date and time the data was calculated for. */
	val utcDateTime: ZonedDateTime,

	/** Time for sun when crossing horizon. */
	val sunRiseUtcDate: ZonedDateTime,
	val sunSetUtcDate: ZonedDateTime,

	/** Current azimuth and elevation degrees for the Sun. */
	val sunCurrentAzDegrees: Double,
	val sunCurrentElevDegrees: Double,

	/** Sun transit time and max elevation. */
	val sunTransit: ZonedDateTime,
	val sunMaxElevDegrees: Double,

	/** Distance. */
	val sunDistAu: Double,

	/** Time for moon when crossing horizon. */
	val moonRiseUtcDate: ZonedDateTime,
	val moonSetUtcDate: ZonedDateTime,

	/** Distance. */
	val moonDistanceKm: Double,

	/** Moon phase values. */
	val moonAgeDays: Double,
	val moonAgePercent: Double,

	/** Current azimuth and elevation degrees for the Moon. */
	val moonCurrentAzDegrees: Double,
	val moonCurrentElevDegrees: Double,

	/** The Azimuth degrees for rising and sets of the Moon for this day. */
	val moonRiseAzDegrees: Double,
	val moonSetAzDegrees: Double,

	/** Moon transit time and max elevation. */
	val moonTransit: ZonedDateTime,
	val moonMaxElevDegrees: Double,

	/** Twilights related variables */

	/** Sun civil twilights. */
	val civilSunRiseUtcDate: ZonedDateTime,
	val civilSunSetUtcDate: ZonedDateTime,

	/** Sun nautical twilights. */
	val nauticalSunRiseUtcDate: ZonedDateTime,
	val nauticalSunSetUtcDate: ZonedDateTime,

	/** Sun astronomical twilights. */
	val astronomicalSunRiseUtdDate: ZonedDateTime,
	val astronomicalSunSetUtcDate: ZonedDateTime
)
