package sollavia.items

import viewtypes.StopRouteViewType

/**
 * Common type for every stop-route item; viewType tells each item's kind.
 */
interface StopRouteItem {
    val viewType: StopRouteViewType
}
