/*
 * Holds a map from string keys to stop-time lists, plus a config and a date string.
 * stopTimesByAgencyAndId rebuilds that map with UnivAgencyAndId keys once, on first access.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivStopTimesContainer(
    val serializableLightTrip2StopTimesMap: Map<String, List<UnivStopTime>>,
    val config: UnivAgencyAndType,
    val dateString: String
) {

    val stopTimesByAgencyAndId: Map<UnivAgencyAndId, List<UnivStopTime>> by lazy {
        serializableLightTrip2StopTimesMap.keys.associate {
            UnivAgencyAndId(it) to serializableLightTrip2StopTimesMap.getValue(it)
        }
    }
}
