/*
 * Pairs a stop with its UnivAgencyAndType config and its route list; agencyAndType is a read-only
 * alias that returns config.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivUiStop(
    val stop: UnivStop,
    val config: UnivAgencyAndType,
    val routes: List<UnivRoute>,
) {
    val agencyAndType: UnivAgencyAndType get() = config
}
