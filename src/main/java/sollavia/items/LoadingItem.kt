/*
 * Data-less item whose getter returns the Loading view type on each read.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class LoadingItem : StopRouteItem {
    override val viewType: StopRouteViewType
        get() = StopRouteViewType.Loading
}
