/*
 * Checks the transit list rules against a small fixed network: one bus agency with route 5, two
 * stops and one encoded shape. Favourites are sorted by StopFavoritesComparator. A
 * CachedStaticDataProvider reads the decoded container through a source that answers only the bus
 * configuration, so any other agency type comes back as a failure.
 */
package app.favorites

import app.transit.data.AgencyElementsSource
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivElementsContainer
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.domain.entities.UnivStop
import com.torravel.univ.domain.entities.UnivUiStop
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.UiStopFavorite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Failure
import result.Result
import result.Success
import result.valueOrNull
import route.viewmodel.StopFavoritesComparator

class TransitListsRulesTest {

    private val bus = UnivAgencyAndType("TNN", 3)

    private val container = Json.decodeFromString<UnivElementsContainer>(
        """{"dateString":"2024-01-01","config":{"a":"TNN","t":3},
        "elements":[{"r":{"t":3,"i":"TNN_5","h":"5","c":"2DBA99","n":"Five",
          "mts":[{"ri":"TNN_5","d":0,"h":"Stop B","sis":["TNN_100","TNN_101"],"shi":"TNN_s1"},
                 {"ri":"TNN_5","d":1,"h":"Stop A","sis":["TNN_101","TNN_100"],"shi":null}]},
         "sts":[{"i":"TNN_100","h":"100","n":"Stop A","t":"59.4","g":"24.7"},{"i":"TNN_101","h":"101","n":"Stop B","t":"59.5","g":"24.8"}],
         "shs":[{"i":"TNN_s1","es":"_p~iF~ps|U_ulLnnqC"}]}],
        "uiStopIndexes":{"TNN_100":["TNN_5"],"TNN_101":["TNN_5"]}}"""
    )

    /**
     * The source returns the container only for the bus configuration and a Failure for any other,
     * and the last assertions of the mapping test rely on that.
     */
    private val provider = CachedStaticDataProvider(object : AgencyElementsSource {
        override suspend fun loadAgencyElements(config: UnivAgencyAndType): Result<UnivElementsContainer, String> =
            if (config == bus) Success(container) else Failure("no container for $config")
    })

    /**
     * Builds a favourite whose stop id is the name with the TNN_ prefix and whose custom name may
     * be null.
     */
    private fun favorite(name: String, customName: String?) = UiStopFavorite(
        UnivUiStop(UnivStop("TNN_$name", name, name, "0", "0"), bus, emptyList()),
        UnivFavorite(UnivAgencyAndId("TNN_$name"), 3, customName),
    )

    @Test
    fun ordersFavoritesByCustomNameThenStopName() {
        val list = listOf(favorite("Zoo", "Home"), favorite("Port", null), favorite("Airport", null), favorite("Bay", "Work"))

        val names = list.sortedWith(StopFavoritesComparator()).map { it.uiStop.stop.name }

        // The order works out as sorting on the custom name when there is one and on the stop name
        // otherwise: Airport, Home (Zoo), Port, Work (Bay).
        assertEquals(listOf("Airport", "Zoo", "Port", "Bay"), names)
    }

    @Test
    fun mapsContainerToStopsAndShapedRoutes() = runBlocking {
        val stops = provider.loadAllStops(listOf(bus)).valueOrNull()!!
        assertEquals(listOf("Stop A", "Stop B"), stops.map { it.stop.name })
        // Both stops are indexed to route TNN_5 in uiStopIndexes, which is how the first stop gets
        // route 5.
        assertEquals(listOf("5"), stops[0].routes.map { it.humanId })

        val route = provider.loadRouteInfo(bus, UnivAgencyAndId("TNN_5")).valueOrNull()!!
        // The trips come back in container order: direction 0 with headsign Stop B first, then
        // direction 1 with headsign Stop A.
        val (toB, toA) = route.uiTripShapes
        assertEquals(listOf("100", "101"), toB.uiStops.map { it.stop.humanId })
        // The first trip's shape id names the one encoded shape, so its points are the decoded
        // polyline, the same first two points RouteRulesTest expects from PolylineDecoder.
        assertEquals(listOf("3.85" to "-12.02", "4.07" to "-12.095"), toB.shapePoints.map { it.lat to it.lng })
        // A trip without a shape is drawn through its stops.
        assertEquals(listOf("59.5" to "24.8", "59.4" to "24.7"), toA.shapePoints.map { it.lat to it.lng })

        // Asking for a served and an unserved agency type together gives a Failure, not the served
        // part alone.
        assertTrue(provider.loadRoutes(listOf(bus, UnivAgencyAndType("TNN", 0))) is Failure)
        assertTrue(provider.loadRoute(bus, UnivAgencyAndId("TNN_9")) is Failure)
    }
}
