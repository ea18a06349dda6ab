/*
 * Extension mappers from a univ elements container to routes, deduplicated UI stops with their
 * routes, and favorites.
 */
package univ.mapping

import com.torravel.univ.domain.entities.UnivElementsContainer
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop

fun UnivElementsContainer.toRoutes(): List<UnivRoute> {
    return elements.map { it.route }
}

fun UnivElementsContainer.toUiStops(): List<UnivUiStop> {
    // Stops found in several elements collapse to one through set equality.
    val stops = elements.flatMap { it.stops }.toSet()
    val routesById = elements.associate { it.route.composedId.agencyAndIdString to it.route }
    return stops.map {
        UnivUiStop(
            stop = it,
            config = config,
            routes = uiStopIndexes[it.agencyAndIdString].orEmpty()
                .map { routesById[it]!! }
        )
    }
}

fun UnivUiStop.toFavorite(): UnivFavorite {
    return UnivFavorite(
        stop.agencyAndId, config.type, null
    )
}
