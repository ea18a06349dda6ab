/*
 * Supplies month forecasts, current weather and units; the two suspend fetches return a Result
 * carrying a String error, while getUnits is a plain synchronous call.
 */
package app.sunmoon

import result.Result
import com.torravel.weather.domain.entities.MonthForecastWeatherData
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.domain.entities.Units

interface WeatherRepository {
    suspend fun fetchMonthForecast(): Result<MonthForecastWeatherData, String>
    fun getUnits(): Units
    suspend fun fetchWeather(): Result<WeatherData, String>
}
