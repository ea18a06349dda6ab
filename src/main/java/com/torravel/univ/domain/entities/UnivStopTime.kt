package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Univ stop time
 *
 * A stop time represents the arrival time at a stop.
 *
 * @param sequence the order in which the stop is visited.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class UnivStopTime(
    @Json(name = "i") @SerialName(value = "i") val stopAgencyAndIdString: String,
    @Json(name = "at") @SerialName(value = "at") val arrivalTimeSecondsSinceMidnight: Int,
    @Json(name = "s") @SerialName(value = "s") val sequence: Int,
)
