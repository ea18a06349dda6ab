package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * A serializable container which contains all service calendars
 */
@JsonClass(generateAdapter = true)
@Serializable
@ConsistentCopyVisibility
data class UnivServiceCalendarsContainer internal constructor(
    val serviceCalendarsMap: Map<Int, List<UnivServiceCalendar>>,
    val config: UnivAgencyAndType,
    val dateString: String,
) {
    /**
     * Returns all [UnivServiceCalendar]s in a flatten form form contained in this container instance
     */
    val allCalendars: List<UnivServiceCalendar> by lazy {
        // This is built once, on first access. Calendars follow the map's value iteration order,
        // and an empty map yields an empty list.
        buildList {
            serviceCalendarsMap.values.forEach {
                addAll(it)
            }
        }.toList()
    }
}
