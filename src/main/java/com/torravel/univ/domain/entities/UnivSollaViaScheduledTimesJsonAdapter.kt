/*
 * Converts UnivSollaViaScheduledTimes to and from a JSON object keyed "si" and "tl", handing each
 * value to an adapter that the Moshi instance supplies at construction. fromJson accepts the keys
 * in any order, gathers them into nullable locals, skips unknown keys and builds the object only
 * after the closing brace, so an absent or null key fails with an exception naming both the
 * property and its JSON key. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivSollaViaScheduledTimesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnivSollaViaScheduledTimes>() {
    /**
     * The index of each name here is the number matched in fromJson's when branches ("si" is 0,
     * "tl" is 1), so reordering these strings would swap which field receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("si", "tl")

    private val stopAgencyAndIdStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "stopAgencyAndIdString",
        )

    /**
     * Elements are decoded and encoded by whatever adapter Moshi supplies for
     * UnivStopInRouteScheduledTimes, looked up through a parameterized MutableList type.
     */
    private val stopInRouteScheduledTimesListAdapter: JsonAdapter<List<UnivStopInRouteScheduledTimes>> =
        moshi.adapter<List<UnivStopInRouteScheduledTimes>>(
            Types.newParameterizedType(
                MutableList::class.java,
                UnivStopInRouteScheduledTimes::class.java,
            ),
            emptySet(),
            "stopInRouteScheduledTimesList",
        )

    override fun fromJson(reader: JsonReader): UnivSollaViaScheduledTimes {
        var stopAgencyAndIdString: String? = null
        var stopInRouteScheduledTimesList: List<UnivStopInRouteScheduledTimes>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the options index of a known name or -1 for any other; a key that
            // appears twice just overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    stopAgencyAndIdString =
                        stopAgencyAndIdStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stopAgencyAndIdString",
                                "si",
                                reader,
                            )
                1 ->
                    stopInRouteScheduledTimesList =
                        stopInRouteScheduledTimesListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stopInRouteScheduledTimesList",
                                "tl",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value must also be consumed, otherwise the next selectName
                    // would read a value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present with a JSON null has already failed with unexpectedNull above; only a key
        // absent from the object reaches missingProperty here.
        return UnivSollaViaScheduledTimes(
            stopAgencyAndIdString =
                stopAgencyAndIdString
                    ?: throw Util.missingProperty(
                        "stopAgencyAndIdString",
                        "si",
                        reader,
                    ),
            stopInRouteScheduledTimesList =
                stopInRouteScheduledTimesList
                    ?: throw Util.missingProperty("stopInRouteScheduledTimesList", "tl", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnivSollaViaScheduledTimes?,
    ) {
        // Null values are turned away here; callers that must write null go through a nullSafe
        // wrapper, which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Output is always "si" before "tl", whatever order the input had.
        writer.beginObject()
        writer.name("si")
        stopAgencyAndIdStringAdapter.toJson(writer, value_.stopAgencyAndIdString)
        writer.name("tl")
        stopInRouteScheduledTimesListAdapter.toJson(writer, value_.stopInRouteScheduledTimesList)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("UnivSollaViaScheduledTimes").append(')')
        }
}
