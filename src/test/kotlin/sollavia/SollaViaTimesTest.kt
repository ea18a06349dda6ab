/*
 * Exercises the stop times screen against the stub server and a pinned clock. open launches
 * DefaultSecondLevelActivity for a stop loaded from TransitRouteRepository and waits for the
 * fragment tagged ShowStopRouteTimesTag. kinds lists the adapter's rows as StopRouteViewType
 * entries, and rows creates and binds new holders for the first rows of one kind, so checks do not
 * hang on what the RecyclerView has laid out. The rail test cuts the backend off by pointing
 * transit.backend.url at a closed port, then back at the stub server.
 */
package sollavia

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.config.TnnConfigurations
import app.transit.data.RouteMapSource
import app.transit.data.TransitRouteRepository
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.univ.databinding.ActivityRealTimeImageBinding
import com.torravel.univ.databinding.FragmentSollaViaTimesBinding
import com.torravel.univ.databinding.ViewHolderRealTimeItemBinding
import com.torravel.univ.databinding.ViewHolderRealTimesImageItemBinding
import com.torravel.univ.databinding.ViewHolderScheduledTimeItemBinding
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import com.torravel.univ.lib.ui.stoproutestimes.UnivRealTimesImageActivity
import java.net.URL
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import result.Success
import sollavia.adapter.RouteAdapter
import testing.AppTest
import viewtypes.StopRouteViewType
import viewtypes.StopRouteViewType.*

class SollaViaTimesTest : AppTest() {

    private fun at(hour: Int, minute: Int, second: Int) = ZonedDateTime.of(2024, 5, 6, hour, minute, second, 0, ZoneId.of("Europe/Tallinn"))

    /** The stop as the section screens get it from the container. */
    private fun stop(config: UnivAgencyAndType, code: String) =
        (runBlocking { GlobalContext.get().get<TransitRouteRepository>().loadStops(config) } as Success).value.first { it.stop.humanId == code }

    /** Opens the stop's times with the intent the section screens build. */
    private fun open(main: Activity, stop: UnivUiStop): AppCompatActivity {
        // The theme is read from Koin, so this needs the app started, as startToMain does.
        DefaultSecondLevelActivity.startStopRouteTimes(main, GlobalContext.get().get<RouteMapSource>().buildMapStyle(stop.config).themeResId, stop)
        val screen = followStarted(main) as AppCompatActivity
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ShowStopRouteTimesTag")?.view != null }
        return screen
    }

    // Binds the fragment's view anew on each call; the !! fails once the fragment is gone.
    private fun AppCompatActivity.times() =
        FragmentSollaViaTimesBinding.bind(supportFragmentManager.findFragmentByTag("ShowStopRouteTimesTag")!!.requireView())

    // View type ints are read as indexes into the entries, which holds while the adapter uses each
    // kind's ordinal, as rows also assumes.
    private fun AppCompatActivity.kinds() = times().recyclerView.adapter!!.let { a -> (0 until a.itemCount).map { StopRouteViewType.entries[a.getItemViewType(it)] } }

    /** The first [n] rows of a kind, as the list's adapter binds them. */
    private fun AppCompatActivity.rows(kind: StopRouteViewType, n: Int = 9): List<View> {
        val list = times().recyclerView
        val adapter = list.adapter as RouteAdapter
        // Positions whose view type matches the kind, in list order, capped at n.
        return (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == kind.ordinal }.take(n)
            .map { i -> adapter.createViewHolder(list, kind.ordinal).also { adapter.bindViewHolder(it, i) }.itemView }
    }

