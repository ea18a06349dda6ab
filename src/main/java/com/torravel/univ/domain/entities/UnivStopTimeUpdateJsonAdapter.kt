/*
 * Reads and writes UnivStopTimeUpdate as a JSON object with the keys "id" and "s" through Moshi.
 * fromJson gathers each field into a nullable local and skips unknown keys. It builds the object
 * only after endObject. toJson writes both keys in a fixed order. Both directions use the String
 * and Long delegate adapters that the constructor obtains once.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [UnivStopTimeUpdate].
 */
public class UnivStopTimeUpdateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivStopTimeUpdate>() {
  /**
   * The position of each name here is the case number matched in fromJson: 0 for "id" and 1 for
   * "s".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "s")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stopAgencyAndIdString")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "seconds")

  public override fun fromJson(reader: JsonReader): UnivStopTimeUpdate {
    var stopAgencyAndIdString: String? = null
    var seconds: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stopAgencyAndIdString = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("stopAgencyAndIdString", "id", reader)

        1 -> seconds = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("seconds", "s", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which raises missingProperty naming both
    // the Kotlin property and the JSON key. A repeated key keeps its last value.
    return UnivStopTimeUpdate(
        stopAgencyAndIdString = stopAgencyAndIdString ?: throw Util.missingProperty(
            "stopAgencyAndIdString", "id", reader),
        seconds = seconds ?: throw Util.missingProperty("seconds", "s", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnivStopTimeUpdate?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.stopAgencyAndIdString)
    writer.name("s")
    longAdapter.toJson(writer, value_.seconds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UnivStopTimeUpdate").append(')')
    }
}
