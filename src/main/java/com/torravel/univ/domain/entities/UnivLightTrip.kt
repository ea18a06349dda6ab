/*
 * Holds one trip as four strings under the same one-letter keys for both kotlinx.serialization and
 * Moshi, so either library maps these fields to the same JSON names.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivLightTrip(
  @SerialName("i") @Json(name = "i") val agencyAndIdString: String,
  @SerialName("s") @Json(name = "s") val serviceAgencyAndIdString: String,
  @SerialName("r") @Json(name = "r") val routeAgencyAndIdString: String,
  @SerialName("h") @Json(name = "h") val head: String
)
