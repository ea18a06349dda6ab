/*
 * Serializable pair of a nullable summary text and a nullable list of HourData entries.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class NextHoursData(
    val summary: String?,
    val list: List<HourData>?
)
