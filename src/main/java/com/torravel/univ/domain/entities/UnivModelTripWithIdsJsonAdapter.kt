/*
 * Reads and writes UnivModelTripWithIds as a JSON object with keys "m" and "tis". Each field goes
 * through its own child adapter, which is taken from the Moshi instance at construction. Reading
 * fills nullable locals while it scans the keys in any order, then requires both to be set.
 * Writing always emits both keys, in a fixed order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UnivModelTripWithIdsJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<UnivModelTripWithIds>() {
  /**
   * The order of these names matches the when branches in fromJson: "m" selects 0, "tis" selects 1
   * and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("m",
      "tis")

  private val modelTripAdapter: JsonAdapter<UnivModelTrip> =
      moshi.adapter(UnivModelTrip::class.java, emptySet(), "modelTrip")

  private val tripsAgencyAndIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tripsAgencyAndIds")

  override fun fromJson(reader: JsonReader): UnivModelTripWithIds {
    var modelTrip: UnivModelTrip? = null
    var tripsAgencyAndIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> modelTrip = modelTripAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelTrip",
            "m", reader)
        1 -> tripsAgencyAndIds = tripsAgencyAndIdsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tripsAgencyAndIds", "tis", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the object is still null here and fails; a key given more than
    // once keeps its last value.
    return UnivModelTripWithIds(
        modelTrip = modelTrip ?: throw Util.missingProperty("modelTrip", "m", reader),
        tripsAgencyAndIds = tripsAgencyAndIds ?: throw Util.missingProperty("tripsAgencyAndIds",
            "tis", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnivModelTripWithIds?) {
    // A null value is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() is the way to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("m")
    modelTripAdapter.toJson(writer, value_.modelTrip)
    writer.name("tis")
    tripsAgencyAndIdsAdapter.toJson(writer, value_.tripsAgencyAndIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UnivModelTripWithIds").append(')')
  }
}
