package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a shape whose points are encoded in string format
 */
@JsonClass(generateAdapter = true)
@Serializable
data class UnivShape(

    @Json(name = "i")
    @SerialName("i")
    val agencyAndIdString: String,

    /**
     * Encoded shape points string
     */
    @Json(name = "es")
    @SerialName("es")
    val encodedShapePoints: String,
)
