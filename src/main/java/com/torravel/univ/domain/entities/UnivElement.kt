/*
 * Bundles a route with its stops and shapes, and both Moshi and kotlinx.serialization read and
 * write it under the short JSON keys r, sts and shs.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivElement(
  @Json(name = "r")
  @SerialName(value = "r")
  val route: UnivRoute,
  @Json(name = "sts")
  @SerialName(value = "sts")
  val stops: List<UnivStop>,
  @Json(name = "shs")
  @SerialName(value = "shs")
  val shapes: List<UnivShape>,
)
