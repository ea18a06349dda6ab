/*
 * Single map UI state holding the chosen layer, hour step, shown epoch second and playing flag.
 */
package app.weather.viewmodel

import base.UiState
import com.torravel.weathersubmodule.domain.entities.MapLayerType

sealed class MapUiState : UiState {
    data class Data(
        val layerType: MapLayerType,
        val step: Int,
        val epochSecond: Long,
        val isPlaying: Boolean
    ): MapUiState()
}
