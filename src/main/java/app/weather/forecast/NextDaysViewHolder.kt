/*
 * Fills one day column with the formatted max and min temperatures, weather icon, precipitation
 * probability and day label from WeatherDataFormatter. It then sizes two bars from the heights the
 * adapter computed and tints each bar with the color WeatherDataFormatter picks for its
 * temperature.
 */
package app.weather.forecast

import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import com.torravel.weather.domain.entities.DayData
import com.torravel.weathersubmodule.databinding.ListItemNextDaysBinding
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter

class NextDaysViewHolder(private val binding: ListItemNextDaysBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        dayData: DayData,
        firstColumnHeight: Int,
        secondColumnHeight: Int,
        timezone: String,
        userUnits: Units
    ) {

        with(WeatherDataFormatter) {
            binding.firstText.text = tempFormatter(dayData.tempMax, userUnits)
            binding.secondText.text = tempFormatter(dayData.tempMin, userUnits)
            binding.iconImage.setImageResource(icon(dayData.iconId))
            binding.thirdText.text = precipitationProbability(dayData.precipProbability)
            binding.fourthText.text = dayNameAndDay(binding.root.context, dayData.unixTime, timezone)

            // The height goes through dpToPx, and the params are assigned back because changing
            // their fields alone does not make the view lay out again.
            with(binding.firstColumn.layoutParams) {
                height = binding.root.context.dpToPx(firstColumnHeight.toFloat())
                binding.firstColumn.layoutParams = this
            }
            // SRC_IN keeps the background's shape and alpha but replaces its color with the
            // max-temperature color; the second bar does the same with the min temperature.
            binding.firstColumn.background.setColorFilter(
                tempColorInt(binding.root.context, dayData.tempMax),
                PorterDuff.Mode.SRC_IN
            )

            with(binding.secondColumn.layoutParams) {
                height = binding.root.context.dpToPx(secondColumnHeight.toFloat())
                binding.secondColumn.layoutParams = this
            }
            binding.secondColumn.background.setColorFilter(
                tempColorInt(binding.root.context, dayData.tempMin),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
