/*
 * Loads weather once at creation and exposes it as LiveData for a small widget. A coroutine
 * fetches from the repository, mapping Success to WidgetState.Success with the user's units and
 * Failure to WidgetState.Failure.
 */
package app.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sunmoon.WeatherRepository
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.domain.entities.Units
import kotlinx.coroutines.launch
import result.Failure
import result.Success

class WeatherMiniWidgetViewModel (
    private val weatherProvider: WeatherRepository
): ViewModel(){

    sealed class WidgetState(){
        object Failure: WidgetState()
        data class Success(
            val weatherData: WeatherData,
            val userUnits: Units
        ): WidgetState()
    }

    /**
     * Starts as Failure, so observers see that state until a fetch succeeds.
     */
    private val mutableState = MutableLiveData<WidgetState>(WidgetState.Failure)
    val state: LiveData<WidgetState> get() = mutableState

    init {
        updateWeather()
    }

    private fun updateWeather() {
        viewModelScope.launch {
            val weather = weatherProvider.fetchWeather()
            // Two separate checks; a result that is neither Success nor Failure leaves the state
            // unchanged.
            if(weather is Success){
                mutableState.value = WidgetState.Success(weather.value, weatherProvider.getUnits())
            }
            if(weather is Failure){
                mutableState.value = WidgetState.Failure
            }
        }
    }
}
