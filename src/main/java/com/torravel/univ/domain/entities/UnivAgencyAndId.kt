/*
 * Holds an agency and an id packed into one underscore-joined string, stored under the JSON key
 * "i", and splits them back out on request.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UnivAgencyAndId(
    @SerialName("i")
    @Json(name = "i")
    val agencyAndIdString: String
) {
    /**
     * Returns the text before the first underscore, so "a_b_c" gives agency "a"; with no
     * underscore the whole string is returned.
     */
    fun getAgency(): String {
        return agencyAndIdString.split("_")[0]
    }

    /**
     * Strips the agency and one underscore, so "a_b_c" gives id "b_c", while "abc" gives id "abc".
     */
    fun getId(): String {
        return agencyAndIdString.removePrefix("${getAgency()}_")
    }

    constructor(agency: String, id: String): this("${agency}_$id")
}
