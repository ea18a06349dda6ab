/*
 * Reads and writes a UnivElement as a JSON object with the short keys "r", "sts" and "shs",
 * handing the route, the stop list and the shape list to adapters taken from the Moshi instance at
 * construction. fromJson collects each value into a nullable local and skips unknown keys, and it
 * builds the element only after the object closes. Keys may therefore come in any order, and a
 * repeated key keeps its last value. toJson writes the three keys in a fixed order and rejects a
 * null element.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivElementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivElement>() {
  /**
   * The selectName indexes 0, 1 and 2 map to route, stops and shapes in this order, so reordering
   * these names changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("r", "sts", "shs")

  private val routeAdapter: JsonAdapter<UnivRoute> = moshi.adapter(UnivRoute::class.java, emptySet(), "route")

  private val stopsAdapter: JsonAdapter<List<UnivStop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UnivStop::class.java), emptySet(),
      "stops")

  private val shapesAdapter: JsonAdapter<List<UnivShape>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UnivShape::class.java), emptySet(),
      "shapes")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun fromJson(reader: JsonReader): UnivElement {
    var route: UnivRoute? = null
    var stops: List<UnivStop>? = null
    var shapes: List<UnivShape>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once here, while an absent key is only caught after the
        // loop.
        0 -> route = routeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("route", "r",
            reader)
        1 -> stops = stopsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stops", "sts",
            reader)
        2 -> shapes = shapesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shapes", "shs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For {"r":{...},"x":1,"sts":[],"shs":[]}, both the name and the value of "x" are
          // consumed, so the next hasNext call sees "sts".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still unset fails here, so an object holding only "r" and "sts" throws for shapes.
    return UnivElement(
        route = route ?: throw Util.missingProperty("route", "r", reader),
        stops = stops ?: throw Util.missingProperty("stops", "sts", reader),
        shapes = shapes ?: throw Util.missingProperty("shapes", "shs", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toJson(writer: JsonWriter, value_: UnivElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("r")
    routeAdapter.toJson(writer, value_.route)
    writer.name("sts")
    stopsAdapter.toJson(writer, value_.stops)
    writer.name("shs")
    shapesAdapter.toJson(writer, value_.shapes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UnivElement").append(')') }
}
