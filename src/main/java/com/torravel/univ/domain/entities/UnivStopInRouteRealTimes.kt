/*
 * Carries one route's arrival data at a stop, read and written by both Moshi and
 * kotlinx.serialization under the short JSON keys r, h and l.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UnivStopInRouteRealTimes(
    @SerialName("r") @Json(name = "r") val routeAgencyAndIdString: String,

    @SerialName("h") @Json(name = "h") val head: String,

    @SerialName("l") @Json(name = "l") val arrivalTimeSecondsList: List<Long>,
)
