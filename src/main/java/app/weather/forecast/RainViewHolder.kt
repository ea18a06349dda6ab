/*
 * Draws one minute's rain bar: a colored strip whose height scales with precipitation intensity,
 * or a flat base line when there is no rain. The adapter calls bind with the shared range, and
 * normalize places the intensity within it.
 */
package app.weather.forecast

import androidx.core.content.ContextCompat
import app.util.dpToPx
import com.torravel.weather.domain.entities.MinuteData
import com.torravel.weathersubmodule.R
import com.torravel.weathersubmodule.databinding.ListItemNextMinutesRainBinding
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter

class RainViewHolder(private val binding: ListItemNextMinutesRainBinding) : NextMinutesRainAdapter.BaseViewHolder(binding.root) {

    /**
     * Read once from the inflated layout, so a recycled holder can return to the base line after
     * it has shown a taller bar.
     */
    private val baseLineHeight = binding.spacerView.layoutParams.height

    /**
     * Null data or zero intensity sets the base line color and restores the inflated height.
     */
    fun bind(data: MinuteData?, ordinal: Int, averageIntensity: Double, maxIntensity: Double) {
        val precipIntensity = data?.precipIntensity
        if (precipIntensity != null && precipIntensity != 0.0) {
            binding.spacerView.setBackgroundColor(
                WeatherDataFormatter.rainIntensityColor(binding.root.context, precipIntensity)
            )
            // The top of the scale is capped at 10; intensities above 10 take the fixed 20dp
            // branch instead.
            val highReferenceEstimate = if (maxIntensity <= 10.0) maxIntensity else 10.0
            // Bar height goes from 4dp to 20dp
            val viewHeight = if (precipIntensity <= 10.0) {
                // Example: low 0, high 5 and intensity 2.5 normalize to 0.5, which gives 0.5 * 16
                // + 4 = 12dp.
                itemView.context.dpToPx(
                        normalize(
                                lowReference = averageIntensity,
                                highReference = highReferenceEstimate,
                                value = precipIntensity
                        ).times(16.0).toFloat() + 4.0F
                )
            } else {
                itemView.context.dpToPx(20.0F)
            }

            binding.spacerView.apply {
                layoutParams.apply {
                    height = viewHeight
                }.also {
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed height.
                    layoutParams = it
                }
            }
        } else {
            binding.spacerView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.NextMinutesLineBottom)
            )
            binding.spacerView.apply {
                layoutParams = layoutParams.apply { height = baseLineHeight }
            }
        }
    }

    /**
     * This maps lowReference to 0 and highReference to 1. Equal references (steady rain) give 1.
     */
    private fun normalize(lowReference: Double, highReference: Double, value: Double): Double {
        // E.g. low 1, high 5 and value 3 give (3 - 1) / (5 - 1) = 0.5.
        return if (highReference > lowReference) (value - lowReference) / (highReference - lowReference) else 1.0
    }
}
