/*
 * Converts a UnivShape to and from a JSON object that holds two string values under the keys "i"
 * and "es". Both values are read and written through one String adapter taken from the supplied
 * Moshi instance. fromJson accepts the keys in any order and skips keys it does not know. If a key
 * appears twice, the later value wins. The object is built only after the closing brace. toJson
 * always writes "i" first and "es" second.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnivShapeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnivShape>() {
    /**
     * The position in this list is the index that selectName returns, so 0 means "i" and 1 means
     * "es". Any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "es")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "agencyAndIdString")

    public override fun fromJson(reader: JsonReader): UnivShape  {
        var agencyAndIdString: String? = null
        var encodedShapePoints: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails at once with unexpectedNull.
                // It is not treated as a missing key.
                0 -> agencyAndIdString = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("agencyAndIdString", "i", reader)
                1 -> encodedShapePoints = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("encodedShapePoints", "es", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are checked only after the object is closed. For example, {"i":"x"} is read
        // fully and then fails with missingProperty for encodedShapePoints and the key "es".
        reader.endObject()
        return UnivShape(
            agencyAndIdString = agencyAndIdString ?: throw Util.missingProperty("agencyAndIdString",
                    "i", reader),
            encodedShapePoints = encodedShapePoints ?: throw Util.missingProperty("encodedShapePoints",
                    "es", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UnivShape?) {
        // A null top-level value is rejected here. Callers that need to write nulls must use the
        // nullSafe wrapper instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        stringAdapter.toJson(writer, value.agencyAndIdString)
        writer.name("es")
        stringAdapter.toJson(writer, value.encodedShapePoints)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UnivShape").append(')') }
}
