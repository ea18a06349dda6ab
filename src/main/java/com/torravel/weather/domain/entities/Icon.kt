/*
 * Maps weather condition string ids to a closed set of singleton icons; lookups scan the fixed
 * list from toList and fall back to Undefined for null or unknown ids.
 */
package com.torravel.weather.domain.entities

sealed class Icon(val id: String){
    object ClearSkyDay : Icon("clearSkyDay")
    object ClearSkyNight : Icon("clearSkyNight")
    object FewCloudsNight : Icon("fewCloudsNight")
    object FewCloudsDay : Icon("fewCloudsDay")
    object Cloudy : Icon("cloudy")
    object ThunderStorm : Icon("thunderstorm")
    object Rain : Icon("rain")
    object Sleet : Icon("sleet")
    object Snow : Icon("snow")
    object Fog : Icon("fog")
    object Windy : Icon("windy")
    object Undefined : Icon("undefined")

    companion object{
        fun getIconFromId(id: String?): Icon{
            if (id == null) return Undefined

            // Exact, case-sensitive match: "rain" yields Rain, but "Rain" or "drizzle" yields
            // Undefined.
            return toList().firstOrNull { it.id == id } ?: Undefined
        }

        /**
         * Returns a new list on each call, holding each icon once.
         */
        fun toList(): List<Icon> {
            return listOf(
                ClearSkyDay,
                ClearSkyNight,
                FewCloudsDay,
                FewCloudsNight,
                Cloudy,
                ThunderStorm,
                Rain,
                Sleet,
                Snow,
                Fog,
                Windy,
                Undefined,
            )
        }
    }
}
