/*
 * Converts UnivRoute to and from a JSON object keyed by t, i, h, c, n and mts. fromJson gathers
 * each field into a nullable local and builds the route only after the object closes, so key order
 * in the input does not matter. An explicit JSON null throws as soon as it is read, and an absent
 * key throws when the route is built. toJson writes all six keys in a fixed order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivRouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnivRoute>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "i", "h", "c", "n", "mts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  /**
   * One String adapter is shared by the i, h, c and n fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agencyAndIdString")

  private val modelTripsAdapter: JsonAdapter<List<UnivModelTrip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UnivModelTrip::class.java),
      emptySet(), "modelTrips")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UnivRoute").append(')')
    }

  override fun fromJson(reader: JsonReader): UnivRoute {
    var type: Int? = null
    var agencyAndIdString: String? = null
    var humanId: String? = null
    var colorHex: String? = null
    var name: String? = null
    var modelTrips: List<UnivModelTrip>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1. A repeated key overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "t", reader)
        }
        1 -> {
          agencyAndIdString = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("agencyAndIdString", "i", reader)
        }
        2 -> {
          humanId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("humanId", "h", reader)
        }
        3 -> {
          colorHex = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("colorHex", "c", reader)
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "n", reader)
        }
        5 -> {
          modelTrips = modelTripsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("modelTrips", "mts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next hasNext or selectName would land on it
          // instead of on a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here never had its key in the object; for example, an object without mts
    // throws a missing-property error for modelTrips.
    return UnivRoute(
      type = type ?: throw Util.missingProperty("type", "t", reader),
      agencyAndIdString = agencyAndIdString ?:
          throw Util.missingProperty("agencyAndIdString", "i", reader),
      humanId = humanId ?: throw Util.missingProperty("humanId", "h", reader),
      colorHex = colorHex ?: throw Util.missingProperty("colorHex", "c", reader),
      name = name ?: throw Util.missingProperty("name", "n", reader),
      modelTrips = modelTrips ?: throw Util.missingProperty("modelTrips", "mts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnivRoute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    intAdapter.toJson(writer, value_.type)
    writer.name("i")
    stringAdapter.toJson(writer, value_.agencyAndIdString)
    writer.name("h")
    stringAdapter.toJson(writer, value_.humanId)
    writer.name("c")
    stringAdapter.toJson(writer, value_.colorHex)
    writer.name("n")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mts")
    modelTripsAdapter.toJson(writer, value_.modelTrips)
    writer.endObject()
  }
}
