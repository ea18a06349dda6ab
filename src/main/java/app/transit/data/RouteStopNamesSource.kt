/*
 * Suspending lookup that returns a list of strings for one UnivRoute.
 */
package app.transit.data

import result.Result
import com.torravel.univ.domain.entities.UnivRoute

interface RouteStopNamesSource {
    suspend fun loadRouteStopNames(route: UnivRoute): Result<List<String>, String>
}
