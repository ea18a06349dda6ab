/*
 * Reads and writes UnivCalendarDatesContainer as a JSON object keyed by its full property names.
 * Each property has its own adapter, fetched from Moshi once, and the map adapter passes each list
 * element on to whatever adapter Moshi holds for UnivCalendarDate. fromJson gathers the three
 * values into nullable locals in whatever order the keys arrive. It constructs the container only
 * after the object closes and throws when a key was absent or held null. toJson always writes all
 * three keys in declaration order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivCalendarDatesContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivCalendarDatesContainer>() {
  /**
   * Positions 0, 1 and 2 line up with the when branches in fromJson, so reordering these names
   * means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calendarDatesMap", "config", "dateString")

  /**
   * The nested parameterized type tells Moshi that the value lists hold UnivCalendarDate, so each
   * element is read through that type's adapter and not as an untyped object.
   */
  private val calendarDatesMapAdapter: JsonAdapter<Map<String, List<UnivCalendarDate>>> =
    moshi.adapter(
      Types.newParameterizedType(
          Map::class.java,
          String::class.java,
          Types.newParameterizedType(
            List::class.java,
            UnivCalendarDate::class.java,
          ),
      ),
      emptySet(),
      "calendarDatesMap",
    )

  private val configAdapter: JsonAdapter<UnivAgencyAndType> =
    moshi.adapter(
      UnivAgencyAndType::class.java,
      emptySet(),
      "config",
    )

  private val dateStringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "dateString",
    )

  override fun fromJson(reader: JsonReader): UnivCalendarDatesContainer {
    var calendarDatesMap: Map<String, List<UnivCalendarDate>>? = null
    var config: UnivAgencyAndType? = null
    var dateString: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> calendarDatesMap = calendarDatesMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calendarDatesMap", "calendarDatesMap", reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config", reader)
        2 -> dateString = dateStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateString", "dateString", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, which keeps
          // the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnivCalendarDatesContainer(
        calendarDatesMap = calendarDatesMap ?: throw Util.missingProperty("calendarDatesMap", "calendarDatesMap", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader),
        dateString = dateString ?: throw Util.missingProperty("dateString", "dateString", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnivCalendarDatesContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("calendarDatesMap")
    calendarDatesMapAdapter.toJson(writer, value_.calendarDatesMap)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.name("dateString")
    dateStringAdapter.toJson(writer, value_.dateString)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UnivCalendarDatesContainer)"
}
