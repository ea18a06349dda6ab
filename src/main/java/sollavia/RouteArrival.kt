package sollavia

import com.torravel.univ.domain.entities.UnivRoute
import java.time.ZonedDateTime

/**
 * One scheduled arrival of a route at the stop.
 */
data class RouteArrival(
    val route: UnivRoute,
    val headsign: String,
    val time: ZonedDateTime,
)
