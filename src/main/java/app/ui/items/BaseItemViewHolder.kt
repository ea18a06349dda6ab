/*
 * Base holder whose bind receives any StopRouteItem; each subclass casts it to its own type.
 */
package app.ui.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sollavia.items.StopRouteItem

abstract class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(baseItem : StopRouteItem)
}
