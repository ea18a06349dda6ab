/*
 * Turns a month forecast into a flat list of calendar cells and shows them in a RecyclerView as
 * week rows. setMonthData walks the days in order. At each month change it adds a month header and
 * a separator, then blank cells that push the first day under its weekday; it also adds a
 * separator before each new week. getItemViewType, onCreateViewHolder and onBindViewHolder then
 * map each cell to one of four view holders, and getSpanSize gives full-row width to headers and
 * separators. setMonthData must run first, because it sets the units and offset that day cells
 * read when bound.
 */
package app.monthgrid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import com.torravel.weather.domain.entities.DayData
import com.torravel.weather.domain.entities.MonthForecastWeatherData
import com.torravel.weathersubmodule.databinding.ListItemMonthDayBinding
import com.torravel.weathersubmodule.databinding.ListItemMonthEmptyDayBinding
import com.torravel.weathersubmodule.databinding.ListItemMonthLineBinding
import com.torravel.weathersubmodule.databinding.ListItemMonthNameBinding
import com.torravel.weathersubmodule.domain.entities.Units
import java.time.DayOfWeek
import java.time.Instant
import java.time.Month
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

class MonthGridAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setMonthData. Reading it in onBindViewHolder cannot fail, because cells stays
     * empty until that same call has assigned it.
     */
    private lateinit var userUnits: Units
    /**
     * Seconds east of UTC for the forecast. Every date conversion here uses it instead of the
     * device zone, so days split at the forecast location's midnight.
     */
    private var timeZoneOffsetSeconds: Int = 0
    companion object{
        /**
         * View type ids stored on each cell. getSpanSize and onCreateViewHolder match them by
         * literal value, so all three must change together.
         */
        private const val EMPTY_DAY_BOX = 0
        private const val MONTH_NAME = 1
        private const val DAY_BOX = 2
        private const val LINE = 3
    }
    /**
     * Each cell carries its own view type, so getItemViewType is a plain lookup.
     */
    sealed class CellType(val viewType: Int) {
        object EmptyCell : CellType(EMPTY_DAY_BOX)
        data class MonthName(val monthName: String) : CellType(MONTH_NAME)
        data class Day(val dayData: DayData) : CellType(DAY_BOX)
        object Separator: CellType(LINE)
    }
    /**
     * The grid content as one list, rebuilt from scratch on each setMonthData call.
     */
    private val cells= ArrayList<CellType>()

    /**
     * Width in columns: 7, a whole week row, for month names and separators; 1 for days and blank
     * cells. A Separator position returns 7.
     */
    fun getSpanSize(position: Int):Int{
        return when(getItemViewType(position)){
            1->7
            3->7
            2->1
            0->1
            else-> throw IllegalArgumentException("Not a valid ViewHolder type")
        }
    }

    fun setMonthData(monthForecastWeatherData: MonthForecastWeatherData, userUnits: Units) {
        // Clearing first makes repeated calls replace the list rather than append to it.
        cells.clear()
        this.userUnits = userUnits
        timeZoneOffsetSeconds = monthForecastWeatherData.timeZoneOffsetSeconds
        val timeZoneOffsetSeconds = monthForecastWeatherData.timeZoneOffsetSeconds
        for((index,dayData) in monthForecastWeatherData.daysData.withIndex()){
            // The first day always opens a month block, even when it falls mid-month.
            if(index == 0){
                cells.add(CellType.MonthName(formatMonthName(getMonth(dayData,timeZoneOffsetSeconds))))
                cells.add(CellType.Separator)

                val firstDayOfWeekIndex = dayOfWeekIndex(dayData,timeZoneOffsetSeconds)
                // Pads the first week row so the day lands in its weekday column.
                repeat(firstDayOfWeekIndex) { cells.add(CellType.EmptyCell) }
            }else{
                val currMonth = getMonth(dayData,timeZoneOffsetSeconds)
                // Only the Month value is compared. When it differs from the previous day's month,
                // a new header block starts; otherwise the current block continues.
                if(getMonth(monthForecastWeatherData.daysData[index -1],timeZoneOffsetSeconds)!= currMonth){

                    cells.add(CellType.MonthName(formatMonthName(currMonth)))
                    cells.add(CellType.Separator)

                    val firstDayOfWeekIndex = dayOfWeekIndex(dayData,timeZoneOffsetSeconds)
                    repeat(firstDayOfWeekIndex) { cells.add(CellType.EmptyCell) }
                }else{
                    // A new week row starts after the last day of the previous week
                    val dayOfWeek = getDayOfWeek(monthForecastWeatherData.daysData[index-1],timeZoneOffsetSeconds)
                    // If the previous day was Saturday (Sunday-first) or Sunday (Monday-first),
                    // this day opens a row. For example, Monday-first with a previous Sunday adds
                    // a Separator before Monday.
                    val isFirstDayOfWeek = when(isSundayFirst()){
                        true -> dayOfWeek == DayOfWeek.SATURDAY
                        false-> dayOfWeek == DayOfWeek.SUNDAY

                    }
                    if(isFirstDayOfWeek){
                        cells.add(CellType.Separator)
                    }
                }
            }
            // Each day gets exactly one Day cell, after any header, separator or padding added
            // above.
            cells.add(CellType.Day(dayData))
        }
        // The whole list was replaced, so a full data-set change is signalled.
        notifyDataSetChanged()

    }

    /**
     * Full month name in the default locale; MonthNameViewHolder capitalizes it when shown.
     */
    private fun formatMonthName(month: Month): String {
        return month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    }

    private fun getDayOfWeek(data: DayData, timeZoneOffsetSeconds: Int): DayOfWeek {
        return Instant.ofEpochSecond(data.unixTime)
            .atOffset(ZoneOffset.ofTotalSeconds(timeZoneOffsetSeconds))
            .dayOfWeek
    }

    // Number of empty cells before the given day in its week row
    private fun dayOfWeekIndex(firstDay: DayData, offSetSeconds: Int): Int {
        val javaDayOfWeek = Instant.ofEpochSecond(firstDay.unixTime)
            .atOffset(ZoneOffset.ofTotalSeconds(offSetSeconds))
            .dayOfWeek
        val javaDayOfWeekIndex = javaDayOfWeek.value
        // DayOfWeek.value runs from Monday=1 to Sunday=7. Sunday-first uses value % 7, giving
        // Sunday 0 and Wednesday 3; Monday-first uses value - 1, giving Monday 0, Wednesday 2 and
        // Sunday 6.
        return when(isSundayFirst()){
            true-> javaDayOfWeekIndex % 7
            false-> javaDayOfWeekIndex -1
        }
    }
    /**
     * Reads the first preferred locale's first day of week. Any first day other than Sunday gets
     * the Monday-first layout.
     */
    private fun isSundayFirst(): Boolean { val weekFields = WeekFields.of(LocaleListCompat.getDefault()[0])
        return weekFields.firstDayOfWeek == java.time.DayOfWeek.SUNDAY
    }


    /**
     * The month of the day at the forecast's offset; the year is not part of the result.
     */
    private fun getMonth(data: DayData, timeZoneOffsetSeconds: Int): Month {
        return Instant.ofEpochSecond(data.unixTime)
            .atOffset(ZoneOffset.ofTotalSeconds(timeZoneOffsetSeconds))
            .month

    }


    override fun getItemCount(): Int {
        return cells.size

    }

    override fun getItemViewType(position: Int): Int {
        return cells[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class that onCreateViewHolder built for the cell's view type.
        when(holder) {
            is EmptyDayViewHolder -> {
                // Blank and line cells have no data to bind.
                holder.bind()
            }
            is MonthNameViewHolder -> {
                // Reads the cell by bindingAdapterPosition and casts it to the type the holder
                // class implies; a mismatch would throw ClassCastException.
                val text = cells[holder.bindingAdapterPosition] as CellType.MonthName
                holder.bind(text.monthName)
            }
            is DayViewHolder -> {
                val day = cells[holder.bindingAdapterPosition] as CellType.Day
                holder.bind(day.dayData,userUnits,timeZoneOffsetSeconds)
            }
            is LineViewHolder -> {
                holder.bind()
            }
            else -> throw IllegalArgumentException("Not a valid ViewHolder type")
        }
    }
    /**
     * Builds one holder per view type id, inflating its layout without attaching it to the parent.
     * Unknown ids throw.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                EmptyDayViewHolder(
                    ListItemMonthEmptyDayBinding.inflate(inflater, parent, false)
                )
            }

            1 -> {
                MonthNameViewHolder(
                    ListItemMonthNameBinding.inflate(inflater, parent, false)
                )
            }
            2 -> {
                DayViewHolder(
                    ListItemMonthDayBinding.inflate(inflater, parent, false)
                )
            }
            3->{
                LineViewHolder(
                    ListItemMonthLineBinding.inflate(inflater, parent, false)
                )
            }
            else -> throw IllegalArgumentException("Not a valid viewType: $viewType")
        }
    }
}
