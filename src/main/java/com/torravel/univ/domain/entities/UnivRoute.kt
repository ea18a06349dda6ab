/*
 * Holds one route under the short JSON keys t, i, h, c, n and mts, shared by Moshi and
 * kotlinx.serialization so both read and write the same field names. The composite identifier is
 * stored as a plain string and rebuilt as a UnivAgencyAndId when asked for.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivRoute(
    @Json(name = "t")
    @SerialName("t")
    val type: Int,
    @Json(name = "i")
    @SerialName("i")
    val agencyAndIdString: String,
    @Json(name = "h")
    @SerialName("h")
    val humanId: String,
    @Json(name = "c")
    @SerialName("c")
    val colorHex: String,
    @Json(name = "n")
    @SerialName("n")
    val name: String,
    @Json(name = "mts")
    @SerialName("mts")
    val modelTrips: List<UnivModelTrip>
)
{
    constructor(
        type: Int,
        composedId: UnivAgencyAndId,
        humanId: String,
        colorHex: String,
        name: String,
        modelTrips: List<UnivModelTrip>
    ) : this(type, composedId.agencyAndIdString, humanId, colorHex, name, modelTrips)

    /**
     * Builds a new UnivAgencyAndId from the stored string on every access; nothing is cached.
     */
    val composedId: UnivAgencyAndId
        get() = UnivAgencyAndId(agencyAndIdString)

    val agencyAndType: UnivAgencyAndType
        get() = UnivAgencyAndType(composedId.getAgency(), type)
}
