/*
 * Carries a stop identifier string and a seconds count, written under the short JSON keys "id" and
 * "s" for Moshi and kotlinx.serialization.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivStopTimeUpdate(
    @Json(name = "id") @SerialName("id") val stopAgencyAndIdString: String,
    @Json(name = "s") @SerialName("s") val seconds: Long
)
