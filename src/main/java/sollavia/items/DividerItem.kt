/*
 * Data-less item whose getter returns the Divider view type on each read.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class DividerItem : StopRouteItem {
    override val viewType: StopRouteViewType
        get() = StopRouteViewType.Divider
}
