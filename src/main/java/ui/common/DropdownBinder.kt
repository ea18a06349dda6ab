/*
 * Wires an AutoCompleteTextView to a typed item list. setup stores the view, context, layout,
 * mapper, converter and comparator, and attaches the editor and item-click listeners. setItems
 * then builds a new AutocompleteCustomArrayAdapter from those stored fields, so setup must run
 * first or the lateinit fields throw. Each call to setItems replaces the previous adapter.
 */
package ui.common

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.alrofen.transit.shared.lib.ui.AutocompleteCustomArrayAdapter

class DropdownBinder<T> {

    lateinit var context: Context

    lateinit var autoCompleteTextView: AutoCompleteTextView

    private var comparator: Comparator<T>? = null

    private var layoutResourceId = -1

    lateinit var viewMapper: (View, T) -> View

    lateinit var toStringConverter: (T) -> String


    fun setup(
        context: Context,
        autoCompleteTextView: AutoCompleteTextView,
        failMessage: String,
        @LayoutRes layoutResourceId: Int,
        viewMapper : (View, T) -> View,
        toStringConverter: (T) -> String,
        onClickAction: (T) -> Unit,
        comparator: Comparator<T>?
    ) {

        this.autoCompleteTextView = autoCompleteTextView
        this.context = context
        this.viewMapper = viewMapper
        this.layoutResourceId = layoutResourceId
        this.toStringConverter = toStringConverter
        this.comparator = comparator

        // On Done, on an unspecified action or on the Enter key, the toast shows failMessage and
        // the event is consumed by returning true. Any other action returns false and is left to
        // the system.
        autoCompleteTextView.setOnEditorActionListener { _, actionId, event ->

            val stopRouteList = if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show()
                true
            }
            else{
                false
            }

            stopRouteList

        }

        // OnItemClickListener
        autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            @Suppress("UNCHECKED_CAST")
            val sTypicalBus = autoCompleteTextView.adapter.getItem(position) as T
            // The item comes back from the adapter at the clicked position with an unchecked cast
            // to T. The cursor moves to the start of the text before onClickAction runs.
            autoCompleteTextView.setSelection(0)
            onClickAction(sTypicalBus)
        }

    }

    fun setItems(items: Array<T>) {

        val sAdapter = AutocompleteCustomArrayAdapter(
            context,
            layoutResourceId,
            items,
            viewMapper,
            toStringConverter,
            comparator)

        autoCompleteTextView.setAdapter(sAdapter)

    }


}
