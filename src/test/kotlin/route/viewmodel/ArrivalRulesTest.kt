/*
 * Checks arrival ordering and the texts of a real-time row. The first test sorts RouteArrival
 * items with ArrivalTimeComparator and widget rows with RouteTimeComparator. The second stops the
 * app clock at noon, submits one RealTimeItem to a RouteAdapter per call and reads the visible
 * views of a newly created and bound holder.
 */
package route.viewmodel

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.widget.UnivWidgetRemoteViewsFactory.RouteTimeComparator
import app.widget.UnivWidgetRowItem
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.univ.databinding.ViewHolderRealTimeItemBinding
import com.torravel.univ.domain.entities.UnivRoute
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import model.UiStopRouteRealTimes
import sollavia.RouteArrival
import sollavia.adapter.RouteAdapter
import sollavia.items.RealTimeItem
import testing.AppTest
import viewtypes.StopRouteViewType

class ArrivalRulesTest : AppTest() {

    private val route = UnivRoute(3, "TNN_5", "5", "2DBA99", "5", emptyList())
    private val midnight = ZonedDateTime.of(2024, 5, 6, 0, 0, 0, 0, ZoneId.of("Europe/Tallinn"))

    @Test
    fun mergedArrivalsAndWidgetRowsRunEarliestFirst() {
        // Counted from Tallinn midnight these are 08:40, 08:30 and 08:31.
        val seconds = listOf(31200L, 30600L, 30660L)
        val arrivals = seconds.map { RouteArrival(route, "Head $it", midnight.plusSeconds(it)) }
        assertEquals(listOf("Head 30600", "Head 30660", "Head 31200"), arrivals.sortedWith(ArrivalTimeComparator()).map { it.headsign })

        // Rows in the same second keep their load order.
        val rows = listOf(31200L, 30600L, 30600L).mapIndexed { i, s -> UnivWidgetRowItem(route, "Row $i", midnight.plusSeconds(s)) }
        // sortedWith is stable, so rows 1 and 2, both at 08:30, stay in order only if the
        // comparator reports them equal.
        assertEquals(listOf("Row 1", "Row 2", "Row 0"), rows.sortedWith(RouteTimeComparator()).map { it.head })
    }

    @Test
    fun realTimeRowShowsUpToThreeEtasWithTheirDistance() {
        // fixClock loads a Koin module, so Koin, which the app's providers start, has to be up
        // first.
        startApp()
        val noon = midnight.plusHours(12)
        fixClock(noon)
        val list = FrameLayout(ContextThemeWrapper(app, R.style.TnnBussTheme))
        val adapter = RouteAdapter {}
        // The texts a route's row shows for arrivals in so many seconds, each with its "d" extra.
        fun row(vararg etas: Pair<Long, String?>): List<String> {
            val arrivals = etas.map { (s, d) -> noon.plusSeconds(s) to listOfNotNull(d?.let { "d" to it }).toMap() }
            adapter.submitItems(listOf(RealTimeItem(UiStopRouteRealTimes(route, "Pirita", arrivals))))
            // A fresh holder is created and bound at position 0 on every call, so it shows only
            // the item just submitted.
            val row = ViewHolderRealTimeItemBinding.bind(adapter.onCreateViewHolder(list, StopRouteViewType.RealTime.ordinal).also { adapter.onBindViewHolder(it, 0) }.itemView)
            return listOf(row.etaView to row.distanceView, row.statusView to row.delayView, row.stopNameView to row.routeNameView)
                .filter { it.first.visibility == View.VISIBLE }.map { (eta, d) -> "${eta.text}${if (d.visibility == View.VISIBLE) d.text else ""}" }
        }

        // Due within a minute: ">>>" without distance; then minutes; past ten minutes the clock time too.
        assertEquals(listOf(">>>", "1min | 90m", "10min"), row(60L to "40", 61L to "90", 600L to null))
        // At 600 s the row said 10min alone, while at 601 s it adds 12:10 PM; 2700 s reads 45min
        // and 2701 s reads +45min.
        assertEquals(listOf("10min | 12:10 PM | 800m", "45min | 12:45 PM", "+45min | 12:45 PM"), row(601L to "800", 2700L to null, 2701L to null))
        // Past an hour, whole hours; a fourth arrival has no place.
        assertEquals(listOf("+1h | 1:00 PM", "+2h | 2:00 PM", "+3h | 3:00 PM"), row(3601L to null, 7201L to null, 10801L to null, 30L to null))
        // 150 s shows 2min, so minutes round down. Above, the 30 s fourth arrival was dropped
        // though it is soonest: the first three given are kept.
        assertEquals(listOf("2min | 120m"), row(150L to "120"))
    }
}
