/*
 * Converts UnivFavorite to and from a JSON object with the keys "i", "t" and "n", using one
 * adapter per field taken from the Moshi instance at construction. fromJson reads the keys in any
 * order into nullable locals and skips any key it does not know. It then builds the object,
 * failing when "i" or "t" is absent or null, while "n" may be left out. toJson writes the three
 * keys in a fixed order and rejects a null value.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UnivFavoriteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnivFavorite>() {
  /**
   * Index order matters: selectName returns 0 for "i", 1 for "t" and 2 for "n", so reordering
   * these names would misroute the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "t", "n")

  private val composedIdAdapter: JsonAdapter<UnivAgencyAndId> =
      moshi.adapter(UnivAgencyAndId::class.java, emptySet(), "composedId")

  private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val customNameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customName")

  override fun fromJson(reader: JsonReader): UnivFavorite {
    reader.beginObject()
    var composedId: UnivAgencyAndId? = null
    var type: Int? = null
    var customName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, before the missing-property check after the
        // loop; a repeated key keeps its last value.
        0 -> composedId = composedIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("composedId", "i", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "t", reader)
        // Without a null check, "n": null and a missing "n" both leave customName null.
        2 -> customName = customNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only once the whole object has been consumed.
    return UnivFavorite(
        composedId = composedId ?: throw Util.missingProperty("composedId", "i", reader),
        type = type ?: throw Util.missingProperty("type", "t", reader),
        customName = customName,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnivFavorite?) {
    // Callers that need null written must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    composedIdAdapter.toJson(writer, value_.composedId)

    writer.name("t")
    typeAdapter.toJson(writer, value_.type)

    writer.name("n")
    customNameAdapter.toJson(writer, value_.customName)

    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("UnivFavorite").append(')')
  }
}
