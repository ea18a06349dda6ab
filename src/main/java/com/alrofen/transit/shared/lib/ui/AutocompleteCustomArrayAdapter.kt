package com.alrofen.transit.shared.lib.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * An adapter for AutoCompleteTextView.
 * It does automatic filter, including prefix-matching.
 */
class AutocompleteCustomArrayAdapter<T>(context: Context,
    private val layoutResourceId: Int,
    private val data: Array<T>,
    private val viewMapper: (View, T) -> View,
    private val toStringConverter: (T) -> String,
    private val sortingComparator: Comparator<T>?) : ArrayAdapter<T>(context, layoutResourceId) {

	/**
	 * Contains the list of objects that are currently shown by this
	 * ArrayAdapter. Its content is replaced whenever the filter publishes
	 * results.
	 *
	 * see getItems()
	 */
	private val items: MutableList<T> = ArrayList<T>()

	private val filter: Filter

	/**
	 * The filter is built once and reused. Items start as a full copy of data, so every entry
	 * shows before the first query.
	 */
	init {
		filter = createFilter()
		this.items.clear()
		for (item in data)
			this.items.add(item)
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

		// A recycled row is reused as is. Otherwise the row is inflated through the activity, so
		// context must be an AppCompatActivity or this cast throws ClassCastException.
		val row = convertView ?: (context as AppCompatActivity).layoutInflater.inflate(layoutResourceId, parent, false)
		val sr = getItem(position)
		return viewMapper(row, sr)
	}

	private fun createFilter(): Filter {
		return AutocompleteFilter()
	}

	fun getData(): Array<T> {
		return data
	}

	/**
	 * The returned list contains the data which may be returned by
	 * `getItem()`.
	 *
	 * see getItem()
	 * @return List of objects that this adapter currently shows
	 */
	fun getItems(): MutableList<T> {
		return this.items
	}

	override fun getCount(): Int {
		return this.items.size
	}

	override fun getFilter(): Filter {
		return this.filter
	}

	override fun getItem(index: Int): T {
		return this.items[index]
	}


	/**
	 * This is the filter used to filter the elements this
	 * adapter contains. It does matching and sorting.
	 *
	 */
	private inner class AutocompleteFilter : Filter() {

		/**
		 * Filter-Method. Called by Android on background-thread. Contains the
		 * filter logic
		 */
		override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
			val filterResults = Filter.FilterResults()
			// Both sides are lowercased with Locale.ROOT. Matching is then case-insensitive and
			// does not change with the device locale.
			val queryInLowerCase = constraint?.toString()?.lowercase(Locale.ROOT) ?: ""
			// 0. get data
			val allData = getData()
			// 1. If a T object does not contain the filter text, remove it
			val filteredData = ArrayList<T>()
			for (item in allData) {
				val itemStr = toStringConverter(item).lowercase(Locale.ROOT)
				if (itemStr.contains(queryInLowerCase) || itemStr.startsWith(queryInLowerCase))
					filteredData.add(item)
			}

			// 2. Sort data by its string value, then by the given comparator
			// or, if there is none, by the string value again
			val ascendingKeySortedData = filteredData.sortedWith(ascendingKeyComparator)
			// sortedWith is stable. Items the given comparator treats as equal keep their string
			// order from the first sort. Without a comparator, the second sort uses the same
			// string key and leaves the order unchanged.
			val finallySortedData = sortingComparator?.let { ascendingKeySortedData.sortedWith(it) }
				?: ascendingKeySortedData.sortedWith(alternateKeyComparator)

			// The results get a new list, separate from the adapter's items, which only
			// publishResults changes on the UI thread.
			val items = ArrayList<T>()
			items.addAll(finallySortedData)
			filterResults.values = items
			filterResults.count = items.size
			return filterResults
		}

		/**
		 * Publish results. Called by Android on UI-thread. Provides a simple
		 * publishing of the results
		 */
		override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
			// With no match, the previously shown items stay in the list; the adapter is only
			// invalidated.
			if (results != null && results.count > 0) {
				this@AutocompleteCustomArrayAdapter.getItems().clear()
				@Suppress("UNCHECKED_CAST")
                this@AutocompleteCustomArrayAdapter.getItems().addAll(results.values as List<T>)
				this@AutocompleteCustomArrayAdapter.notifyDataSetChanged()
			} else {
				this@AutocompleteCustomArrayAdapter.notifyDataSetInvalidated()
			}
		}

		/**
		 * Convert result to string. Called by Android on UI-thread. It returns
		 * the value that AutoCompleteTextView returns to the user e.g the value
		 * which will be inserted into this EditText
		 */
		override fun convertResultToString(resultValue: Any?): CharSequence {
			// The unchecked cast holds because result values come from getItem(), which returns T.
			@Suppress("UNCHECKED_CAST")
            val t = resultValue as T
			return toStringConverter(t)
		}

		/**
		 * Orders items by their string value.
		 */
		inner class AscendingKeyComparator : Comparator<T> {
			override fun compare(o1: T, o2: T): Int {
				val t1 = toStringConverter(o1)
				val t2 = toStringConverter(o2)
				return t1.compareTo(t2)
			}
		}

		/**
		 * Orders items by their string value; used when no sorting comparator is given.
		 */
		inner class AlternateKeyComparator : Comparator<T> {
			override fun compare(o1: T, o2: T): Int {
				val t1 = toStringConverter(o1)
				val t2 = toStringConverter(o2)
				return t1.compareTo(t2)
			}
		}

        /**
         * These are created with the filter, before performFiltering can run.
         */
        private val alternateKeyComparator = AlternateKeyComparator()
        private val ascendingKeyComparator = AscendingKeyComparator()
    }
}
