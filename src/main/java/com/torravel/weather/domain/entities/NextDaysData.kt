/*
 * Serializable pair of a nullable summary text and a nullable list of DayData entries.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class NextDaysData(
    val summary: String?,
    val list: List<DayData>?
)
