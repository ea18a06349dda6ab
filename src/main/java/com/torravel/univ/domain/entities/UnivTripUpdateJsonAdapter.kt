/*
 * Converts UnivTripUpdate to and from a JSON object with the keys "r", "t" and "u", using Moshi.
 * fromJson reads the keys in any order into nullable locals, skips unknown keys, and builds the
 * object only after the closing brace. toJson writes all three keys in a fixed order. The adapters
 * for the string and list values are looked up from the Moshi instance once, at construction, and
 * reused on every call.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivTripUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnivTripUpdate>() {
    /**
     * selectName returns the position of a key in this list, so the 0, 1 and 2 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("r", "t", "u")

    /**
     * A single String adapter serves both the "r" field and the "t" field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "routeAgencyAndIdString")

    private val stopTimeUpdatesAdapter: JsonAdapter<List<UnivStopTimeUpdate>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UnivStopTimeUpdate::class.java),
            emptySet(),
            "stopTimeUpdates",
        )

    /**
     * A key that appears twice keeps its last value, because each branch overwrites its local. A
     * value the adapter reads as null throws unexpectedNull at once. An absent key throws
     * missingProperty, but only after the object has closed.
     */
    override fun fromJson(reader: JsonReader): UnivTripUpdate {
        reader.beginObject()
        var routeAgencyAndIdString: String? = null
        var tripAgencyAndIdString: String? = null
        var stopTimeUpdates: List<UnivStopTimeUpdate>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The result -1 means the key is not in options, so both the name and its
                    // value must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    routeAgencyAndIdString =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "routeAgencyAndIdString",
                                "r",
                                reader,
                            )
                }
                1 -> {
                    tripAgencyAndIdString =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "tripAgencyAndIdString",
                                "t",
                                reader,
                            )
                }
                2 -> {
                    stopTimeUpdates =
                        stopTimeUpdatesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stopTimeUpdates",
                                "u",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // For example, {"r":"a","t":"b"} reads without error up to here, then fails because "u" is
        // missing.
        return UnivTripUpdate(
            routeAgencyAndIdString = routeAgencyAndIdString
                ?: throw Util.missingProperty(
                    "routeAgencyAndIdString",
                    "r",
                    reader,
                ),
            tripAgencyAndIdString = tripAgencyAndIdString
                ?: throw Util.missingProperty(
                    "tripAgencyAndIdString",
                    "t",
                    reader,
                ),
            stopTimeUpdates = stopTimeUpdates
                ?: throw Util.missingProperty("stopTimeUpdates", "u", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        update: UnivTripUpdate?
    ) {
        // A null value is refused rather than written as JSON null, so callers must wrap this
        // adapter with nullSafe() to allow it.
        if (update == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("r")
        stringAdapter.toJson(writer, update.routeAgencyAndIdString)
        writer.name("t")
        stringAdapter.toJson(writer, update.tripAgencyAndIdString)
        writer.name("u")
        stopTimeUpdatesAdapter.toJson(writer, update.stopTimeUpdates)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UnivTripUpdate").append(')')
    }
}
