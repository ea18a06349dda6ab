/*
 * Data-less item marking an error state through the Error view type.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class ErrorItem : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.Error
}
