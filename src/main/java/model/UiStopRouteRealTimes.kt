package model

import com.torravel.univ.domain.entities.UnivRoute
import java.time.ZonedDateTime

/**
 * A route's live arrivals at the stop, each with its extras (e.g. "d" for distance).
 */
data class UiStopRouteRealTimes(
    val route: UnivRoute,
    val headsign: String,
    val arrivals: List<Pair<ZonedDateTime, Map<String, String>>>,
)
