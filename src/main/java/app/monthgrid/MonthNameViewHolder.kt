/*
 * Shows a month header and capitalizes its first character with the default locale, because month
 * names from some locales come back lowercase.
 */
package app.monthgrid

import androidx.recyclerview.widget.RecyclerView
import com.torravel.weathersubmodule.databinding.ListItemMonthNameBinding
import java.util.Locale

class MonthNameViewHolder(private val binding: ListItemMonthNameBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(monthName: String) {
        // An empty name passes through unchanged. Otherwise only the first character is
        // title-cased and the rest is kept, so "marzo" becomes "Marzo".
        binding.monthName.text = if (monthName.isNotEmpty()) {
            buildString {
                append(
                    if (monthName[0].isLowerCase()) {
                        monthName[0].titlecase(Locale.getDefault())
                    } else {
                        monthName[0].toString()
                    }
                )
                append(monthName.substring(1))
            }
        } else {
            monthName
        }
    }
}
