/*
 * Serializable pair of a nullable summary text and a nullable list of MinuteData entries.
 */
package com.torravel.weather.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class NextMinutesData(
    val summary: String?,
    val list: List<MinuteData>?
)
