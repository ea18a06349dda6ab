/*
 * Sealed map player UI event; its only case, PlayerStop, is sent by
 * WeatherMapsViewModel.stopPlayer.
 */
package app.weather.viewmodel

import base.UiEvent

sealed class MapPlayerEvent : UiEvent {
    object PlayerStop: MapPlayerEvent()
}
