package stopselector

/**
 * A list whose row taps select a stop by position.
 */
interface StopSelectorContract {
    fun onStopSelected(clickedStopIndex: Int)
}

/**
 * Ignores selections; implementers override [onStopSelected].
 */
class StopSelector : StopSelectorContract {
    override fun onStopSelected(clickedStopIndex: Int) = Unit
}
