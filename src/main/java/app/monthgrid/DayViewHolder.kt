/*
 * Fills one calendar day cell with the minimum and maximum temperature formatted for the user's
 * units, a weather icon chosen from the day's icon id, and the day of month. MonthGridAdapter
 * calls bind with the forecast's time zone offset, so the date shown agrees with the column the
 * adapter placed the day in.
 */
package app.monthgrid

import androidx.recyclerview.widget.RecyclerView
import com.torravel.weather.domain.entities.DayData
import com.torravel.weathersubmodule.databinding.ListItemMonthDayBinding
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter

class DayViewHolder(
    private val binding: ListItemMonthDayBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        dayData: DayData,
        userUnits: Units,
        timeZoneOffsetSeconds: Int,
    ) {
        binding.apply {
            textViewThree.text = WeatherDataFormatter.tempFormatter(dayData.tempMin, userUnits)
            textViewTwo.text = WeatherDataFormatter.tempFormatter(dayData.tempMax, userUnits)
            imageView.setImageResource(WeatherDataFormatter.icon(dayData.iconId))
            // The day of month comes from the Unix time shifted by the forecast's offset, the same
            // shift the adapter used to place the day.
            textViewOne.text =
                WeatherDataFormatter.dayOfMonth(
                    context = this.root.context,
                    seconds = dayData.unixTime,
                    timeZoneOffsetSeconds = timeZoneOffsetSeconds,
                )
        }
    }
}
