/*
 * Reads and writes UnivRealTimeArrivalData as a JSON object with keys "s" and "e", using child
 * adapters from the Moshi instance. The seconds value is required and must not be null. The extras
 * map may be absent or null, and it then stays null.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UnivRealTimeArrivalDataJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<UnivRealTimeArrivalData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("s",
      "e")

  /**
   * In Kotlin, Long::class.java is the primitive long class, so Moshi returns its built-in adapter
   * for primitive longs.
   */
  private val arrivalTimeSecondsAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "arrivalTimeSeconds")

  private val extrasAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "extras")

  override fun fromJson(reader: JsonReader): UnivRealTimeArrivalData {
    var arrivalTimeSeconds: Long? = null
    var extras: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> arrivalTimeSeconds = arrivalTimeSecondsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("arrivalTimeSeconds", "s", reader)
        // Unlike "s", this has no null check: an explicit JSON null for "e" leaves extras null,
        // and so does a missing key.
        1 -> extras = extrasAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnivRealTimeArrivalData(
        arrivalTimeSeconds = arrivalTimeSeconds ?:
            throw Util.missingProperty("arrivalTimeSeconds", "s", reader),
        extras = extras
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnivRealTimeArrivalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("s")
    arrivalTimeSecondsAdapter.toJson(writer, value_.arrivalTimeSeconds)
    writer.name("e")
    // A null extras map is passed on to the child adapter. Whether "e": null then appears in the
    // output depends on the writer's serializeNulls setting.
    extrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UnivRealTimeArrivalData").append(')')
  }
}
