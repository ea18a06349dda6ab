/*
 * Holds a stop's identifiers, name and coordinates, all as strings under one-letter keys shared by
 * kotlinx.serialization and Moshi.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivStop(
    @SerialName("i") @Json(name = "i") val agencyAndIdString : String,
    @SerialName("h") @Json(name = "h") val humanId : String,
    @SerialName("n") @Json(name = "n") val name : String,
    @SerialName("t") @Json(name = "t") val lat : String,
    @SerialName("g") @Json(name = "g") val lng : String,
) {
    /**
     * This property has no backing field, so each read builds a new UnivAgencyAndId from
     * agencyAndIdString. It is not part of equals or hashCode.
     */
    val agencyAndId : UnivAgencyAndId
        get() = UnivAgencyAndId(agencyAndIdString)
}
