/*
 * Fills one hour item with the formatted temperature, icon, hour of day and precipitation
 * probability from WeatherDataFormatter. It then sets the detail block's height from the adapter's
 * computed value and tints its background by temperature.
 */
package app.weather.forecast

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import com.torravel.weather.domain.entities.HourData
import com.torravel.weathersubmodule.databinding.ListItemNextHoursBinding
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter

class NextHoursViewHolder(private val binding: ListItemNextHoursBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(hourData: HourData, height: Int, timezone: String, units: Units) {
        with(WeatherDataFormatter) {
            binding.primaryText.text = tempFormatter(hourData.temperature, units)
            binding.iconImage.setImageResource(icon(hourData.iconId))
            binding.secondaryText.text = hourOfDay(hourData.unixTime, timezone)
            binding.timeText.text = precipitationProbability(hourData.precipProbability)

            // The height goes through dpToPx first, and reassigning the params makes the view lay
            // out again with it.
            with(binding.detailLayout.layoutParams) {
                this.height = binding.root.context.dpToPx(height.toFloat())
                binding.detailLayout.layoutParams = this
            }
            // SRC_ATOP draws the temperature color only where the background already has pixels,
            // so the drawable's shape is kept.
            binding.detailLayout.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    tempColorInt(binding.root.context, hourData.temperature),
                    BlendModeCompat.SRC_ATOP
                )
            )
        }
    }
}
