package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * No property has a serial name, so the JSON keys are the Kotlin property names themselves.
 */
@JsonClass(generateAdapter = true)
@Serializable
/**
 * This container wraps the [tripsToHeadsMap] for a given [dateString].
 */
data class UnivTripHeadsContainer(
    val config: UnivAgencyAndType,
    val dateString: String,
    val tripsToHeadsMap: Map<String, String>
)
