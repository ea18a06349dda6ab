/*
 * Holds one point's latitude and longitude as strings. The short keys "t" and "g" are used by both
 * kotlinx.serialization and Moshi.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivShapePoint(
    @SerialName("t") @Json(name = "t") val lat: String,
    @SerialName("g") @Json(name = "g") val lng: String,
)
