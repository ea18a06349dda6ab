/*
 * Reads and writes UnivTrip as a JSON object with the short keys i, h, sis and shi, and hands each
 * value to a Moshi adapter looked up once at construction. fromJson gathers the fields in any
 * order, skips unknown keys and constructs the trip after the closing brace. toJson always emits
 * all four keys in that order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivTripJsonAdapter(moshi: Moshi) : JsonAdapter<UnivTrip>() {
    /**
     * selectName returns a key's index in this list, so "sis" gives 2 and branch 2 fills stopIds;
     * reordering the list means changing the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("i", "h", "sis", "shi")

    private val composedIdAdapter: JsonAdapter<UnivAgencyAndId> =
        moshi.adapter(UnivAgencyAndId::class.java, emptySet(), "composedId")

    private val headAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "head"
        )

    private val stopIdsAdapter: JsonAdapter<List<UnivAgencyAndId>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, UnivAgencyAndId::class.java
            ), emptySet(), "stopIds"
        )

    private val shapeIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "shapeId"
        )

    override fun fromJson(reader: JsonReader): UnivTrip {
        var composedId: UnivAgencyAndId? = null;
        var head: String? = null;
        var stopIds: List<UnivAgencyAndId>? = null;
        var shapeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {         // Unknown name, skip it
                    reader.skipName(); reader.skipValue()
                }

                // Errors pass both the property name and the JSON key, for example "composedId"
                // and "i", so a failure names the short key that appears in the input.
                0 -> {
                    composedId =
                        composedIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "composedId", "i", reader
                        )
                }

                1 -> {
                    head = headAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("head", "h", reader)
                }

                2 -> {
                    stopIds = stopIdsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stopIds", "sis", reader)
                }

                // Unlike the other fields, shapeId is not checked for null, so a JSON null or a
                // missing "shi" leaves it null without an error.
                3 -> shapeId = shapeIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // composedId, head and stopIds are required and checked in that order; an empty "sis"
        // array still passes.
        return UnivTrip(
            composedId = composedId ?: throw Util.missingProperty("composedId", "i", reader),
            head = head ?: throw Util.missingProperty("head", "h", reader),
            stopIds = stopIds ?: throw Util.missingProperty("stopIds", "sis", reader),
            shapeId = shapeId
        )
    }

    override fun toJson(writer: JsonWriter, value: UnivTrip?) {
        // A null trip throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i"); composedIdAdapter.toJson(writer, value.composedId)
        writer.name("h"); headAdapter.toJson(writer, value.head)
        writer.name("sis"); stopIdsAdapter.toJson(writer, value.stopIds)
        writer.name("shi"); shapeIdAdapter.toJson(writer, value.shapeId)
        writer.endObject()
    }

    /**
     * A capacity of 30 is the exact result length: a 21-character prefix, 8 characters for the
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UnivTrip").append(')')
    }

}
