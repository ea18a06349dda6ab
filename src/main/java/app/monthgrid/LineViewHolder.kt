/*
 * Holds a full-row separator line; its bind has nothing to set.
 */
package app.monthgrid

import androidx.recyclerview.widget.RecyclerView
import com.torravel.weathersubmodule.databinding.ListItemMonthLineBinding

class LineViewHolder(
    private val binding: ListItemMonthLineBinding,
) :  RecyclerView.ViewHolder(binding.root)  {
     fun bind(){
    }
}
