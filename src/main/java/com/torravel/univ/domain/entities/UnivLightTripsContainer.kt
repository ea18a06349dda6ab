/*
 * Maps service id strings to their light trips for one config and date string. A private view,
 * built lazily on first access, holds the same lists keyed by the UnivAgencyAndId made from each
 * string.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivLightTripsContainer(
  val serializableServiceId2lightTripsMap: Map<String, List<UnivLightTrip>>,
  val config: UnivAgencyAndType,
  val dateString: String
) {
  // The same trips, keyed by the parsed service id.
  private val tripsByComposedId: Map<UnivAgencyAndId, List<UnivLightTrip>> by lazy {
    // LinkedHashMap keeps the source key order; put replaces an earlier entry whose key is equal.
    val result = LinkedHashMap<UnivAgencyAndId, List<UnivLightTrip>>()
    for (key in serializableServiceId2lightTripsMap.keys) {
      // The !! is safe because each key comes from the same map's keys.
      result.put(UnivAgencyAndId(key), serializableServiceId2lightTripsMap[key]!!)
    }
    result
  }
}
