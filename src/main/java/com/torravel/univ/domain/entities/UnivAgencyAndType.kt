/*
 * Pairs an agency id with an integer route type, serialized under the short keys "a" and "t".
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.route.RouteType

@JsonClass(generateAdapter = true)
@Serializable
data class UnivAgencyAndType(
    @SerialName("a")
    @Json(name = "a")
    val agencyId: String,

    @SerialName("t")
    @Json(name = "t")
    val type: Int
) {
    /**
     * Stores the route type as its integer code from RouteType.type.
     */
    constructor(agencyId: String, type: RouteType): this(agencyId, type.type)
}
