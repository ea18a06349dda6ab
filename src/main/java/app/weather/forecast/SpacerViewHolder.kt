/*
 * Holds a spacer item between rain bars; its bind leaves the inflated view unchanged.
 */
package app.weather.forecast

import com.torravel.weathersubmodule.databinding.ListItemNextMinutesRainSpacerBinding

class SpacerViewHolder(private val binding: ListItemNextMinutesRainSpacerBinding) : NextMinutesRainAdapter.BaseViewHolder(binding.root) {
    fun bind() {

    }
}
