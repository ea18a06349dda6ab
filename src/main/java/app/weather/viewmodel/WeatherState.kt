/*
 * Defines the three states the weather screen can be in: still loading, failed, or loaded with
 * everything needed to draw it.
 */
package app.weather.viewmodel

import com.torravel.weather.domain.entities.MonthForecastWeatherData
import com.torravel.weather.domain.entities.SunAndMoonData
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.domain.entities.Units
import java.time.Instant

sealed class WeatherState {
    object Loading : WeatherState()

    object Error : WeatherState()

    /**
     * The view model builds this after both forecasts load. zoneId holds the weather data's time
     * zone string, which is also used for the sun and moon calculation.
     */
    data class Success(
        val weatherData: WeatherData,
        val monthForecastWeatherData: MonthForecastWeatherData,
        val weatherLocationName: String,
        val userUnits: Units,
        val nowInstant: Instant,
        val sunAndMoonData: SunAndMoonData,
        val zoneId: String,
    ) : WeatherState()
}
