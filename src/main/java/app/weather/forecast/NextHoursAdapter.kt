/*
 * Feeds up to 24 hours of forecast into a RecyclerView of fixed-width items. setData stores
 * timezone, units and width, replaces the hours, rebuilds one bar height per hour with
 * toTempPoints, and triggers a full rebind. onBindViewHolder pairs each hour with the height at
 * the same index for NextHoursViewHolder. Items inflated before any setData call use the default
 * width of 360.
 */
package app.weather.forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torravel.weather.domain.entities.HourData
import com.torravel.weather.domain.entities.NextHoursData
import com.torravel.weathersubmodule.databinding.ListItemNextHoursBinding
import com.torravel.weathersubmodule.domain.entities.Units
import kotlin.math.roundToInt

class NextHoursAdapter() :
    RecyclerView.Adapter<NextHoursViewHolder>() {

    companion object {
        private const val MAX_ITEMS = 24
        private const val MAX = 80
        private const val MIN = 18
    }

    private val hours = mutableListOf<HourData>()
    private var timezone = ""
    private var units: Units = Units.SI
    private var viewWidth = 360

    private val tempPoints = mutableListOf<Int>()

    /**
     * Maps temperatures linearly onto 18 to 80, treating missing ones as 0.0. For 15, 20, 25 the
     * range is 10 and scale is 6.2, giving 18, 49, 80. Equal temperatures give scale 0, so every
     * bar is 18.
     */
    private fun toTempPoints(hours: List<HourData>): List<Int> {
        if (hours.isEmpty()) return emptyList()
        val maxTemp = hours.map { it.temperature ?: 0.0 }.maxOrNull()!!
        val minTemp = hours.map { it.temperature ?: 0.0 }.minOrNull()!!
        val tempRange = maxTemp - minTemp
        val heightRange = MAX - MIN
        val scale = if (tempRange > 0) heightRange / tempRange else 0.0
        return hours.map { it.temperature ?: 0.0 }
            .map { temp -> ((temp - minTemp) * scale + 18).roundToInt() }
    }

    /**
     * Para uma lista vazia, use hours = null.
     */
    fun setData(hours: NextHoursData?, timezone: String, units: Units, viewWidth: Int) {
        this.timezone = timezone
        this.units = units
        this.viewWidth = viewWidth

        this.hours.clear()
        // Hours past the first 24 are dropped before heights are computed, so scaling uses only
        // the shown hours.
        hours?.list?.take(MAX_ITEMS)?.let { this.hours.addAll(it) }
        this.tempPoints.clear()
        tempPoints.addAll(toTempPoints(this.hours))

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NextHoursViewHolder {
        val binding =
            ListItemNextHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams = binding.root.layoutParams
        // Width is an eighth of viewWidth and is fixed at inflation; reused holders keep the width
        // they were created with.
        layoutParams.width = (viewWidth / 8f).toInt()
        binding.root.layoutParams = layoutParams

        return NextHoursViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NextHoursViewHolder, position: Int) = holder.bind(
        hours[holder.adapterPosition],
        tempPoints[holder.adapterPosition],
        timezone,
        units
    )

    override fun getItemCount() = hours.size
}
