package app.favorites

import app.route.PolylineDecoder
import app.route.RouteComparator
import app.route.RouteWithShapes
import app.transit.data.AgencyElementsSource
import app.transit.data.TransitRouteRepository
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivElementsContainer
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivShapePoint
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.domain.entities.UnivUiTripShape
import result.Failure
import result.Result
import result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import logging.Logger
import univ.mapping.toRoutes
import univ.mapping.toUiStops

/**
 * A [TransitRouteRepository] with in-memory caches keyed by [UnivAgencyAndType].
 *
 * Containers, routes, UI routes and UI stops each have their own cache. Containers are loaded on
 * demand from [remoteResourcesContainerProvider] when they are not cached yet.
 */
class CachedStaticDataProvider(private val remoteResourcesContainerProvider: AgencyElementsSource) :
    TransitRouteRepository {

    // Memory caches per data type, all keyed by the UnivAgencyAndType.
    private val containerCache = ConcurrentHashMap<UnivAgencyAndType, UnivElementsContainer>()
    /**
     * Entries are only ever added, never removed, so each config is derived at most once per
     * instance once it succeeds.
     */
    private val uiStopsCache = ConcurrentHashMap<UnivAgencyAndType, List<UnivUiStop>>()
    private val routesCache = ConcurrentHashMap<UnivAgencyAndType, List<UnivRoute>>()
    private val uiRoutesCache = ConcurrentHashMap<UnivAgencyAndType, List<RouteWithShapes>>()

    /** Container lookup: memory cache only, no network. */
    private suspend fun readContainerFromCache(config: UnivAgencyAndType): Result<UnivElementsContainer, String> = withContext(Dispatchers.IO) {
        val content = containerCache[config]
        return@withContext if (content == null) {
            val msg = "Container NOT found in memory cache for $config"
            Logger.log(msg)
            Failure(msg)
        } else {
            Logger.log("Container found in memory cache for config $config")
            Success(content)
        }
    }

    /**
     * Container fetch: memory cache first, otherwise pull from [remoteResourcesContainerProvider].
     * A successful remote response is stored back into the cache.
     */
    private suspend fun fetchContainerResult(config: UnivAgencyAndType): Result<UnivElementsContainer, String> = withContext(Dispatchers.IO) {
        // Cache check first (memory only).
        val cachedResult = readContainerFromCache(config)
        // A hit returns without touching the remote source.
        if (cachedResult is Success) return@withContext cachedResult

        // Cache miss — fetch from remote.
        val freshResult = remoteResourcesContainerProvider.loadAgencyElements(config)
        // Only successes are cached; a failed load is retried from remote on the next call.
        if (freshResult is Success) {
            containerCache[config] = freshResult.value
        }
        return@withContext freshResult
    }

    private suspend fun readRoutesFromCache(config: UnivAgencyAndType): Result<List<UnivRoute>, String> = withContext(Dispatchers.IO) {
        val content = routesCache[config]
        return@withContext if (content == null) {
            val msg = "Routes NOT found in memory cache for $config"
            Logger.log(msg)
            Failure(msg)
        } else {
            Logger.log("Routes found in memory Cache for $config")
            Success(content)
        }
    }

    private suspend fun readUiRoutesFromCache(config: UnivAgencyAndType): Result<List<RouteWithShapes>, String> = withContext(Dispatchers.IO) {
        val content = uiRoutesCache[config]
        return@withContext if (content == null) {
            val msg = "UiRoutes NOT found in memory cache for $config"
            Failure(msg)
        } else {
            Logger.log("UiRoutes found in memory cache for $config")
            Success(content)
        }
    }

    private suspend fun readUiStopsFromCache(config: UnivAgencyAndType): Result<List<UnivUiStop>, String> = withContext(Dispatchers.IO) {
        val content = uiStopsCache[config]
        return@withContext if (content == null) {
            val msg = "UiStops NOT found in memory cache for $config"
            Logger.log(msg)
            Failure(msg)
        } else {
            Logger.log("UiStops found in memory cache for $config")
            Success(content)
        }
    }

    /**
     * Build the UI-ready route list for one config from the container: every route zipped with
     * its trip shapes. Called from [loadRouteSummaries] on cache miss.
     */
    private suspend fun buildUiRoutes(config: UnivAgencyAndType): Result<List<RouteWithShapes>, String> = withContext(Dispatchers.IO) {
        val container = when (val r = fetchContainerResult(config)) {
            is Success -> r.value
            is Failure -> return@withContext Failure(r.error)
        }
        // The container was cached by the fetch above, so this call reads it from memory rather
        // than loading it again.
        val uiStops = when (val r = loadAllStops(listOf(config))) {
            is Success -> r.value
            is Failure -> return@withContext Failure(r.error)
        }
        // If two stops share an id, the later one wins.
        val stopsById = uiStops.associateBy { it.stop.agencyAndId }

        val routesWithShapes = container.elements.map { element ->
            val route = element.route
            val uiTrips = route.modelTrips.map model@{ trip ->
                val tripUiStops = trip.stopsAgencyAndIds.mapNotNull { stopsById[it] }
                val shapeId = trip.shapeAgencyAndId

                if (shapeId != null) {
                    // Every shape id a trip references must appear in element.shapes; otherwise
                    // the !! throws a NullPointerException instead of returning a Failure.
                    val mappedShapes = element.shapes.firstOrNull { it.agencyAndIdString == shapeId }!!
                    // A polyline that fails to decode becomes an empty point list, so the trip is
                    // kept but draws no line.
                    val decodedPolylineAsList = PolylineDecoder.decode(mappedShapes.encodedShapePoints) ?: emptyList()
                    return@model UnivUiTripShape(trip, tripUiStops, decodedPolylineAsList, route)
                } else {
                    // Without a shape, the trip's stops are used as the polyline.
                    val fallbackPoints = tripUiStops.map { UnivShapePoint(it.stop.lat, it.stop.lng) }
                    return@model UnivUiTripShape(trip, tripUiStops, fallbackPoints, route)
                }
            }
            RouteWithShapes(route, uiTrips)
        }
        Success(routesWithShapes)
    }


    /**
     * Resolve an [id] to its UI-ready [RouteWithShapes] from the route list of [loadRouteSummaries].
     * A load that lacks [id] yields a [Failure].
     */
    override suspend fun loadRouteInfo(type: UnivAgencyAndType, id: UnivAgencyAndId): Result<RouteWithShapes, String> = withContext(Dispatchers.IO) {
        // This builds and caches the full shaped route list for the type just to find one route.
        val routesResult = loadRouteSummaries(listOf(type))
        return@withContext when (routesResult) {
            is Success -> {
                val route = routesResult.value.firstOrNull {
                    // If ids repeat, the first match in list order is returned.
                    it.route.composedId == id
                }
                if (route != null) Success(route)
                else Failure("Ui Route NOT found: $id")
            }
            is Failure -> Failure(routesResult.error)
        }
    }


    /** Raw domain [UnivRoute]s for one or many configs: per-config cache lookup, sorted when several configs are given. */
    override suspend fun loadRoutes(configList: List<UnivAgencyAndType>): Result<List<UnivRoute>, String> = withContext(Dispatchers.IO) {
        val allRoutes = mutableListOf<UnivRoute>()

        for (config in configList) {
            // Cache check first.
            var result = readRoutesFromCache(config)

            // Cache miss — fetch and derive
            if (result is Failure) {
                result = when (val container = fetchContainerResult(config)) {
                    is Success -> {
                        val configRoutes = container.value.toRoutes()
                        routesCache[config] = configRoutes
                        Success(configRoutes)
                    }

                    is Failure -> Failure(container.error)
                }

            }
            if (result is Success) allRoutes.addAll(result.value)
            // The first failing config aborts the whole call. Results for earlier configs are
            // discarded here but stay cached. For example, configs [A, B] where B fails give a
            // Failure, while A's routes remain in routesCache.
            if (result is Failure) return@withContext Failure(result.error)
        }

        // An empty configList also ends here with a Failure, as does a config whose container has
        // no routes.
        if (allRoutes.isEmpty()) {
            return@withContext Failure("routes is empty")
        }

        // A single config keeps the container's own order; only merged lists are sorted.
        if (configList.size == 1) {
            return@withContext Success(allRoutes)
        }

        Success(allRoutes.sortedWith(RouteComparator()))

    }

    /** UI-ready routes with full shape geometry, one network or several. */
    override suspend fun loadRouteSummaries(configList: List<UnivAgencyAndType>): Result<List<RouteWithShapes>, String> = withContext(Dispatchers.IO) {
        val allUiRoutes = mutableListOf<RouteWithShapes>()

        for (config in configList) {
            // Cache check first.
            var result = readUiRoutesFromCache(config)

            // Cache miss — fetch and derive
            if (result is Failure) {
                // Building can fail if the container or its stops fail to load; that error is
                // passed through without caching.
                result = buildUiRoutes(config)
                if (result is Success) {
                    uiRoutesCache[config] = result.value
                }
            }

            if (result is Success) allUiRoutes.addAll(result.value)
            // Same rule as in loadRoutes: one failing config fails the call, and earlier configs
            // stay cached.
            if (result is Failure) return@withContext Failure(result.error)
        }

        // Unlike loadRoutes, the merged list is not sorted; it keeps configList order.
        if (allUiRoutes.isEmpty()) {
            return@withContext Failure("allUiRoutes is Empty")
        } else {
            Success(allUiRoutes)
        }

    }

    /** UI-ready stops for a single network. */
    override suspend fun loadStops(config: UnivAgencyAndType): Result<List<UnivUiStop>, String> = loadAllStops(listOf(config))

    /**
     * One [UnivRoute] for the given ([type], [id]), resolved from the routes of [loadRoutes].
     * A network that lacks the [id] yields a [Failure].
     */
    override suspend fun loadRoute(type: UnivAgencyAndType, id: UnivAgencyAndId): Result<UnivRoute, String> = withContext(Dispatchers.IO) {
        val routesResult = loadRoutes(listOf(type))

        return@withContext when (routesResult) {
            is Success -> {
                val route = routesResult.value.firstOrNull {
                    // If ids repeat, the first match in list order is returned.
                    it.composedId == id
                }
                if (route != null) Success(route)
                else Failure("Route NOT found: $id")
            }
            is Failure -> Failure(routesResult.error)
        }
    }


    override suspend fun loadAllStops(configList: List<UnivAgencyAndType>): Result<List<UnivUiStop>, String> = withContext(Dispatchers.IO) {
        val allStops = mutableListOf<UnivUiStop>()

        for (config in configList) {
            // Cache check first.
            var result = readUiStopsFromCache(config)

            //Cache miss — fetch and derive
            if (result is Failure) {
                result = when (val container = fetchContainerResult(config)) {
                    is Success -> {
                        val resultUiStops = container.value.toUiStops()

                        uiStopsCache[config] = resultUiStops
                        Success(resultUiStops)
                    }

                    is Failure -> Failure(container.error)
                }
            }
            if (result is Success) allStops.addAll(result.value)
            // One failing config fails the whole call; earlier configs keep their cached stops.
            if (result is Failure) return@withContext Failure(result.error)
        }

        // An empty configList, or configs that have no stops, yields a Failure rather than an
        // empty list.
        if (allStops.isEmpty()) {
            return@withContext Failure("uiStops is empty")
        }

        Success(allStops)
    }
}
