/*
 * Moshi adapter that turns a JSON object keyed r, t, h and l into UnivStopInRouteScheduledTimes
 * and back. Reading walks the object once, matching each key against a fixed options table, parks
 * each value in a nullable local, and builds the entity only after the object is closed. Keys may
 * come in any order, and unknown keys are skipped. A JSON null on a known key and a key that never
 * appears fail with different errors. Writing emits all four keys in a fixed order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivStopInRouteScheduledTimesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnivStopInRouteScheduledTimes>() {
  /**
   * The index of each key here is the branch number in fromJson's when, so reordering or adding
   * keys must change both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("r", "t", "h", "l")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routeAgencyAndIdString")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  /**
   * javaObjectType gives the boxed Integer class, which a List element type needs; the primitive
   * int class cannot be a type argument.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "arrivalTimeSecondsSinceMidnightList")

  override fun toString(): String = "GeneratedJsonAdapter(UnivStopInRouteScheduledTimes)"

  override fun fromJson(reader: JsonReader): UnivStopInRouteScheduledTimes {
    // Locals stay null until their key is read, which is how missing keys are detected after the
    // loop; a repeated key simply overwrites, so {"t":1,"t":2} yields type 2.
    var routeAgencyAndIdString: String? = null
    var type: Int? = null
    var head: String? = null
    var arrivalTimeSecondsSinceMidnightList: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as {"r":null} throws unexpectedNull at once, naming both the
        // Kotlin property and the JSON key.
        0 -> routeAgencyAndIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeAgencyAndIdString",
            "r", reader)
        1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "t",
            reader)
        2 -> head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head", "h",
            reader)
        3 -> arrivalTimeSecondsSinceMidnightList = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalTimeSecondsSinceMidnightList", "l",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen throws missingProperty here; for example an object with r, t and h but no
    // l fails on arrivalTimeSecondsSinceMidnightList.
    return UnivStopInRouteScheduledTimes(
        routeAgencyAndIdString = routeAgencyAndIdString ?: throw Util.missingProperty("routeAgencyAndIdString", "r", reader),
        type = type ?: throw Util.missingProperty("type", "t", reader),
        head = head ?: throw Util.missingProperty("head", "h", reader),
        arrivalTimeSecondsSinceMidnightList = arrivalTimeSecondsSinceMidnightList ?: throw Util.missingProperty("arrivalTimeSecondsSinceMidnightList", "l",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnivStopInRouteScheduledTimes?) {
    if (value == null) {
      // A null value is rejected outright rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("r")
    stringAdapter.toJson(writer, value.routeAgencyAndIdString)
    writer.name("t")
    intAdapter.toJson(writer, value.type)
    writer.name("h")
    stringAdapter.toJson(writer, value.head)
    writer.name("l")
    listOfIntAdapter.toJson(writer, value.arrivalTimeSecondsSinceMidnightList)
    writer.endObject()
  }
}
