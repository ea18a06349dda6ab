/*
 * Converts UnivAgencyAndId to and from a one-field JSON object such as {"i":"a_b"} using Moshi.
 * The string value itself is read and written by the String adapter taken from the Moshi instance
 * passed in. Reading accepts extra keys and skips them.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnivAgencyAndIdJsonAdapter(moshi: Moshi) : JsonAdapter<UnivAgencyAndId>() {
    /**
     * The option order fixes the indices: selectName returns 0 for "i" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("i")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agencyAndIdString")

    override fun fromJson(reader: JsonReader): UnivAgencyAndId {
        reader.beginObject()
        var agencyAndIdString: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "i" fails here, at once, instead of counting as a
                // missing key. If "i" appears twice, the later value wins.
                0 -> agencyAndIdString = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agencyAndIdString", "i", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fails if the object had no "i" key at all, so {} throws a missing-property error.
        return UnivAgencyAndId(
            agencyAndIdString = agencyAndIdString
                ?: throw Util.missingProperty("agencyAndIdString", "i", reader)
        )
    }

    @Suppress("FunctionName")
    override fun toJson(writer: JsonWriter, value: UnivAgencyAndId?) {
        // This adapter cannot write null; callers that need to write null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        stringAdapter.toJson(writer, value.agencyAndIdString)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UnivAgencyAndId").append(')')
    }
}
