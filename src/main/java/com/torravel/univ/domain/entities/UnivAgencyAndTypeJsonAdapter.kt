/*
 * Converts UnivAgencyAndType to and from a JSON object such as {"a":"x","t":3} using Moshi. Each
 * field is handled by a delegate adapter obtained from Moshi: the String adapter for "a" and the
 * int adapter for "t". Reading accepts the keys in any order and skips unknown names.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnivAgencyAndTypeJsonAdapter(moshi: Moshi) : JsonAdapter<UnivAgencyAndType>() {
    /**
     * The option order fixes the indices: 0 for "a", 1 for "t" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("a", "t")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agencyId")
    /**
     * This adapter is looked up with the primitive int class rather than the boxed Integer.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")

    override fun fromJson(reader: JsonReader): UnivAgencyAndType {
        reader.beginObject()
        var agencyId: String? = null
        var type: Int? = null
        while (reader.hasNext()) {
            // If a key appears more than once, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> agencyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agencyId", "a", reader)
                1 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "t", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, and "a" is checked first, so {"t":3} fails as missing "a".
        return UnivAgencyAndType(
            agencyId = agencyId
                ?: throw Util.missingProperty("agencyId", "a", reader),
            type = type
                ?: throw Util.missingProperty("type", "t", reader)
        )
    }

    @Suppress("FunctionName")
    override fun toJson(writer: JsonWriter, value: UnivAgencyAndType?) {
        // This adapter cannot write null; callers that need to write null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("a")
        stringAdapter.toJson(writer, value.agencyId)
        // Keys are always written in the order "a" then "t", whatever order they were read in.
        writer.name("t")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UnivAgencyAndType").append(')') }
}
