/*
 * Holds one trip update under the short JSON keys "r", "t" and "u", so kotlinx.serialization and
 * Moshi read and write the same compact fields.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivTripUpdate(
    @SerialName("r") @Json(name = "r") val routeAgencyAndIdString: String,
    @SerialName("t") @Json(name = "t") val tripAgencyAndIdString: String,
    @SerialName("u") @Json(name = "u") val stopTimeUpdates: List<UnivStopTimeUpdate>,
)
