/*
 * Converts UnivCalendarDate to and from a compact JSON object with the keys "i", "d" and "e". The
 * string and int adapters are looked up from Moshi once, at construction, and reused for every
 * call. While reading, the values land in three nullable locals as names arrive in any order, and
 * the entity is built only after the object closes. Writing always emits all three keys in one
 * fixed order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnivCalendarDateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivCalendarDate>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is "i", 1 is "d" and 2 is "e".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "d", "e")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "serviceAgencyAndIdString",
    )

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(
      Int::class.javaPrimitiveType!!,
      emptySet(),
      "exceptionType",
    )

  override fun fromJson(reader: JsonReader): UnivCalendarDate {
    var serviceAgencyAndIdString: String? = null
    var dateString: String? = null
    var exceptionType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so extra keys are skipped instead of
      // rejected, and a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> serviceAgencyAndIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceAgencyAndIdString", "i", reader)
        1 -> dateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateString", "d", reader)
        2 -> exceptionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exceptionType", "e", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key present with a JSON null already failed above with unexpectedNull, while a key never
    // seen fails here with missingProperty, naming both the property and its key.
    return UnivCalendarDate(
        serviceAgencyAndIdString = serviceAgencyAndIdString ?: throw Util.missingProperty("serviceAgencyAndIdString", "i", reader),
        dateString = dateString ?: throw Util.missingProperty("dateString", "d", reader),
        exceptionType = exceptionType ?: throw Util.missingProperty("exceptionType", "e", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnivCalendarDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    stringAdapter.toJson(writer, value_.serviceAgencyAndIdString)
    writer.name("d")
    stringAdapter.toJson(writer, value_.dateString)
    writer.name("e")
    intAdapter.toJson(writer, value_.exceptionType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UnivCalendarDate)"
}
