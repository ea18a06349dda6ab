/*
 * Has the same r, h, l shape as UnivStopInRouteRealTimes, but the l list holds
 * UnivRealTimeArrivalData entries instead of plain Long values.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UnivStopInRouteRealTimes2(
    @SerialName("r") @Json(name = "r") val routeAgencyAndIdString: String,

    @SerialName("h") @Json(name = "h") val head: String,

    @SerialName("l") @Json(name = "l") val realTimeArrivalDataList: List<UnivRealTimeArrivalData>,
) {
    /**
     * Builds a new UnivAgencyAndId from the string on every access; nothing is cached, so repeated
     * reads construct separate objects.
     */
    val routeAgencyAndIdObject: UnivAgencyAndId
        inline get() = UnivAgencyAndId(routeAgencyAndIdString)
}
