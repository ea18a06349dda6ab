package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keeps the scheduled stops for a particular stop. The stop may have several routes.
 * This object keeps them all in a list.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class UnivSollaViaScheduledTimes(
    @Json(name = "si") @SerialName(value = "si") val stopAgencyAndIdString: String,
    @Json(name = "tl") @SerialName(value = "tl") val stopInRouteScheduledTimesList: List<UnivStopInRouteScheduledTimes>,
)
