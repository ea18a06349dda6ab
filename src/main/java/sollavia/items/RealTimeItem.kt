/*
 * Wraps real-time data as an item; data-class equality compares only that wrapped value.
 */
package sollavia.items

import model.UiStopRouteRealTimes
import viewtypes.StopRouteViewType

data class RealTimeItem(
    val uiStopRouteRealTimes: UiStopRouteRealTimes,
) : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.RealTime
}
