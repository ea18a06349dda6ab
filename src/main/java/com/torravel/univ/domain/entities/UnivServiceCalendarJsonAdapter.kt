/*
 * Converts UnivServiceCalendar to and from a JSON object whose four string properties use the
 * short keys "i", "sd", "ed" and "d". fromJson accepts the keys in any order and skips unknown
 * names. It throws on an explicit null, and it throws if any of the four keys is absent once the
 * object is closed. toJson writes all four keys in a fixed order through the one shared string
 * adapter.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see UnivServiceCalendar
 */
class UnivServiceCalendarJsonAdapter(moshi: Moshi) : JsonAdapter<UnivServiceCalendar>() {
    /**
     * The order of these names sets the indices that selectName returns (0 "i", 1 "sd", 2 "ed", 3
     * "d"), so reordering them would send values to the wrong branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "i", "sd",
        "ed", "d",
    )

    /**
     * A single String adapter serves all four properties; the last argument only labels the
     * adapter in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceAgencyAndIdString",
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UnivServiceCalendar")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UnivServiceCalendar {
        // Each local stays null until its key is read, which lets the constructor call detect
        // missing keys; a repeated key simply overwrites the earlier value.
        var serviceAgencyAndIdString: String? = null
        var startLocalDate: String? = null
        var endLocalDate: String? = null
        var weekDaysString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value fails here with unexpectedNull, naming both the Kotlin
                // property and the JSON key.
                0 -> serviceAgencyAndIdString = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceAgencyAndIdString", "i", reader)

                1 -> startLocalDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startLocalDate", "sd", reader)

                2 -> endLocalDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endLocalDate", "ed", reader)

                3 -> weekDaysString = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weekDaysString", "d", reader)

                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared throws missingProperty; for example
        // {"i":"x","sd":"a","ed":"b"} fails on weekDaysString.
        return UnivServiceCalendar(
            serviceAgencyAndIdString = serviceAgencyAndIdString
                ?: throw Util.missingProperty("serviceAgencyAndIdString", "i", reader),
            startLocalDate = startLocalDate
                ?: throw Util.missingProperty("startLocalDate", "sd", reader),
            endLocalDate = endLocalDate
                ?: throw Util.missingProperty("endLocalDate", "ed", reader),
            weekDaysString = weekDaysString
                ?: throw Util.missingProperty("weekDaysString", "d", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UnivServiceCalendar?) {
        // Null values are rejected here; callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        stringAdapter.toJson(writer, value.serviceAgencyAndIdString)
        writer.name("sd")
        stringAdapter.toJson(writer, value.startLocalDate)
        writer.name("ed")
        stringAdapter.toJson(writer, value.endLocalDate)
        writer.name("d")
        stringAdapter.toJson(writer, value.weekDaysString)
        writer.endObject()
    }
}
