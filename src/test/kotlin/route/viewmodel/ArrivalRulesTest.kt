package route.viewmodel

import app.widget.UnivWidgetRemoteViewsFactory.RouteTimeComparator
import app.widget.UnivWidgetRowItem
import com.torravel.univ.domain.entities.UnivRoute
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import sollavia.RouteArrival

class ArrivalRulesTest {

    private val route = UnivRoute(3, "TNN_5", "5", "2DBA99", "5", emptyList())
    private val midnight = ZonedDateTime.of(2024, 5, 6, 0, 0, 0, 0, ZoneId.of("Europe/Tallinn"))

    @Test
    fun mergedArrivalsAndWidgetRowsRunEarliestFirst() {
        val seconds = listOf(31200L, 30600L, 30660L)
        val arrivals = seconds.map { RouteArrival(route, "Head $it", midnight.plusSeconds(it)) }
        assertEquals(listOf("Head 30600", "Head 30660", "Head 31200"), arrivals.sortedWith(ArrivalTimeComparator()).map { it.headsign })

        // Rows in the same second keep their load order.
        val rows = listOf(31200L, 30600L, 30600L).mapIndexed { i, s -> UnivWidgetRowItem(route, "Row $i", midnight.plusSeconds(s)) }
        assertEquals(listOf("Row 1", "Row 2", "Row 0"), rows.sortedWith(RouteTimeComparator()).map { it.head })
    }
}
