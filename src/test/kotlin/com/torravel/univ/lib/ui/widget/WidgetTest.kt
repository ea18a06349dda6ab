/*
 * Runs the home-screen widget end to end under Robolectric: the configuration activity, the
 * RemoteViews service and factory, and the host view the widget manager keeps for each id.
 * HostAppWidgetManager makes partial updates reach that host view, so the tests can read the
 * progress, error and update-time views there. The tests share the Koin UserWidgetRepository and
 * the "transit.backend.url" system property, which points the app at the test server and is
 * pointed at a closed port to simulate an outage. A test may also build the factory itself with a
 * fixed clock and fixed sources.
 */
package com.torravel.univ.lib.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import app.config.TnnConfigurations
import app.favorites.CachedStaticDataProvider
import app.transit.data.AgencyElementsSource
import app.transit.data.StopRealTimeSource
import app.transit.data.UserWidgetRepository
import app.widget.UnivWidgetRemoteViewsFactory
import com.torravel.univ.R
import com.torravel.univ.databinding.ActivityUnivWidgetConfigurationBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivSollaViaRealTimes2
import com.torravel.univ.domain.entities.UnivUserWidget
import java.net.URL
import java.time.Instant
import java.time.ZoneId
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import result.Success
import testing.AppTest
import time.TimeProvider

/** The launcher's side of partial widget updates, which Robolectric's AppWidgetManager leaves out. */
@Implements(AppWidgetManager::class)
class HostAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
        // Reapplies the partial views onto the view the shadow holds for this id, so that
        // getViewFor shows the changed state the way a launcher would.
        views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
    }
}

/**
 * Registers the shadow above, so partial updates made by the widget code land in the host view.
 */
@Config(shadows = [HostAppWidgetManager::class])
class WidgetTest : AppTest() {

    private val host get() = shadowOf(AppWidgetManager.getInstance(app))

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Route, head and time of each row, as the host gets them from the factory the service hands out. */
    private fun rows(appWidgetId: Int, factory: UnivWidgetRemoteViewsFactory? = null): List<List<String>> {
        // Without a given factory, asks a real UnivWidgetRemoteViewsService for one, passing the
        // widget id as the host's intent would.
        val rows = factory ?: Robolectric.setupService(UnivWidgetRemoteViewsService::class.java)
            .onGetViewFactory(Intent(app, UnivWidgetRemoteViewsService::class.java).putExtra(EXTRA_APPWIDGET_ID, appWidgetId))
        // The host's order: onCreate first, then onDataSetChanged, which is when the rows are
        // loaded; count and getViewAt are read only after both.
        rows.onCreate()
        rows.onDataSetChanged()
        return (0 until rows.count).map { i ->
            val row = rows.getViewAt(i).apply(app, FrameLayout(app))
            listOf(text(row, R.id.row_route_name), text(row, R.id.row_head), text(row, R.id.row_arrival_time))
        }
    }

    @Test
    fun configuredWidgetListsTheStopsNextArrivals() {
        startApp()
        val id = host.createWidget(UnivWidgetProvider::class.java, R.layout.widget_univ)
        val configure = launch(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(app, UnivWidgetConfigurationActivity::class.java.name).putExtra(EXTRA_APPWIDGET_ID, id))
        // The layout is the first child of the content frame, so its view binding can be bound to
        // it.
        val binding = ActivityUnivWidgetConfigurationBinding.bind(configure.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))
        val stops = binding.stopDropdown
        waitUntil { stops.adapter != null }
        stops.showDropDown()
        waitUntil { true }
        // Picks the row by its label, the stop name followed by its human id in brackets, not by
        // position.
        stops.listSelection = (0 until stops.adapter.count).first { stops.adapter.getItem(it) == "Kristiine (110)" }
        waitUntil { true }
        stops.performCompletion()
        binding.nameEditText.setText("Home")
        binding.actionButton.performClick()
        // RESULT_OK tells the host that configuration finished and the widget may be kept.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)

