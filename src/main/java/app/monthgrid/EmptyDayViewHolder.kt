/*
 * Holds a blank padding cell placed before a month's first day; bind sets nothing.
 */
package app.monthgrid

import androidx.recyclerview.widget.RecyclerView
import com.torravel.weathersubmodule.databinding.ListItemMonthEmptyDayBinding

class EmptyDayViewHolder(
    private val binding: ListItemMonthEmptyDayBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
    }
}
