/*
 * Keeps a list of items and turns each item's kind into a row: onCreateViewHolder maps the view
 * type back to its kind and inflates that layout, and onBindViewHolder passes the item to the
 * holder's bind. submitItems replaces the whole list and redraws every row. Real time and
 * scheduled holders get their collaborators from Koin, the image holder gets the adapter's
 * callback, and header and placeholder rows get a holder that binds nothing.
 */
package sollavia.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.BaseItemViewHolder
import app.ui.items.RealTimeItemViewHolder
import app.ui.items.RealTimesImageViewHolder
import app.ui.items.ScheduledTimeViewHolder
import com.torravel.univ.databinding.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sollavia.items.StopRouteItem
import viewtypes.StopRouteViewType

/**
 * Rows of the stop times screen; the view type of a row is its kind's ordinal.
 */
class RouteAdapter(
    private val onRealTimesImagePressed: (ByteArray) -> Unit,
) : RecyclerView.Adapter<BaseItemViewHolder>(), KoinComponent {

    /**
     * Starts empty, so no rows show before the first submitItems, which is the only place it
     * changes.
     */
    private var items: List<StopRouteItem> = emptyList()

    /**
     * No diffing: every visible row is rebound even when a single item changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newItems: List<StopRouteItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both this ordinal and the lookup in onCreateViewHolder use the same enum, so the numbers
     * stay consistent even if its entries are reordered.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] reverses the ordinal: a RealTimesHeader item yields its ordinal above
        // and gets RealTimesHeader back here; a number past the enum's size throws before the when
        // is reached.
        return when (StopRouteViewType.entries[viewType]) {
            // Each get() asks Koin for an instance of the type the holder's constructor expects at
            // that position.
            StopRouteViewType.RealTime ->
                RealTimeItemViewHolder(ViewHolderRealTimeItemBinding.inflate(inflater, parent, false).root, get(), get(), get())
            StopRouteViewType.ScheduledTime ->
                ScheduledTimeViewHolder(ViewHolderScheduledTimeItemBinding.inflate(inflater, parent, false).root, get(), get())
            // The only holder given the adapter's callback, which receives image bytes.
            StopRouteViewType.RealTimesImage ->
                RealTimesImageViewHolder(ViewHolderRealTimesImageItemBinding.inflate(inflater, parent, false).root, onRealTimesImagePressed)
            StopRouteViewType.RealTimesHeader -> RowHolder(ViewHolderRealTimesHeaderItemBinding.inflate(inflater, parent, false).root)
            StopRouteViewType.RealTimesLoading -> RowHolder(ViewHolderRealTimesLoadingItemBinding.inflate(inflater, parent, false).root)
            StopRouteViewType.RealTimesEmpty -> RowHolder(ViewHolderRealTimesEmptyItemBinding.inflate(inflater, parent, false).root)
            StopRouteViewType.RealTimesError -> RowHolder(ViewHolderRealTimesErrorItemBinding.inflate(inflater, parent, false).root)
            StopRouteViewType.ScheduledHeader -> RowHolder(ViewHolderScheduledTimesHeaderItemBinding.inflate(inflater, parent, false).root)
            StopRouteViewType.ScheduledLoading -> RowHolder(ViewHolderScheduledTimesLoadingItemBinding.inflate(inflater, parent, false).root)
            StopRouteViewType.ScheduledEmpty -> RowHolder(ViewHolderScheduledTimesEmptyItemBinding.inflate(inflater, parent, false).root)
            StopRouteViewType.ScheduledError -> RowHolder(ViewHolderScheduledTimesErrorItemBinding.inflate(inflater, parent, false).root)
            else -> throw IllegalArgumentException("No row for view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /** Header and placeholder rows: their layout is all they show. */
    private class RowHolder(itemView: View) : BaseItemViewHolder(itemView) {
        /**
         * Returns without touching views, so a recycled holder needs no reset.
         */
        override fun bind(baseItem: StopRouteItem) = Unit
    }
}
