/*
 * Tells list diffing when two UnivRoute entries are the same row and whether that row must be
 * rebound.
 */
package app.routes.list

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import com.torravel.univ.domain.entities.UnivRoute

class RouteDiffCallback : ItemCallback<UnivRoute>() {
    override fun areItemsTheSame(oldItem: UnivRoute, newItem: UnivRoute): Boolean {
        // Identity rests on composedId alone, so a renamed route keeps its row and is rebound
        // rather than replaced.
        return oldItem.composedId == newItem.composedId
    }

    override fun areContentsTheSame(oldItem: UnivRoute, newItem: UnivRoute): Boolean {
        // Only name, humanId and type are compared, so changes to any other field don't rebind the
        // row.
        return oldItem.name == newItem.name &&
            oldItem.humanId == newItem.humanId &&
            oldItem.type == newItem.type
    }
}
