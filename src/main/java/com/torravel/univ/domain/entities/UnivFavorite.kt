/*
 * Holds a favorite as an id, an integer type and an optional custom name, stored under the keys
 * "i", "t" and "n" by both serializers.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivFavorite(
  @Json(name="i") @SerialName("i") val composedId: UnivAgencyAndId,
  @Json(name="t") @SerialName("t") val type: Int,
  @Json(name="n") @SerialName("n") val customName: String?,
) {}
