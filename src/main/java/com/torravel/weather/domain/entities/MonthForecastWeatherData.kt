/*
 * Serializable forecast for a location given as string coordinates and a language, carrying a
 * time-zone offset and per-day entries.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class MonthForecastWeatherData(
    val latitude: String,
    val longitude: String,
    val unixTime: Long,
    val timeZoneOffsetSeconds: Int,
    val langCode: String,
    val daysData: List<DayData>
)
