/*
 * Holds one day's weather readings as a serializable value, with only unixTime required and every
 * other reading nullable, so a missing reading stays null instead of getting a made-up default.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class DayData(
    val unixTime: Long,
    val summary: String?,
    val iconId:String?,
    val weatherConditionCode: String?,
    val tempMax: Double?,
    val tempMin: Double?,
    val sunriseUnixTime: Long?,
    val sunsetUnixTime: Long?,
    val dewPoint: Double?,
    val pressure: Double?,
    val humidity: Double?,
    val uvi: Double?,
    val clouds: Double?,
    val windBearing: Double?,
    val windSpeed: Double?,
    val windGust: Double?,
    val precipProbability: Double?,
    val rain: Double?,
    val snow: Double?
)
