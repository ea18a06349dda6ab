/*
 * Holds one snapshot of current weather readings; every field is nullable, so any single reading
 * may be absent without failing construction.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

/**
 * No field has a default, so the generated serializer expects every key in the input unless the
 * format is configured otherwise.
 */
@Serializable
data class NowData(
    val summary: String?,
    val iconId: String?,
    val weatherConditionCode: String?,
    val temperature: Double?,
    val feltTemperature: Double?,
    val dewPoint: Double?,
    val pressure: Double?,
    val humidity: Double?,
    val uvi: Double?,
    val clouds: Double?,
    val visibility: Double?,
    val windBearing: Double?,
    val windSpeed: Double?,
    val windGust: Double?,
    val precipProbability: Double?,
    val rain: Double?,
    val snow: Double?
)