    @Test
    fun busStopShowsHeaderRealTimesAndTodaysTimetable() {
        val main = startToMain()
        // At 12:00:27 the five-minute cut falls at 11:55:27, one second before the kept 11:55:28
        // arrival, which then shows as 11:55 AM.
        fixClock(at(12, 0, 27))
        val screen = open(main, stop(TnnConfigurations.busType, "110"))
        // Waits until neither section still has its loading row.
        waitUntil { screen.kinds().none { it == RealTimesLoading || it == ScheduledLoading } }

        val header = screen.times()
        assertEquals("Kristiine 110", "${header.secondText.text} ${header.firstText.text}")
        assertEquals(R.drawable.app_ic_tnn_tallinna_logo, shadowOf(header.imageView.drawable).createdFromResId)
        assertEquals(listOf("5" to Color.parseColor("#1E8C75"), "17" to Color.parseColor("#3FAF8C")),
            header.chipGroup.children.map { (it as Chip).text.toString() to it.chipBackgroundColor!!.defaultColor }.toList())

        // Real times as the server has them now: a row per route and direction with its ETAs.
        val served = URL("${server.baseUrl()}/tnnRealTimes?stopId=TNN_110&type=3").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer test") }.getInputStream().reader().readText()
            .let { JSONObject(it).getJSONArray("rtl") }.let { rtl -> (0 until rtl.length()).map { rtl.getJSONObject(it).getString("h") } }
        val realTimes = screen.rows(RealTime).map { ViewHolderRealTimeItemBinding.bind(it) }
        // The rows must match the h values of the served rtl entries one for one and in the same
        // order.
        assertEquals(served, realTimes.map { it.timeView.text.toString() })
        assertTrue(realTimes.all { it.etaView.visibility == View.VISIBLE })
        // The empty row appears exactly when the server returns no entries.
        assertEquals(served.isEmpty(), RealTimesEmpty in screen.kinds())

        // Today's timetable at 12:00:27: the three lists merged by time, arrivals older than five
        // minutes (11:47:54, 11:45) left out, 11:55:28 kept.
        assertEquals(listOf("17 Väike-Õismäe 11:55 AM", "17 Balti jaam 11:57 AM", "5 Sõjamäe 12:00 PM", "17 Väike-Õismäe 12:05 PM"),
            screen.rows(ScheduledTime, 4).map { ViewHolderScheduledTimeItemBinding.bind(it).run { "${tertiaryText.text} ${primaryText.text} ${secondaryText.text}" } })
    }

    @Test
    fun favouriteButtonAddsAndRemovesTheStop() {
        val main = startToMain()
        // Deleted first, so the stop starts outside the favourites whatever an earlier run left;
        // currentUser must be signed in by now.
        val stored = FirebaseFirestore.getInstance().collection("favCollection").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("favSubCollection").document("TNN_111_3").apply { delete() }
        val button = open(main, stop(TnnConfigurations.busType, "111")).times().firstButton
        waitUntil { button.visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_favorite_border, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        // The document is checked straight after the click, without waiting.
        assertTrue(stored.get().result.exists())
        assertEquals(R.drawable.ic_favorite, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        assertTrue(!stored.get().result.exists())
        assertEquals(R.drawable.ic_favorite_border, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun railStopShowsEachSectionsRowsRefreshesAndOpensTheImage() {
        val main = startToMain()
        fixClock(at(23, 50, 0))
        val stop = stop(TnnConfigurations.railType, "102")
        // Nothing listens on port 1 of the loopback address, so backend calls fail while this is
        // set.
        val closed = { System.setProperty("transit.backend.url", "http://127.0.0.1:1") }
        val restored = { System.setProperty("transit.backend.url", server.baseUrl()) }
        try {
            closed()
            val screen = open(main, stop)
            val refresh = screen.times().secondButton
            // With the backend closed, both sections end in their error rows.
            waitUntil { screen.kinds() == listOf(RealTimesHeader, RealTimesError, ScheduledHeader, ScheduledError) }

            // Back online: both load again; the image shows, and as no train leaves after 23:45
            // the timetable stays out.
            restored()
            refresh.performClick()
            // Checked without waiting: the click puts both sections into loading at once.
            assertEquals(listOf(RealTimesHeader, RealTimesLoading, ScheduledHeader, ScheduledLoading), screen.kinds())
            // The scheduled section is then dropped entirely, header included.
            waitUntil { screen.kinds() == listOf(RealTimesHeader, RealTimesImage) }

            // Offline again: the image is fetched anew and fails; the kept timetable is empty.
            closed()
            refresh.performClick()
            // This time only the real-time section reloads.
            assertEquals(listOf(RealTimesHeader, RealTimesLoading), screen.kinds())
            waitUntil { screen.kinds() == listOf(RealTimesHeader, RealTimesError, ScheduledHeader, ScheduledEmpty) }

            restored()
            refresh.performClick()
            waitUntil { screen.kinds() == listOf(RealTimesHeader, RealTimesImage) }
            // Position 1 is the image row, right under the real-times header.
            val row = screen.times().recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
            // The image loads after the row is bound, so the row is clicked only once the image is
            // there.
            waitUntil { ViewHolderRealTimesImageItemBinding.bind(row).imageView.drawable != null }
            row.performClick()
            val full = followStarted(screen) as UnivRealTimesImageActivity
            // The photo is the server's picture of the stop, not its real-times data.
            assertNotNull(ImageIO.read(full.intent.getByteArrayExtra("REAL_TIME_IMAGE_EXTRA")!!.inputStream()))
            // The activity's layout is the first child of the content frame.
            val image = ActivityRealTimeImageBinding.bind(full.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).image
            waitUntil { image.drawable != null }
        } finally {
            // The property is set to the server's URL only once, when the AppTest companion starts
            // it, so a closed URL left here would break later tests.
            restored()
        }
    }
}
