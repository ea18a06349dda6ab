/*
 * Feeds up to 14 days of forecast into a RecyclerView of fixed-width columns. setData replaces the
 * stored days, timezone, units and width, precomputes one daytime and one nighttime bar height per
 * day, and then triggers a full rebind. onBindViewHolder hands each day and its two heights to
 * NextDaysViewHolder by the same index, so both height lists must stay aligned with days.
 */
package app.weather.forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torravel.weather.domain.entities.NextDaysData
import com.torravel.weather.domain.entities.DayData
import com.torravel.weathersubmodule.databinding.ListItemNextDaysBinding
import com.torravel.weathersubmodule.domain.entities.Units
import kotlin.math.roundToInt

class NextDaysAdapter() : RecyclerView.Adapter<NextDaysViewHolder>() {

    companion object {
        const val MAX_ITEMS = 14
        const val MAX = 80
        const val MIN = 50
        const val MAX_NIGHT = 40
        const val MIN_NIGHT = 10
    }

    private val days = mutableListOf<DayData>()
    private var timezone = ""
    private var units: Units = Units.SI
    private var viewWidth = 360

    private val tempMaxPoints = mutableListOf<Int>()
    private val tempMinPoints = mutableListOf<Int>()

    /**
     * Scales values linearly so the lowest maps to min and the highest to max. For 10, 20, 30 with
     * max 80 and min 50, scale is 1.5 and the results are 50, 65, 80. If all values are equal,
     * scale is 0 and each becomes min.
     */
    private fun List<Double>.toRangeValues(max: Int, min: Int): List<Int> {
        if (isEmpty()) return emptyList()
        val tempMax = maxOrNull()!!
        val tempMin = minOrNull()!!
        val tempRange = tempMax - tempMin
        val heightRange = max - min
        val scale = if (tempRange > 0) heightRange / tempRange else 0.0
        return map { temp ->
            ((temp - tempMin) * scale + min).roundToInt()
        }
    }

    /**
     * Para uma lista vazia, use days = null.
     */
    fun setData(days: NextDaysData?, timezone: String, units: Units, viewWidth: Int) {
        this.timezone = timezone
        this.units = units
        this.viewWidth = viewWidth
        this.days.clear()
        days?.list?.take(MAX_ITEMS)?.let { this.days.addAll(it) }
        this.tempMaxPoints.clear()
        this.tempMinPoints.clear()

        // A missing temperature counts as 0.0 and takes part in finding the lowest and highest
        // values.
        tempMaxPoints.addAll(this.days.map { it.tempMax ?: 0.0 }.toRangeValues(MAX, MIN))
        tempMinPoints.addAll(this.days.map { it.tempMin ?: 0.0 }.toRangeValues(MAX_NIGHT, MIN_NIGHT))

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NextDaysViewHolder {
        val binding =
            ListItemNextDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams = binding.root.layoutParams
        // Each item takes an eighth of viewWidth, fixed when the holder is inflated; the default
        // 360 gives 45.
        layoutParams.width = (viewWidth / 8f).toInt()
        binding.root.layoutParams = layoutParams

        return NextDaysViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NextDaysViewHolder, position: Int) = holder.bind(
        days[holder.adapterPosition],
        tempMaxPoints[holder.adapterPosition],
        tempMinPoints[holder.adapterPosition],
        timezone,
        units
    )

    override fun getItemCount() = days.size
}
