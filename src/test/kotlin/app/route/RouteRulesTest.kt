/*
 * Pins down three route rules: what PolylineDecoder returns, the order RouteComparator gives route
 * numbers, and which route type codes RouteType.fromType accepts. Test routes differ only in their
 * human id, so the comparator has nothing else to sort on.
 */
package app.route

import com.torravel.univ.domain.entities.UnivRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteRulesTest {

    private fun route(humanId: String) = UnivRoute(3, "TNN_$humanId", humanId, "2DBA99", humanId, emptyList())

    private fun sorted(vararg humanIds: String) = humanIds.map(::route).sortedWith(RouteComparator()).map { it.humanId }

    @Test
    fun decodesPolylineAtMicroDegreePrecision() {
        val points = PolylineDecoder.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@")

        assertEquals(listOf("3.85" to "-12.02", "4.07" to "-12.095", "4.3252" to "-12.6453"), points.map { it.lat to it.lng })
        assertEquals(emptyList<Any>(), PolylineDecoder.decode(""))
    }

    @Test
    fun ordersRoutesByNumberThenPrefixAndSuffix() {
        // Expected order: the all-digit ids first, with 007 ahead of 2, then 82N right after 82,
        // then the plain letter A, then R9 before R88.
        assertEquals(listOf("007", "2", "10", "82", "82N", "A", "R9", "R88"), sorted("R88", "82N", "A", "10", "R9", "007", "82", "2"))
        assertEquals(listOf("H5S", "H50S"), sorted("H50S", "H5S"))
        assertEquals(listOf("H5", "H5S", "H5T"), sorted("H5T", "H5", "H5S"))
        // Ids whose digits are split or overflow an Int sort last.
        assertEquals(listOf("82", "82N", "12345678901N", "A1B2C3"), sorted("A1B2C3", "82N", "12345678901N", "82"))
    }

    @Test
    fun mapsGtfsRouteTypeCodesAndRejectsOthers() {
        // These are the GTFS route type codes 0, 2, 3 and 11, and the mapped type keeps its code,
        // as the next line checks for 11.
        assertEquals(listOf(RouteType.Tram, RouteType.Rail, RouteType.Bus, RouteType.Trolleybus), listOf(0, 2, 3, 11).map(RouteType::fromType))
        assertEquals(11, RouteType.fromType(11).type)
        for (code in listOf(8, 13, -1)) {
            try {
                RouteType.fromType(code)
                // An AssertionError is not an IllegalArgumentException, so it escapes the catch
                // below and fails the test whenever a code is accepted.
                throw AssertionError("$code accepted")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
