/*
 * Converts UnivLightTrip to and from a JSON object with the keys "i", "s", "r" and "h", all
 * strings, through a single String adapter. fromJson accepts the keys in any order and skips
 * unknown ones. It requires all four keys, throwing for a null value during the loop and for a
 * missing key after endObject. For example, {"i":"a","s":"b","r":"c","h":"d","x":1} yields a trip
 * with x ignored, while dropping "h" throws a missing-property error. toJson writes the keys in
 * the fixed order i, s, r, h.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UnivLightTripJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivLightTrip>() {
  /**
   * selectName returns the position in this list, which picks branches 0 to 3 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "s", "r", "h")

  /**
   * Shared by all four fields, since each one is a non-null String.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "agencyAndIdString")

  override fun fromJson(reader: JsonReader): UnivLightTrip {
    reader.beginObject()
    var agencyAndIdString: String? = null
    var serviceAgencyAndIdString: String? = null
    var routeAgencyAndIdString: String? = null
    var head: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agencyAndIdString = nullableStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("agencyAndIdString", "i", reader)
        1 -> serviceAgencyAndIdString = nullableStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("serviceAgencyAndIdString", "s", reader)
        2 -> routeAgencyAndIdString = nullableStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("routeAgencyAndIdString", "r", reader)
        3 -> head = nullableStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("head", "h", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array whole, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnivLightTrip(
        agencyAndIdString = agencyAndIdString ?: throw Util.missingProperty("agencyAndIdString", "i", reader),
        serviceAgencyAndIdString = serviceAgencyAndIdString ?: throw Util.missingProperty("serviceAgencyAndIdString", "s", reader),
        routeAgencyAndIdString = routeAgencyAndIdString ?: throw Util.missingProperty("routeAgencyAndIdString", "r", reader),
        head = head ?: throw Util.missingProperty("head", "h", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnivLightTrip?) {
    // A null value throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    nullableStringAdapter.toJson(writer, value_.agencyAndIdString)

    writer.name("s")
    nullableStringAdapter.toJson(writer, value_.serviceAgencyAndIdString)

    writer.name("r")
    nullableStringAdapter.toJson(writer, value_.routeAgencyAndIdString)

    writer.name("h")
    nullableStringAdapter.toJson(writer, value_.head)

    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("UnivLightTrip").append(')')
  }
}
