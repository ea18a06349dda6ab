/*
 * Declares the two index-based callbacks of a route list: a row clicked and a row shown.
 */
package routelist

interface RouteListListener {
    fun onRouteClick(index: Int)
    fun onRouteShown(index: Int)
}
