/*
 * Converts UnivModelTrip to and from a JSON object with the short keys ri, d, h, sis and shi. The
 * keys ri, d, h and sis are required and must not be null, while shi may be absent or null. Values
 * collect in nullable locals while keys arrive in any order, and the constructor runs only after
 * every required key has been checked.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UnivModelTripJsonAdapter(moshi: Moshi) : JsonAdapter<UnivModelTrip>() {
  /**
   * The index of each key here must match its branch below; for example, sis is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ri", "d", "h", "sis", "shi")

  /**
   * This single adapter serves both ri and h, although its label names only the route field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routeAgencyAndIdString")

  /**
   * Because the type is primitive int, a JSON number that is not an integer, or is out of range,
   * fails inside this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "directionId")

  private val stopsAgencyAndIdStringsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "stopsAgencyAndIdStrings")

  /**
   * A nullable type is used so that a JSON null for shi is accepted instead of failing.
   */
  private val shapeAgencyAndIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shapeAgencyAndId")

  public override fun fromJson(reader: JsonReader): UnivModelTrip {
    var routeAgencyAndIdString: String? = null
    var directionId: Int? = null
    var head: String? = null
    var stopsAgencyAndIdStrings: List<String>? = null
    var shapeAgencyAndId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // routeAgencyAndIdString
          routeAgencyAndIdString = stringAdapter.fromJson(reader)
          if (routeAgencyAndIdString == null) {
            // The error names both the Kotlin property and its JSON key, for example
            // routeAgencyAndIdString and ri.
            throw Util.unexpectedNull("routeAgencyAndIdString", "ri", reader)
          }
        }
        1 -> {
          // directionId
          directionId = intAdapter.fromJson(reader)
          if (directionId == null) {
            throw Util.unexpectedNull("directionId", "d", reader)
          }
        }
        2 -> {
          // head
          head = stringAdapter.fromJson(reader)
          if (head == null) {
            throw Util.unexpectedNull("head", "h", reader)
          }
        }
        3 -> {
          // stopsAgencyAndIdStrings
          stopsAgencyAndIdStrings = stopsAgencyAndIdStringsAdapter.fromJson(reader)
          if (stopsAgencyAndIdStrings == null) {
            throw Util.unexpectedNull("stopsAgencyAndIdStrings", "sis", reader)
          }
        }
        // There is no null check, so a JSON null here and a missing shi key both leave the value
        // null.
        4 -> {
          // shapeAgencyAndId
          shapeAgencyAndId = shapeAgencyAndIdAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the unknown value keeps the reader in step with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If several required keys are missing, only the first in this order (ri, d, h, sis) is
    // reported.
    if (routeAgencyAndIdString == null) {
      throw Util.missingProperty("routeAgencyAndIdString", "ri", reader)
    }
    if (directionId == null) {
      throw Util.missingProperty("directionId", "d", reader)
    }
    if (head == null) {
      throw Util.missingProperty("head", "h", reader)
    }
    if (stopsAgencyAndIdStrings == null) {
      throw Util.missingProperty("stopsAgencyAndIdStrings", "sis", reader)
    }
    return UnivModelTrip(routeAgencyAndIdString, directionId, head, stopsAgencyAndIdStrings,
        shapeAgencyAndId)
  }

  public override fun toJson(writer: JsonWriter, value_: UnivModelTrip?): Unit {
    // Null input is rejected; nullable callers need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ri")
    stringAdapter.toJson(writer, value_.routeAgencyAndIdString)
    writer.name("d")
    intAdapter.toJson(writer, value_.directionId)
    writer.name("h")
    stringAdapter.toJson(writer, value_.head)
    writer.name("sis")
    stopsAgencyAndIdStringsAdapter.toJson(writer, value_.stopsAgencyAndIdStrings)
    writer.name("shi")
    // A null shape goes through the nullable adapter. Whether the shi key then appears depends on
    // the writer's serializeNulls setting.
    shapeAgencyAndIdAdapter.toJson(writer, value_.shapeAgencyAndId)
    writer.endObject()
  }

  /**
   * The 35 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("UnivModelTrip")
      append(')')
    }
}
