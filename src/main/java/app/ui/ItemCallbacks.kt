package app.ui

/**
 * Taps and long presses on a list's rows, by row position.
 */
interface ItemCallbacks {
    fun onItemClicked(index: Int)
    fun onItemLongPressed(index: Int)
}
