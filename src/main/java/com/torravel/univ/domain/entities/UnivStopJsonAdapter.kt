/*
 * Moshi adapter mapping a JSON object keyed i, h, n, t and g to UnivStop and back, with all five
 * values handled as strings. fromJson reads keys in any order through an options table, skips
 * unknown ones, and keeps each value in a nullable local until the object ends. Only then is
 * UnivStop built, so every key is required and none may be null. toJson always writes the five
 * keys in the same order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnivStopJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnivStop>() {
  /**
   * Positions 0 to 4 must line up with the when branches below; t and g carry lat and lng.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "h", "n", "t", "g")

  /**
   * One String adapter serves all five fields, because lat and lng are strings too.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agencyAndIdString")

  override fun toString(): String = "GeneratedJsonAdapter(UnivStop)"

  override fun fromJson(reader: JsonReader): UnivStop {
    // Null here means the key has not been read yet; a repeated key keeps its last value.
    var agencyAndIdString: String? = null
    var humanId: String? = null
    var name: String? = null
    var lat: String? = null
    var lng: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's index, or -1 for a name not in options.
      when (reader.selectName(options)) {
        0 -> agencyAndIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agencyAndIdString",
            "i", reader)
        1 -> humanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("humanId", "h",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "n", reader)
        // For example {"t":null} fails here with unexpectedNull, rather than as a missing
        // property.
        3 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "t", reader)
        4 -> lng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "g", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with i, h, n and t but no g throws missingProperty for lng with key g.
    return UnivStop(
        agencyAndIdString = agencyAndIdString ?: throw Util.missingProperty("agencyAndIdString",
            "i", reader),
        humanId = humanId ?: throw Util.missingProperty("humanId", "h", reader),
        name = name ?: throw Util.missingProperty("name", "n", reader),
        lat = lat ?: throw Util.missingProperty("lat", "t", reader),
        lng = lng ?: throw Util.missingProperty("lng", "g", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnivStop?) {
    if (value == null) {
      // Writing null requires wrapping this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    stringAdapter.toJson(writer, value.agencyAndIdString)
    writer.name("h")
    stringAdapter.toJson(writer, value.humanId)
    writer.name("n")
    stringAdapter.toJson(writer, value.name)
    writer.name("t")
    stringAdapter.toJson(writer, value.lat)
    writer.name("g")
    stringAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
