/*
 * Holds one serializable weather snapshot for a location and moment, with optional current,
 * minute, hour and day forecast sections.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class WeatherData(
    val latitude: String,
    val longitude: String,
    val unixTime: Long,
    val timeZone: String,
    val timeZoneOffsetSeconds: Int,
    val langCode: String,
    val nowData: NowData?,
    val nextMinutesData: NextMinutesData?,
    val nextHoursData: NextHoursData?,
    val nextDaysData: NextDaysData?,
) {
    /**
     * Today is the first day-list entry; null when day data are missing or the list is empty.
     */
    val todayData: DayData?
        get() = nextDaysData?.list?.getOrNull(0)
}
