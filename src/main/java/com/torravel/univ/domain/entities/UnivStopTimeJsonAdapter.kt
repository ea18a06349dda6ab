/*
 * Converts UnivStopTime to and from a JSON object keyed "i", "at" and "s", with one String adapter
 * and one Int adapter obtained from Moshi. fromJson accepts keys in any order, skips unknown ones
 * and checks for absent keys only after the object closes, while toJson writes all three keys in a
 * fixed order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnivStopTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnivStopTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("i", "at", "s")

    private val stopAgencyAndIdStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "stopAgencyAndIdString",
        )

    /**
     * This single Int adapter serves both "at" and "s"; a JSON null for either raises
     * unexpectedNull instead of defaulting to 0.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "arrivalTimeSecondsSinceMidnight",
        )

    override fun fromJson(reader: JsonReader): UnivStopTime {
        var stopAgencyAndIdString: String? = null
        var arrivalTimeSecondsSinceMidnight: Int? = null
        var sequence: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: "i" is 0, "at" is 1, "s" is 2.
            when (reader.selectName(options)) {
                0 ->
                    stopAgencyAndIdString =
                        stopAgencyAndIdStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("stopAgencyAndIdString", "i", reader)

                1 ->
                    arrivalTimeSecondsSinceMidnight =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "arrivalTimeSecondsSinceMidnight",
                                "at",
                                reader,
                            )

                2 ->
                    sequence =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sequence", "s", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"i":"x","at":3600,"s":2} this yields arrival 3600 and sequence 2; for
        // {"i":"x","at":3600} the sequence check throws missingProperty naming "s".
        return UnivStopTime(
            stopAgencyAndIdString =
                stopAgencyAndIdString ?: throw Util.missingProperty("stopAgencyAndIdString", "i", reader),
            arrivalTimeSecondsSinceMidnight =
                arrivalTimeSecondsSinceMidnight ?: throw Util.missingProperty(
                    "arrivalTimeSecondsSinceMidnight",
                    "at",
                    reader,
                ),
            sequence = sequence ?: throw Util.missingProperty("sequence", "s", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnivStopTime?,
    ) {
        // Null is rejected here and not written as a JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are always written in the order "i", "at", "s".
        writer.beginObject()
        writer.name("i")
        stopAgencyAndIdStringAdapter.toJson(writer, value_.stopAgencyAndIdString)
        writer.name("at")
        intAdapter.toJson(writer, value_.arrivalTimeSecondsSinceMidnight)
        writer.name("s")
        intAdapter.toJson(writer, value_.sequence)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("UnivStopTime").append(')')
        }
}
