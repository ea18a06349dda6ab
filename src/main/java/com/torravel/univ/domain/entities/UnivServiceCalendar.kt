/*
 * Describes one service calendar as four strings under the keys i, sd, ed and d, readable by Moshi
 * and kotlinx.serialization. The dates and week days are kept as unparsed strings.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivServiceCalendar(
    @Json(name = "i")
    @SerialName("i")
    val serviceAgencyAndIdString: String,
    @Json(name = "sd")
    @SerialName("sd")
    val startLocalDate: String,
    @Json(name = "ed")
    @SerialName("ed")
    val endLocalDate: String,
    @Json(name = "d")
    @SerialName("d")
    val weekDaysString: String
)
