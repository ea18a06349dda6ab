/*
 * Holds one trip using short wire keys. The SerialName and Json annotations give the same key to
 * each field, so kotlinx.serialization and Moshi produce matching JSON.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
public data class UnivModelTrip(
    @SerialName("ri") @Json(name = "ri") val routeAgencyAndIdString: String,
    @SerialName("d") @Json(name = "d") val directionId: Int,
    @SerialName("h") @Json(name = "h") val head: String,
    @SerialName("sis") @Json(name = "sis") val stopsAgencyAndIdStrings: List<String>,
    @SerialName("shi") @Json(name = "shi") val shapeAgencyAndId: String?
) {
    /**
     * This has no backing field, so every access builds a new list and it never appears in the
     * serialized form.
     */
    public val stopsAgencyAndIds: List<UnivAgencyAndId>
        get() = stopsAgencyAndIdStrings.map { UnivAgencyAndId(it) }
}
