/*
 * Converts UnivTripHeadsContainer to and from a JSON object whose keys match the property names,
 * and hands each value to the Moshi adapter for its type. The three field adapters are looked up
 * once from the given Moshi and reused on every call. fromJson collects the fields in any order
 * into local nullables and builds the container only after the object closes. toJson writes the
 * three keys in a fixed order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivTripHeadsContainerJsonAdapter(moshi: Moshi) : JsonAdapter<UnivTripHeadsContainer>() {
    /**
     * selectName returns a key's position in this list, so the when branches below depend on this
     * order; for example, key "dateString" yields 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("config", "dateString", "tripsToHeadsMap")

    private val configAdapter: JsonAdapter<UnivAgencyAndType> =
        moshi.adapter(UnivAgencyAndType::class.java, emptySet(), "config")

    private val dateStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "dateString"
    )

    private val tripsToHeadsMapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java, String::class.java
            ), emptySet(), "tripsToHeadsMap"
        )

    override fun fromJson(reader: JsonReader): UnivTripHeadsContainer {
        var config: UnivAgencyAndType? = null;
        var dateString: String? = null;
        var tripsToHeadsMap: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins, because each branch simply reassigns
            // its variable.
            when (reader.selectName(options)) {
                -1 -> {         // Unknown name, skip it
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null value throws here, separately from an
                    // absent key, which throws only after the loop.
                    config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "config", "config", reader
                    )
                }

                1 -> {
                    dateString = dateStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateString", "dateString", reader
                    )
                }

                2 -> {
                    tripsToHeadsMap = tripsToHeadsMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripsToHeadsMap", "tripsToHeadsMap", reader)
                }
            }
        }
        reader.endObject()
        // All three fields are required, and the checks run in argument order, so config is
        // reported first when several fields are missing.
        return UnivTripHeadsContainer(
            config = config ?: throw Util.missingProperty("config", "config", reader),
            dateString = dateString
                ?: throw Util.missingProperty("dateString", "dateString", reader),
            tripsToHeadsMap = tripsToHeadsMap
                ?: throw Util.missingProperty("tripsToHeadsMap", "tripsToHeadsMap", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UnivTripHeadsContainer?) {
        // The parameter is nullable only to match the JsonAdapter signature; a null container
        // throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config"); configAdapter.toJson(writer, value.config)
        writer.name("dateString"); dateStringAdapter.toJson(writer, value.dateString)
        writer.name("tripsToHeadsMap"); tripsToHeadsMapAdapter.toJson(writer, value.tripsToHeadsMap)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UnivTripHeadsContainer").append(')')
    }

}
