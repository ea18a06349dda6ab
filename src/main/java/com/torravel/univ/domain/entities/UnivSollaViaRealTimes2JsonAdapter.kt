/*
 * Converts UnivSollaViaRealTimes2 values to and from JSON objects with the keys "si" and "rtl"
 * using Moshi. The constructor asks the given Moshi for a String adapter and for a list adapter
 * for UnivStopInRouteRealTimes2, and reading and writing pass each field value to those two
 * adapters. Reading matches key names against a prebuilt options table, skips unknown keys and
 * rejects null or missing fields. Writing emits both keys in a fixed order.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "LocalVariableName")
class UnivSollaViaRealTimes2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnivSollaViaRealTimes2>() {
    /**
     * The capacity is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name and
     * 1 for ')'.
     */
    public override fun toString(): String = buildString(
            capacity = 44
    ) {
        append("GeneratedJsonAdapter(")
        append("UnivSollaViaRealTimes2")
        append(')')
    }

    /**
     * The order here must match fromJson: selectName returns 0 for "si", 1 for "rtl" and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("si", "rtl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "stopAgencyAndIdString")

    private val stopInRouteRealTimesListAdapter: JsonAdapter<List<UnivStopInRouteRealTimes2>> =
            moshi.adapter<List<UnivStopInRouteRealTimes2>>(Types.newParameterizedType(List::class.java,
            UnivStopInRouteRealTimes2::class.java), emptySet(), "stopInRouteRealTimesList")

    public override fun fromJson(reader: JsonReader): UnivSollaViaRealTimes2 {
            var stopAgencyAndIdString: String? = null
        var stopInRouteRealTimesList: List<UnivStopInRouteRealTimes2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while an absent key is caught after the
                // loop; if a key repeats, the last value wins.
                0 -> stopAgencyAndIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopAgencyAndIdString", "si", reader)

                1 -> stopInRouteRealTimesList = stopInRouteRealTimesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopInRouteRealTimesList", "rtl", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so a missing "si" or "rtl" throws missingProperty
        // instead of building an object with a null field.
        return UnivSollaViaRealTimes2(
                stopAgencyAndIdString = stopAgencyAndIdString ?: throw Util.missingProperty("stopAgencyAndIdString", "si", reader),
                stopInRouteRealTimesList = stopInRouteRealTimesList ?: throw Util.missingProperty("stopInRouteRealTimesList", "rtl", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UnivSollaViaRealTimes2?) {
        if (value_ == null) {
            // A null argument is refused here; wrapping this adapter with nullSafe() is the way to
            // write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("si")
        stringAdapter.toJson(writer, value_.stopAgencyAndIdString)

        writer.name("rtl")
        stopInRouteRealTimesListAdapter.toJson(writer, value_.stopInRouteRealTimesList)

        writer.endObject()
    }
}
