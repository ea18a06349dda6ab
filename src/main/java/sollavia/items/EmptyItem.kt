/*
 * Data-less item marking an empty state through the Empty view type.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class EmptyItem : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.Empty
}
