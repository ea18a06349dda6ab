/*
 * Orders RouteArrival values by their time field using compareValues, earliest first.
 */
package route.viewmodel

import sollavia.RouteArrival

class ArrivalTimeComparator: Comparator<RouteArrival> {
    override fun compare(first: RouteArrival, second: RouteArrival): Int {
        return compareValues(first.time, second.time)
    }
}
