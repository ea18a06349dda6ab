/*
 * Sealed map event type whose only case carries latitude and longitude as strings.
 */
package app.weather.viewmodel

sealed class MapEvent {
    data class ShowExpandedMap(val lat: String, val lng: String): MapEvent()
}
