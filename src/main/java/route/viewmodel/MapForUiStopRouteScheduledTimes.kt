/*
 * Turns one stop's scheduled times into a time-sorted list of RouteArrival entries. For each
 * per-route entry it loads the route, falling back to a route built from the schedule's own fields
 * on failure. It then anchors the seconds-since-midnight values to today in the configured zone
 * and keeps only arrivals later than five minutes ago.
 */
package route.viewmodel

import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivStopInRouteScheduledTimes
import com.torravel.univ.domain.entities.UnivSollaViaScheduledTimes
import result.Failure
import result.Success
import result.successValue
import sollavia.RouteArrival

class MapForUiStopRouteScheduledTimes(val times: UnivSollaViaScheduledTimes, val viewModel: SollaViaTimesViewModel) {
    suspend fun map(): List<RouteArrival> {
        val stopRouteTimes = mutableListOf<RouteArrival>()

        // now is taken again for each route entry, so a long run of loadRoute calls moves the
        // five-minute cutoff forward.
        for (scheduledTimes: UnivStopInRouteScheduledTimes in times.stopInRouteScheduledTimesList) {
            // schedule times are relative to midnight so we start counting today at midnight on correct timezone
            val now = viewModel.timeProvider.nowInZone(viewModel.appConfigurationsProvider.getZoneId())
            // Truncates to the start of today; for example, 14:20:35.5 becomes 00:00:00 on the
            // same date and zone.
            val midnightToday = now.withHour(0).withMinute(0).withSecond(0).withNano(0)
            val stop = viewModel.uiStop

            val retrievedRoute = viewModel.staticDataProvider.loadRoute(stop.config, scheduledTimes.routeAgencyAndId)

            // On failure a placeholder is built from the schedule's type, route id, the id's
            // getId(), a fixed "000000" value, the headsign and an empty list, so the arrivals are
            // still listed.
            val route = when (retrievedRoute) {
                is Success -> retrievedRoute.successValue()
                is Failure -> UnivRoute(
                    scheduledTimes.type,
                    scheduledTimes.routeAgencyAndId,
                    scheduledTimes.routeAgencyAndId.getId(),
                    "000000",
                    scheduledTimes.head,
                    emptyList()
                )
            }

            // This local times shadows the constructor property. Each value is added to midnight's
            // local date-time and then placed in the zone: 30600 gives 08:30 today, and 90000
            // gives 01:00 tomorrow.
            val times = scheduledTimes.arrivalTimeSecondsSinceMidnightList.map { secondsSinceMidnight: Int ->
                midnightToday.toLocalDateTime().plusSeconds(secondsSinceMidnight.toLong()).atZone(midnightToday.zone)
            }
            // Keeps arrivals strictly after now minus 300 seconds; at 10:00:00, 09:55:00 is
            // dropped and 09:55:01 is kept.
            for(arrivalTime in times.filter { time -> time.isAfter(now.minusSeconds(60*5))}){
                stopRouteTimes.add(
                    RouteArrival(
                        route,
                        scheduledTimes.head,
                        arrivalTime
                    )
                )
            }

        }
        // sortWith is stable, so arrivals with equal times keep their insertion order. An empty or
        // single-item list is returned as built.
        if (stopRouteTimes.size > 1) {
            stopRouteTimes.sortWith(ArrivalTimeComparator())
        }
        return stopRouteTimes
    }
}
