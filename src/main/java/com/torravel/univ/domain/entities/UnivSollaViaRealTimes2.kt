/*
 * Same shape as UnivSollaViaRealTimes, but its "rtl" list holds UnivStopInRouteRealTimes2 entries;
 * the keys are "si" and "rtl" for both kotlinx.serialization and Moshi.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
@JsonClass(generateAdapter = true)
data class UnivSollaViaRealTimes2(
    @SerialName("si") // stop id
    @Json(name = "si")
    val stopAgencyAndIdString: String,
    @SerialName("rtl") // stop in route list
    @Json(name = "rtl")
    val stopInRouteRealTimesList: List<UnivStopInRouteRealTimes2>,
)
