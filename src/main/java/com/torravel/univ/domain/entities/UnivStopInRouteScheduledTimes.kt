/*
 * Holds one route's entry at a stop: a route key string, an Int type, a head string and a list of
 * Int times, each stored under a one-letter key so kotlinx.serialization and Moshi read and write
 * the same JSON.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivStopInRouteScheduledTimes(
    @Json(name = "r")
    @SerialName("r")
    val routeAgencyAndIdString: String,
    @Json(name = "t")
    @SerialName("t")
    val type: Int,
    @Json(name = "h")
    @SerialName("h")
    val head: String,
    @Json(name = "l")
    @SerialName("l")
    val arrivalTimeSecondsSinceMidnightList: List<Int>
) {
    /**
     * A computed getter, so each read builds a new UnivAgencyAndId from the stored string instead
     * of caching one.
     */
    val routeAgencyAndId get() = UnivAgencyAndId(routeAgencyAndIdString)
}
