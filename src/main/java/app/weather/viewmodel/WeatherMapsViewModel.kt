/*
 * Drives the weather map's time slider and autoplay, publishing each change as MapUiState.Data. It
 * holds the layer, the current hour step and a base epoch rounded down to a 3-hour boundary. Each
 * shown time is the base plus step hours. onPlayerPressed toggles a coroutine that walks the steps
 * every two seconds, onStepChanged cancels it, and stopPlayer only sends PlayerStop.
 */
package app.weather.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.torravel.weathersubmodule.domain.entities.MapLayerType
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.Logger
import time.TimeProvider

class WeatherMapsViewModel(private val timeProvider: TimeProvider)
    : BaseViewModel<MapUiState, MapPlayerEvent>() {

        /**
         * Hours ahead of currentEpoch; set by playback and onStepChanged, reused by
         * selectLayerType.
         */
        private var step = 0

        private val currentEpoch: Long
        private var layerType: MapLayerType = MapLayerType.ConvectivePrecipitation
        /**
         * 3600 seconds per step, so step 24 shows currentEpoch + 86400.
         */
        private val stepSeconds = 1 * 60 * 60
        private var playerJob: Job? = null

        init {
            val now = timeProvider.instantNow().epochSecond
            // Round down to the start of the current 3-hour slot
            currentEpoch = now - (now % 10800)
            // For now = 25000, 25000 % 10800 = 3400, so currentEpoch = 21600.
            Logger.d("Rounded currentEpoch: $currentEpoch ${Instant.ofEpochSecond(currentEpoch)}")
            setState(MapUiState.Data(
                layerType,
                step,
                currentEpoch,
                false
            ))
        }

        fun selectLayerType(mapLayerType: MapLayerType){
            // Keeps the current step; a running playback job reads this field on its next
            // emission.
            layerType = mapLayerType
            setState(MapUiState.Data(
                mapLayerType,
                step,
                currentEpoch + stepSeconds * step,
                false
            ))
        }

        fun onPlayerPressed() {
            // A running job is paused here; with no job, or a finished one, playback starts below.
            if(playerJob?.isActive == true){
                playerJob?.cancel()
                setState(MapUiState.Data(
                    layerType,
                    step,
                    currentEpoch + stepSeconds * step,
                    false
                ))
                return
            }
            // Incremented inside the log line on each emission; after the tenth one (the initial 0
            // plus nine steps) it equals steps.size, so the final step-0 state reports isPlaying
            // false.
            var counter = -1
            playerJob = viewModelScope.launch {
                val steps = listOf(3, 6, 9, 12, 15, 18, 21, 24, 0)
                flow {
                    emit(0)
                    steps.forEach { step ->
                        delay(2000)
                        emit(step)
                    }
                }
                    .collect { step ->
                        Logger.d("Collect step $step ${counter++}")
                        this@WeatherMapsViewModel.step = step
                        setState(MapUiState.Data(
                            layerType,
                            step,
                            currentEpoch + stepSeconds * step,
                            counter!=steps.size
                        ))
                    }
            }
        }

        fun onStepChanged(step: Int) {
            // Manual step selection stops any playback before publishing the chosen step.
            playerJob?.cancel()
            this.step = step
            setState(MapUiState.Data(
                layerType,
                step,
                currentEpoch + stepSeconds * step,
                false
            ))
        }

    fun stopPlayer(){
        sendEvent(MapPlayerEvent.PlayerStop)
    }
}
