/*
 * Holds one hour of weather readings as a serializable data class in which every field is
 * nullable.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

/**
 * With default kotlinx settings, fields lacking a default must appear in decoded input, even as
 * null, while those defaulting to null may be omitted.
 */
@Serializable
data class HourData(
    val unixTime: Long?,
    val summary: String?,
    val iconId: String?,
    val weatherConditionCode: String? = null,
    val temperature: Double?,
    val feltTemperature: Double?,
    val dewPoint: Double? = null,
    val pressure: Double? = null,
    val humidity: Double? = null,
    val uvi: Double? = null,
    val clouds: Double?,
    val visibility: Double? = null,
    val windBearing: Double?,
    val windSpeed: Double?,
    val windGust: Double?,
    val precipProbability: Double?,
    val rain: Double?,
    val snow: Double?
)
