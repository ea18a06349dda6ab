/*
 * Data-less item that carries only the Header view type.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class HeaderItem : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.Header
}
