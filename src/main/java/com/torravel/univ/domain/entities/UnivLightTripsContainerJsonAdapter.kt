/*
 * Converts UnivLightTripsContainer to and from a JSON object with three required keys, and hands
 * each value to a nested Moshi adapter built once in the constructor. fromJson reads keys in any
 * order into nullable locals and checks that all three are present only after the object closes.
 * toJson always writes the keys in one fixed order: map, config, dateString.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UnivLightTripsContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnivLightTripsContainer>() {
  /**
   * The order here sets the indices that selectName returns: 0 for the map, 1 for config and 2 for
   * dateString. If it is reordered, the when branches below must change to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serializableServiceId2lightTripsMap",
      "config", "dateString")

  /**
   * The nested parameterized type lets Moshi find the UnivLightTrip adapter for each list element
   * inside the map values.
   */
  private val serializableServiceId2lightTripsMapAdapter: JsonAdapter<Map<String, List<UnivLightTrip>>>
      = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, UnivLightTrip::class.java)), emptySet(),
      "serializableServiceId2lightTripsMap")

  private val configAdapter: JsonAdapter<UnivAgencyAndType> =
      moshi.adapter(UnivAgencyAndType::class.java, emptySet(), "config")

  private val dateStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "dateString")

  public override fun fromJson(reader: JsonReader): UnivLightTripsContainer {
    var serializableServiceId2lightTripsMap: Map<String, List<UnivLightTrip>>? = null
    var config: UnivAgencyAndType? = null
    var dateString: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. If a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // serializableServiceId2lightTripsMap
          serializableServiceId2lightTripsMap = serializableServiceId2lightTripsMapAdapter.fromJson(
              reader)
          // An explicit JSON null for a present key fails at once here, so a null is reported
          // apart from a missing key.
          if (serializableServiceId2lightTripsMap == null) {
            throw Util.unexpectedNull("serializableServiceId2lightTripsMap",
                "serializableServiceId2lightTripsMap", reader)
          }
        }
        1 -> {
          // config
          config = configAdapter.fromJson(reader)
          if (config == null) {
            throw Util.unexpectedNull("config", "config", reader)
          }
        }
        2 -> {
          // dateString
          dateString = dateStringAdapter.fromJson(reader)
          if (dateString == null) {
            throw Util.unexpectedNull("dateString", "dateString", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run in field order, so when several keys are absent, only the map is reported.
    if (serializableServiceId2lightTripsMap == null) {
      throw Util.missingProperty("serializableServiceId2lightTripsMap",
          "serializableServiceId2lightTripsMap", reader)
    }
    if (config == null) {
      throw Util.missingProperty("config", "config", reader)
    }
    if (dateString == null) {
      throw Util.missingProperty("dateString", "dateString", reader)
    }
    return UnivLightTripsContainer(serializableServiceId2lightTripsMap, config, dateString)
  }

  public override fun toJson(writer: JsonWriter, value_: UnivLightTripsContainer?): Unit {
    // Null input is rejected instead of written as JSON null; nullable callers need the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serializableServiceId2lightTripsMap")
    serializableServiceId2lightTripsMapAdapter.toJson(writer,
        value_.serializableServiceId2lightTripsMap)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.name("dateString")
    dateStringAdapter.toJson(writer, value_.dateString)
    writer.endObject()
  }

  /**
   * The 45 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(")
      append("UnivLightTripsContainer")
      append(')')
    }
}
