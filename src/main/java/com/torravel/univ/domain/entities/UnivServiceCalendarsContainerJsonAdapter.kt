/*
 * Converts UnivServiceCalendarsContainer to and from a JSON object whose keys match the property
 * names. Each property is read and written through its own child adapter obtained from Moshi when
 * this adapter is constructed. fromJson takes the keys in any order and skips unknown names. It
 * throws on a null value and on a missing key. toJson writes the map, then config, then
 * dateString.
 */
package com.torravel.univ.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see UnivServiceCalendarsContainer
 */
class UnivServiceCalendarsContainerJsonAdapter(moshi: Moshi) : JsonAdapter<UnivServiceCalendarsContainer>() {
    /**
     * selectName returns indices from this list, so 0 is serviceCalendarsMap, 1 is config and 2 is
     * dateString in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceCalendarsMap", "config",
        "dateString",
    )

    /**
     * The boxed Integer class is required as a type argument. JSON object names are strings, so
     * Moshi's map adapter converts a name such as "3" into the Int key 3 on reading and writes it
     * back as a name.
     */
    private val serviceCalendarsMapAdapter: JsonAdapter<Map<Int, List<UnivServiceCalendar>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, Int::class.javaObjectType,
            Types.newParameterizedType(
                List::class.java,
                UnivServiceCalendar::class.java,
            ),
        ),
        emptySet(), "serviceCalendarsMap",
    )

    /**
     * The adapter for UnivAgencyAndType is looked up once here, so a Moshi instance that cannot
     * supply one fails at construction rather than during parsing.
     */
    private val configAdapter: JsonAdapter<UnivAgencyAndType> = moshi.adapter(
        UnivAgencyAndType::class.java,
        emptySet(), "config",
    )

    private val dateStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "dateString",
    )

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UnivServiceCalendarsContainer")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UnivServiceCalendarsContainer {
        // These stay null until their keys appear; a duplicated key keeps the last value read.
        var serviceCalendarsMap: Map<Int, List<UnivServiceCalendar>>? = null
        var config: UnivAgencyAndType? = null
        var dateString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the map is rejected, even though an empty object would be
                // accepted as an empty map.
                0 -> serviceCalendarsMap = serviceCalendarsMapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "serviceCalendarsMap", "serviceCalendarsMap", reader,
                    )

                1 -> config = configAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("config", "config", reader)

                2 -> dateString = dateStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateString", "dateString", reader)

                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // After the object closes, any key that was never seen throws missingProperty naming that
        // property.
        return UnivServiceCalendarsContainer(
            serviceCalendarsMap = serviceCalendarsMap ?: throw Util.missingProperty(
                "serviceCalendarsMap", "serviceCalendarsMap", reader,
            ),
            config = config
                ?: throw Util.missingProperty("config", "config", reader),
            dateString = dateString
                ?: throw Util.missingProperty("dateString", "dateString", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter, value: UnivServiceCalendarsContainer?,
    ) {
        // Nullable values are not written; wrapping the adapter with nullSafe() is needed for
        // them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceCalendarsMap")
        serviceCalendarsMapAdapter.toJson(writer, value.serviceCalendarsMap)
        writer.name("config")
        configAdapter.toJson(writer, value.config)
        writer.name("dateString")
        dateStringAdapter.toJson(writer, value.dateString)
        writer.endObject()
    }
}
