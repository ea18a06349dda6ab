/*
 * Logs each shown route index at debug level and does nothing else.
 */
package routelist

import logging.Logger

class RouteSelector {
    fun onRouteShown(index: Int) {
        Logger.d("Route shown at $index")
    }
}
