/*
 * Converts UnivUiStop to and from a JSON object with the keys "stop", "config" and "routes", using
 * Moshi. Each value is passed to an adapter that is looked up once from the Moshi instance.
 * fromJson collects the fields in any order and builds the object after the JSON object ends,
 * while toJson writes the three keys in a fixed order. The agencyAndType alias is never written,
 * because only the three constructor properties are handled.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnivUiStopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnivUiStop>() {
    /**
     * The positions here map to the 0, 1 and 2 branches in fromJson, so reordering these names
     * means reordering those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stop", "config", "routes")

    private val stopAdapter: JsonAdapter<UnivStop> =
        moshi.adapter(UnivStop::class.java, emptySet(), "stop")

    private val configAdapter: JsonAdapter<UnivAgencyAndType> =
        moshi.adapter(UnivAgencyAndType::class.java, emptySet(), "config")

    private val routesAdapter: JsonAdapter<List<UnivRoute>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UnivRoute::class.java),
            emptySet(),
            "routes",
        )

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. A field the adapter reads
     * as null throws unexpectedNull, and a missing field throws missingProperty once endObject has
     * run.
     */
    override fun fromJson(reader: JsonReader): UnivUiStop {
        reader.beginObject()
        var stop: UnivStop? = null
        var config: UnivAgencyAndType? = null
        var routes: List<UnivRoute>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stop =
                        stopAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "stop",
                            "stop",
                            reader,
                        )
                }
                1 -> {
                    config =
                        configAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "config",
                            "config",
                            reader,
                        )
                }
                // An empty routes array is accepted and gives an empty list; only a null value or
                // an absent key fails.
                2 -> {
                    routes =
                        routesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "routes",
                            "routes",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        return UnivUiStop(
            stop = stop
                ?: throw Util.missingProperty("stop", "stop", reader),
            config = config
                ?: throw Util.missingProperty("config", "config", reader),
            routes = routes
                ?: throw Util.missingProperty("routes", "routes", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        stop: UnivUiStop?
    ) {
        // The same null rule applies here as in the trip update adapter: a null UnivUiStop is
        // refused unless the adapter is wrapped with nullSafe().
        if (stop == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("stop")
        stopAdapter.toJson(writer, stop.stop)
        writer.name("config")
        configAdapter.toJson(writer, stop.config)
        writer.name("routes")
        routesAdapter.toJson(writer, stop.routes)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UnivUiStop").append(')')
    }
}
