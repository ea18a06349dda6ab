/*
 * Data-less item that carries only the Info view type.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class InfoItem : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.Info
}
