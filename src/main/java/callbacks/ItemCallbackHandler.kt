package callbacks

import app.ui.ItemCallbacks

/**
 * Rows that need no action: taps and long presses are ignored.
 */
class ItemCallbackHandler : ItemCallbacks {
    override fun onItemClicked(index: Int) = Unit
    override fun onItemLongPressed(index: Int) = Unit
}
