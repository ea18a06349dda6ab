/*
 * Backs a RecyclerView with a diffed list: each row is inflated from one layout, its holder is
 * built by reflection and filled through fillWithData, and taps and long presses go to whichever
 * listener interface viewModel implements.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemCallbacks
import holders.BaseHolder
import routelist.RouteListListener
import stopselector.StopSelectorContract

/**
 * The list adapter of every list: rows of [layoutId] filled by holders of [clazz] (built through
 * their (View) constructor). Row taps and long presses go to [viewModel] by position.
 */
open class GenericAdapter<T, H : BaseHolder<T>>(
    private val layoutId: Int,
    private val clazz: Class<H>,
    private val viewModel: Any,
    diff: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, H>(diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // Needs a public constructor taking exactly one View; otherwise getConstructor throws
        // NoSuchMethodException.
        val holder = clazz.getConstructor(View::class.java).newInstance(view)
        // The position is read when the tap happens, not at bind time, so rows moved by a diff
        // report their current index.
        view.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        view.setOnLongClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) (viewModel as? ItemCallbacks)?.onItemLongPressed(position)
            // The long press counts as handled only when viewModel is an ItemCallbacks.
            viewModel is ItemCallbacks
        }
        return holder
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.fillWithData(getItem(position))
        (viewModel as? RouteListListener)?.onRouteShown(position)
    }

    private fun onClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // The first matching type wins; a viewModel implementing none of them gets no call.
        when (viewModel) {
            is ItemCallbacks -> viewModel.onItemClicked(position)
            is RouteListListener -> viewModel.onRouteClick(position)
            is StopSelectorContract -> viewModel.onStopSelected(position)
        }
    }
}
