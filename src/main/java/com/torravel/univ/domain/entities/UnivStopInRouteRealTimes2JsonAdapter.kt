/*
 * Converts UnivStopInRouteRealTimes2 to and from JSON with Moshi, using the keys r, h and l.
 * fromJson walks the object once, matches each key by its index in options, and hands the value to
 * a delegate adapter fetched from the Moshi instance at construction. toJson writes the three keys
 * in a fixed order. Reading fails if any field is null or missing, and writing refuses a null
 * value.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UnivStopInRouteRealTimes2JsonAdapter(moshi: Moshi) :
    JsonAdapter<UnivStopInRouteRealTimes2>() {
    /**
     * Index order here (r=0, h=1, l=2) must match the numbered branches in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("r", "h", "l")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "routeAgencyAndIdString")

    /**
     * Built once per adapter instance and reused for every read and write of the l field.
     */
    private val realTimeArrivalDataListAdapter: JsonAdapter<List<UnivRealTimeArrivalData>> = moshi.adapter(Types.newParameterizedType(List::class.java, UnivRealTimeArrivalData::class.java), emptySet(),
        "realTimeArrivalDataList")

    override fun fromJson(reader: JsonReader): UnivStopInRouteRealTimes2 {
        reader.beginObject()
        var routeAgencyAndId: String? = null
        var head: String? = null
        var realTimeArrivalDataList: List<UnivRealTimeArrivalData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key throws at once, while an absent key is caught
                // only after the loop.
                0 -> routeAgencyAndId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeAgencyAndIdString",
                "r", reader)
                1 -> head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                "h", reader)
                2 -> realTimeArrivalDataList = realTimeArrivalDataListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("realTimeArrivalDataList", "l", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped with their values, so extra fields in the input
                    // don't break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value; a local still null here means its key never
        // appeared, and missingProperty reports it by both property and JSON name.
        return UnivStopInRouteRealTimes2(
                routeAgencyAndIdString = routeAgencyAndId ?: throw Util.missingProperty("routeAgencyAndIdString", "r", reader),
                head = head ?: throw Util.missingProperty("head", "h", reader),
                realTimeArrivalDataList = realTimeArrivalDataList ?:
                        throw Util.missingProperty("realTimeArrivalDataList", "l", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnivStopInRouteRealTimes2?) {
        // Null is refused rather than written as JSON null; wrapping with nullSafe() makes Moshi
        // handle null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("r")
        stringAdapter.toJson(writer, value_.routeAgencyAndIdString)
        writer.name("h")
        stringAdapter.toJson(writer, value_.head)
        writer.name("l")
        realTimeArrivalDataListAdapter.toJson(writer, value_.realTimeArrivalDataList)
        writer.endObject()
    }

    /**
     * 47 is the exact length of "GeneratedJsonAdapter(UnivStopInRouteRealTimes2)", so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UnivStopInRouteRealTimes2").append(')')
    }
}
