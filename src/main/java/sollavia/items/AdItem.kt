/*
 * Data-less item whose only content is the Ad view type.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class AdItem : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.Ad
}
