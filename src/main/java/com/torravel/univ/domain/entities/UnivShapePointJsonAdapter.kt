/*
 * Converts a UnivShapePoint to and from a JSON object whose string values sit under the keys "t"
 * and "g". Both fields go through a single String adapter from Moshi. Reading accepts the keys in
 * any order, skips unknown names, and keeps the last value of a repeated key. It checks for
 * missing keys only after the closing brace. Writing always emits "t" first and then "g".
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnivShapePointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnivShapePoint>() {
    /**
     * The order here must match the when branches below: index 0 is "t" (lat) and index 1 is "g"
     * (lng).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "g")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "lat")

    public override fun fromJson(reader: JsonReader): UnivShapePoint  {
        var lat: String? = null
        var lng: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately with unexpectedNull. It is not deferred
                // to the missing-property check.
                0 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "t",
                        reader)
                1 -> lng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "g",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"t":"1"} gets through endObject and then fails with missingProperty for
        // lng under "g".
        reader.endObject()
        return UnivShapePoint(
            lat = lat ?: throw Util.missingProperty("lat", "t", reader),
            lng = lng ?: throw Util.missingProperty("lng", "g", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UnivShapePoint?) {
        // A null value throws here, so callers must use nullSafe to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t")
        stringAdapter.toJson(writer, value.lat)
        writer.name("g")
        stringAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UnivShapePoint").append(')') }
}
