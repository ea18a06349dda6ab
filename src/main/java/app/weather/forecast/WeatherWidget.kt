/*
 * Shows the current felt temperature, today's high and low, and a weather icon in a
 * ConstraintLayout-based widget. bind must be called first: it stores the layout in a lateinit
 * field that updateWeather and showPlaceholders read. bind also fills in placeholders, which stay
 * until updateWeather supplies data.
 */
package app.weather.forecast

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.R
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter

class WeatherWidget {
    /**
     * Reading this field before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var weatherWidget: ConstraintLayout

    /**
     * Call to bind the view. Sets onClick listener to the widget.
     */
    fun bind(weatherWidget: ConstraintLayout, onClick: () -> Unit) {
        this.weatherWidget = weatherWidget
        showPlaceholders()

        // Each bind replaces any earlier click listener on the layout.
        weatherWidget.setOnClickListener {
            onClick.invoke()
        }
    }

    /**
     * Updating weather data
     *
     * @param weatherData Data object to visualize in the current weather widget
     * @param userUnits Preferred user units system to show temperatures
     */
    fun updateWeather(weatherData: WeatherData, userUnits: Units) {
        val currentTextView: TextView = weatherWidget.findViewById(R.id.current_widget_text_view)
        // The let runs even when the value is null, so a missing field reaches tempFormatter as
        // null, the same input showPlaceholders uses for its placeholder text.
        currentTextView.text = weatherData.nowData?.feltTemperature.let { feltTemperature ->
            WeatherDataFormatter.tempFormatter(feltTemperature, userUnits)
        }

        val highTextView: TextView = weatherWidget.findViewById(R.id.temp_max_widget_text_view)
        // Shows today's maximum; a null value passes through to tempFormatter in the same way.
        highTextView.text = weatherData.todayData?.tempMax.let { tempMinValue ->
            WeatherDataFormatter.tempFormatter(tempMinValue, userUnits)
        }

        val lowTextView: TextView = weatherWidget.findViewById(R.id.temp_min_widget_text_view)
        lowTextView.text = weatherData.todayData?.tempMin.let { tempMinValue ->
            WeatherDataFormatter.tempFormatter(tempMinValue, userUnits)
        }

        val iconImageView: ImageView = weatherWidget.findViewById(R.id.weather_image_view)
        // The icon comes from today's data, while the main text shows the current felt
        // temperature.
        iconImageView.setImageResource(weatherData.todayData?.iconId.let { iconId ->
            WeatherDataFormatter.icon(iconId)
        })
    }

    // Showing placeholders, when fresh data is not yet loaded
    fun showPlaceholders() {
        // Every placeholder is formatted with Units.SI, whatever the user's units, and each view
        // is looked up by id on every call rather than cached.
        val currentTextView: TextView = weatherWidget.findViewById(R.id.current_widget_text_view)
        currentTextView.text = WeatherDataFormatter.tempFormatter(null, Units.SI)

        weatherWidget.findViewById<TextView>(R.id.temp_max_widget_text_view).text =
                WeatherDataFormatter.tempFormatter(null, Units.SI)

        weatherWidget.findViewById<TextView>(R.id.temp_min_widget_text_view).text =
                WeatherDataFormatter.tempFormatter(null, Units.SI)

        weatherWidget.findViewById<ImageView>(R.id.weather_image_view).setImageResource(
                WeatherDataFormatter.icon(null))
    }
}
