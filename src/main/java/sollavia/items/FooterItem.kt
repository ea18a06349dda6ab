/*
 * Data-less item that carries only the Footer view type.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class FooterItem : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.Footer
}
