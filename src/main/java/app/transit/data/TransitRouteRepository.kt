/*
 * Suspending repository for routes and stops. The list-taking methods cover several agency
 * configurations at once, while loadRoute, loadRouteInfo and loadStops work on a single
 * configuration, and loadRoute and loadRouteInfo also take a composed route id.
 */
package app.transit.data

import result.Result
import app.route.RouteWithShapes
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop

interface TransitRouteRepository {
    suspend fun loadRoutes(configList: List<UnivAgencyAndType>): Result<List<UnivRoute>, String>
    /**
     * Returns RouteWithShapes summaries instead of bare UnivRoute values.
     */
    suspend fun loadRouteSummaries(configList: List<UnivAgencyAndType>): Result<List<RouteWithShapes>, String>
    suspend fun loadRoute(
        config: UnivAgencyAndType,
        composedRouteId: UnivAgencyAndId
    ):  Result<UnivRoute, String>

    suspend fun loadRouteInfo(
        config: UnivAgencyAndType,
        composedRouteId: UnivAgencyAndId
    ): Result<RouteWithShapes, String>

    suspend fun loadStops(config: UnivAgencyAndType): Result<List<UnivUiStop>, String>
    suspend fun loadAllStops(configList: List<UnivAgencyAndType>): Result<List<UnivUiStop>, String>
}
