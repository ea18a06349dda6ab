/*
 * Wraps one RouteArrival as an item; data-class equality compares only that arrival.
 */
package sollavia.items

import sollavia.RouteArrival
import viewtypes.StopRouteViewType

data class ScheduledTimeItem(
    val univUiStopRouteScheduledTime: RouteArrival
) : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.ScheduledTime
}
