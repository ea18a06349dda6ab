/*
 * Holds a legend row with fixed content; bind only casts, throwing ClassCastException for other
 * item types.
 */
package app.ui.items

import android.view.View
import sollavia.items.LegendItem
import sollavia.items.StopRouteItem

class LegendViewHolder(itemView : View) : BaseItemViewHolder(itemView) {
    // Static item; nothing to bind.
    override fun bind(baseItem: StopRouteItem) {
        val item = baseItem as LegendItem
    }
}