        // Asks the test server the same question the widget asks, with a bearer header, so the
        // expected rows come from the server's own answer.
        val answer = URL("${server.baseUrl()}/tnnRealTimes?stopId=TNN_110&type=3").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer test") }.getInputStream().reader().readText()
        val rtl = JSONObject(answer).getJSONArray("rtl")
        // Each route's "l" entries become one row each, with the route id stripped of "TNN_B" (so
        // "TNN_B5" reads "5"); rows are sorted by their "s" value, and that value is then dropped.
        val expected = (0 until rtl.length()).map { rtl.getJSONObject(it) }.flatMap { r ->
            val l = r.getJSONArray("l")
            (0 until l.length()).map { Triple(r.getString("r").removePrefix("TNN_B"), r.getString("h"), l.getJSONObject(it).getLong("s")) }
        }.sortedBy { it.third }.map { listOf(it.first, it.second) }
        val rows = rows(id)
        assertEquals(expected, rows.map { it.take(2) })
        // The time column is not compared exactly, only matched against its allowed forms:
        // minutes, a "+" bucket, or ">>>".
        assertTrue(rows.all { it[2].matches(Regex("\\d+m|\\+(30m|45m|1h|2h|3h)|>>>")) })
        assertTrue(text(host.getViewFor(id), R.id.widget_update_time).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun widgetWithoutStopWaitsForUserAndWithServerDownShowsError() {
        startApp()
        val id = host.createWidget(UnivWidgetProvider::class.java, R.layout.widget_univ)
        val widget = host.getViewFor(id)
        // A widget that has no saved stop shows its update container, with no progress and no
        // error.
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.widget_update_container).visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.widget_progress).visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.widget_error_container).visibility)

        // Saves the configuration straight into the repository, which skips the configuration
        // activity.
        GlobalContext.get().get<UserWidgetRepository>()
            .saveUserWidget(UnivUserWidget(id, TnnConfigurations.busType, UnivAgencyAndId("TNN_110"), "110", "Home"))
        // Port 1 on loopback refuses connections; the finally block puts the server URL back even
        // if the assertion fails, so the refresh below and later tests reach the server.
        System.setProperty("transit.backend.url", "http://127.0.0.1:1")
        try {
            // A failed load gives the host no rows at all.
            assertEquals(emptyList<Any>(), rows(id))
        } finally {
            System.setProperty("transit.backend.url", server.baseUrl())
        }
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.widget_error_container).visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.widget_list).visibility)
        assertEquals(app.getString(R.string.widget_error_message), text(widget, R.id.widget_error_text))

        // With the server back, the next refresh clears the error and shows the list again.
        rows(id)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.widget_error_container).visibility)
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.widget_list).visibility)
    }

    @Test
    fun rowsMergeRoutesByArrivalAndTellTimeLeft() {
        startApp()
        val id = host.createWidget(UnivWidgetProvider::class.java, R.layout.widget_univ)
        // Fixes "now", so the time left to each arrival and the update time do not depend on when
        // the test runs.
        val now = Instant.parse("2024-01-01T12:00:00Z")
        val clock = object : TimeProvider {
            override fun defaultZoneId() = ZoneId.of("Europe/Tallinn")
            override fun nowInZone(zoneId: ZoneId) = now.atZone(zoneId)
            override fun nowInZoneId(zoneId: String) = now.atZone(ZoneId.of(zoneId))
            override fun nowUtcDateTime() = DateTime(now.toEpochMilli())
            override fun instantNow() = now
        }
        val bus = TnnConfigurations.busType
        val widgets = GlobalContext.get().get<UserWidgetRepository>()
        widgets.saveUserWidget(UnivUserWidget(id, bus, UnivAgencyAndId("TNN_100"), "100", ""))
        // Two routes at one stop. Their "s" values are listed out of order on purpose, so the
        // factory has to merge and sort them.
        val arrivals = Json.decodeFromString<UnivSollaViaRealTimes2>(
            """{"si":"TNN_100","rtl":[{"r":"TNN_5","h":"Head A","l":[{"s":3601,"e":null},{"s":61,"e":null},{"s":1801,"e":null},{"s":10801,"e":null}]},
            {"r":"TNN_9","h":"Head B","l":[{"s":61,"e":null},{"s":60,"e":null},{"s":1800,"e":null},{"s":2701,"e":null},{"s":7201,"e":null},{"s":125,"e":null}]}]}"""
        )
        // The static data knows only route TNN_5, yet the expected rows still show TNN_9, labelled
        // "9".
        val routes = CachedStaticDataProvider(object : AgencyElementsSource {
            override suspend fun loadAgencyElements(config: UnivAgencyAndType) = Success(Json.decodeFromString<com.torravel.univ.domain.entities.UnivElementsContainer>(
                """{"dateString":"2024-01-01","config":{"a":"TNN","t":3},"elements":[{"r":{"t":3,"i":"TNN_5","h":"5","c":"2DBA99","n":"Five",
                "mts":[{"ri":"TNN_5","d":0,"h":"Head A","sis":["TNN_100"],"shi":null}]},"sts":[{"i":"TNN_100","h":"100","n":"Stop A","t":"59.4","g":"24.7"}],"shs":[]}],
                "uiStopIndexes":{"TNN_100":["TNN_5"]}}"""
            ))
        })
        // Built by hand with the fake clock and sources, then given to rows, so the service's own
        // dependencies are bypassed.
        val factory = UnivWidgetRemoteViewsFactory(app, Intent().putExtra(EXTRA_APPWIDGET_ID, id), clock, widgets,
            object : StopRealTimeSource {
                override suspend fun loadStopRealTimes(composedStopId: UnivAgencyAndId, config: UnivAgencyAndType) = Success(arrivals)
            }, routes, TnnConfigurations())

        val a = listOf("5", "Head A")
        val b = listOf("9", "Head B")
        // Sorted by "s": 60 shows ">>>", 61 and 125 show 2m and 3m, and 1800 still shows 31m,
        // while 1801, 2701, 3601, 7201 and 10801 fall into the +30m, +45m, +1h, +2h and +3h
        // buckets.
        assertEquals(
            listOf(b + ">>>", a + "2m", b + "2m", b + "3m", b + "31m", a + "+30m", b + "+45m", a + "+1h", b + "+2h", a + "+3h"),
            rows(id, factory)
        )
        // The update time is the fixed instant shown in the clock's default zone.
        assertEquals("14:00:00", text(host.getViewFor(id), R.id.widget_update_time))
    }
}
