/*
 * Converts UnivStopTimesContainer to and from a JSON object keyed by its three constructor
 * property names. The constructor obtains one delegate adapter per field from the given Moshi, and
 * both directions route each value through them. fromJson fills nullable locals, skips unknown
 * keys and builds the container after endObject. toJson writes the three keys in declaration
 * order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [UnivStopTimesContainer].
 */
public class UnivStopTimesContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivStopTimesContainer>() {
  /**
   * Positions here give the case numbers in fromJson: 0 for the map, 1 for config and 2 for
   * dateString.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serializableLightTrip2StopTimesMap",
      "config", "dateString")

  /**
   * Built from a parameterized Map<String, List<UnivStopTime>> type so that Moshi can resolve the
   * nested UnivStopTime elements. The lazily derived stopTimesByAgencyAndId map is never written.
   */
  private val tripStopTimesAdapter: JsonAdapter<Map<String, List<UnivStopTime>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, UnivStopTime::class.java)), emptySet(),
      "serializableLightTrip2StopTimesMap")

  private val agencyAndTypeAdapter: JsonAdapter<UnivAgencyAndType> = moshi.adapter(UnivAgencyAndType::class.java,
      emptySet(), "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateString")

  public override fun fromJson(reader: JsonReader): UnivStopTimesContainer {
    var serializableLightTrip2StopTimesMap: Map<String, List<UnivStopTime>>? = null
    var config: UnivAgencyAndType? = null
    var dateString: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys throws unexpectedNull at once, rather
        // than being treated as missing.
        0 -> serializableLightTrip2StopTimesMap = tripStopTimesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("serializableLightTrip2StopTimesMap",
            "serializableLightTrip2StopTimesMap", reader)

        1 -> config = agencyAndTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("config", "config", reader)

        2 -> dateString = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("dateString", "dateString", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field still null after the loop was never present, so missingProperty is thrown. For
    // example, an object holding only config fails on the map first.
    return UnivStopTimesContainer(
        serializableLightTrip2StopTimesMap = serializableLightTrip2StopTimesMap
            ?: throw Util.missingProperty("serializableLightTrip2StopTimesMap",
            "serializableLightTrip2StopTimesMap", reader),
        config = config ?: throw Util.missingProperty("config", "config",
            reader),
        dateString = dateString ?: throw Util.missingProperty("dateString", "dateString", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnivStopTimesContainer?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serializableLightTrip2StopTimesMap")
    tripStopTimesAdapter.toJson(writer, value_.serializableLightTrip2StopTimesMap)
    writer.name("config")
    agencyAndTypeAdapter.toJson(writer, value_.config)
    writer.name("dateString")
    stringAdapter.toJson(writer, value_.dateString)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UnivStopTimesContainer").append(')')
    }
}
