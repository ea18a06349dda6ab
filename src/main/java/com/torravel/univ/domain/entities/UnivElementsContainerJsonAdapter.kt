/*
 * Converts UnivElementsContainer to and from a JSON object whose keys match its property names:
 * dateString, config, elements and uiStopIndexes. Nested values go through adapters built from the
 * Moshi instance, so elements uses whatever adapter that instance supplies for UnivElement.
 * uiStopIndexes is read as a map from string keys to lists of strings. Reading gathers the fields
 * in any key order and skips unknown keys, and it requires all four fields to be present and
 * non-null. Writing emits them in declaration order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivElementsContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivElementsContainer>() {
  /**
   * Positions 0 to 3 select the when branches in fromJson, so this order must match those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateString", "config", "elements",
      "uiStopIndexes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateString")

  private val configAdapter: JsonAdapter<UnivAgencyAndType> =
      moshi.adapter(UnivAgencyAndType::class.java, emptySet(), "config")

  private val elementsAdapter: JsonAdapter<List<UnivElement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UnivElement::class.java),
      emptySet(), "elements")

  /**
   * The type is Map<String, List<String>>, matching JSON such as {"a":["1","2"]}, and a value that
   * is not an array of strings fails inside this adapter.
   */
  private val uiStopIndexesAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
      "uiStopIndexes")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun fromJson(reader: JsonReader): UnivElementsContainer {
    var dateString: String? = null
    var config: UnivAgencyAndType? = null
    var elements: List<UnivElement>? = null
    var uiStopIndexes: Map<String, List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateString",
            "dateString", reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config",
            reader)
        2 -> elements = elementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        // An empty list or map passes, but a JSON null for any of the four keys throws before the
        // remaining keys are read.
        3 -> uiStopIndexes = uiStopIndexesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("uiStopIndexes", "uiStopIndexes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader after this object, so an enclosing adapter can
    // continue with the next value.
    reader.endObject()
    // Each field that never appeared throws a missing-property error, and the first absent field
    // in this order is the one reported.
    return UnivElementsContainer(
        dateString = dateString ?: throw Util.missingProperty("dateString", "dateString", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader),
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        uiStopIndexes = uiStopIndexes ?: throw Util.missingProperty("uiStopIndexes",
            "uiStopIndexes", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toJson(writer: JsonWriter, value_: UnivElementsContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateString")
    stringAdapter.toJson(writer, value_.dateString)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.name("elements")
    elementsAdapter.toJson(writer, value_.elements)
    writer.name("uiStopIndexes")
    uiStopIndexesAdapter.toJson(writer, value_.uiStopIndexes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UnivElementsContainer").append(')') }
}
