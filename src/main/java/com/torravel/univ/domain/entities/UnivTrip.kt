/*
 * Trip record made of an agency-scoped id, a head string, ordered stop ids and an optional shape
 * id.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each key is declared twice, once for each serializer, so both annotations must change together
 * to keep the two JSON formats matching.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class UnivTrip(
    @SerialName("i")
    @Json(name = "i")
    val composedId: UnivAgencyAndId,

    @SerialName("h")
    @Json(name = "h")
    val head: String,

    @SerialName("sis")
    @Json(name = "sis")
    val stopIds: List<UnivAgencyAndId>,

    @SerialName("shi")
    @Json(name = "shi")
    val shapeId: String?
)
