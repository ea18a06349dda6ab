/*
 * Groups UnivCalendarDate lists by string key, together with a config and a date string, for Moshi
 * and kotlinx.serialization.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UnivCalendarDatesContainer(
  val calendarDatesMap: Map<String, List<UnivCalendarDate>>,
  val config: UnivAgencyAndType,
  val dateString: String,
)
