/*
 * Drives the route shapes screen end to end: open starts the app to its main screen, launches
 * DefaultSecondLevelActivity with the route and its map theme, and polls for the fragment tagged
 * ShowGarlaLioShapesTag. Tests then take its map through mapOf and wait for polylines or rows,
 * which load in the background. Markers with a UnivUiStop tag count as stops and untagged ones as
 * heading arrows.
 */
package quaderel

import app.config.TnnConfigurations
import app.transit.data.RouteMapSource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.torravel.univ.databinding.FragmentGarlaLioShapesBinding
import com.torravel.univ.databinding.FragmentSollaViaTimesBinding
import com.torravel.univ.databinding.ViewHolderUnivUiStopForShapeBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import testing.AppTest

class TripShapesTest : AppTest() {

    /** A route's trip shapes, opened with the intent its route list row builds. */
    private fun open(routeId: String, config: UnivAgencyAndType): Pair<DefaultSecondLevelActivity, GarlaLioShapesFragment> {
        val main = startToMain()
        // The theme comes from the Koin container, which the app's providers start, so this has to
        // follow startToMain.
        val theme = GlobalContext.get().get<RouteMapSource>().buildMapStyle(config).themeResId
        DefaultSecondLevelActivity.startGarlaLioShapes(main, theme, UnivAgencyAndId(routeId), config.type)
        val screen = followStarted(main) as DefaultSecondLevelActivity
        var shapes: GarlaLioShapesFragment? = null
        // The fragment is added after the activity starts, so each poll looks it up by tag.
        waitUntil { shapes = screen.supportFragmentManager.findFragmentByTag("ShowGarlaLioShapesTag") as GarlaLioShapesFragment?; shapes != null }
        return screen to shapes!!
    }

    /**
     * Casts the tag, so it throws on an untagged arrow marker; callers filter on a UnivUiStop tag
     * first.
     */
    private val Marker.stop get() = (tag as UnivUiStop).stop.name

    /**
     * Reads only the row views the RecyclerView has laid out, in screen order, not every item of
     * its adapter.
     */
    private fun rows(view: FragmentGarlaLioShapesBinding) = (0 until view.recyclerView.childCount)
        .map { ViewHolderUnivUiStopForShapeBinding.bind(view.recyclerView.getChildAt(it)).detailText.text.toString() }

    @Test
    fun routeShowsATripWithItsStopsSwitchesDirectionAndOpensAStopsTimes() {
        val (screen, shapes) = open("TNN_B1", TnnConfigurations.busType)
        val map = mapOf(shapes)
        val view = FragmentGarlaLioShapesBinding.bind(shapes.requireView())
        waitUntil { map.polylines.isNotEmpty() && view.recyclerView.childCount > 0 }
        assertEquals("1 Viru - Pirita Pirita", "${view.firstText.text} ${view.materialText.text} ${view.secondText.text}")
        val there = listOf("Viru", "Kaubamaja", "Kadriorg", "Maarjamäe", "Pirita")
        assertEquals(there, rows(view))
        val stops = map.markers.filter { it.tag is UnivUiStop }
        assertEquals(there, stops.map { it.stop })
        // The single line runs exactly through the stop positions, in stop order.
        assertEquals(stops.map { it.position }, map.polylines.single().points)
        assertEquals(3, map.markers.count { it.tag == null })

        view.secondButton.performClick()
        waitUntil { view.secondText.text == "Viru" }
        waitUntil { rows(view) == there.reversed() }
        assertEquals(there.reversed(), map.markers.filter { it.tag is UnivUiStop }.map { it.stop })
        assertEquals(1, map.polylines.size)

        // Index 1 of the reversed list is Maarjamäe; its row opens that marker's info window and
        // centres the camera on it.
        view.recyclerView.getChildAt(1).performClick()
        val maarjamae = map.markers.single { it.tag is UnivUiStop && it.stop == "Maarjamäe" }
        assertTrue(maarjamae.isInfoWindowShown)
        assertEquals(maarjamae.position, map.cameraPosition.target)

        map.clickInfoWindow(maarjamae)
        var header: FragmentSollaViaTimesBinding? = null
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ShowStopRouteTimesTag")?.view?.let { header = FragmentSollaViaTimesBinding.bind(it) } != null }
        assertEquals("Maarjamäe 118", "${header!!.secondText.text} ${header!!.firstText.text}")
    }

    @Test
    fun headingArrowsFollowEvery600MetresAndShowCloserInThanStops() {
        val (_, shapes) = open("TNN_T4", TnnConfigurations.tramType)
        val map = mapOf(shapes)
        waitUntil { map.polylines.isNotEmpty() }
        val points = map.polylines.single().points
        // Midpoint of leg i, from point i-1 to point i, as the plain average of both coordinates.
        fun mid(i: Int) = LatLng((points[i - 1].latitude + points[i].latitude) / 2, (points[i - 1].longitude + points[i].longitude) / 2)
        // Legs of 1.46 km, 570 m (short of 600: carried on), 810 m, 770 m and 2.1 km.
        val arrows = map.markers.filter { it.tag == null }
        // Legs 1 to 5 run 1460, 570, 810, 770 and 2100 m; leg 2 alone is under 600 m and gets no
        // arrow, and every other leg gets exactly one at its midpoint, the 2.1 km leg too.
        assertEquals(listOf(mid(1), mid(3), mid(4), mid(5)), arrows.map { it.position })

        val stops = map.markers.filter { it.tag != null }
        for ((zoom, stopsShown, arrowsShown) in listOf(Triple(12f, false, false), Triple(13f, true, false), Triple(13.5f, true, true))) {
            map.moveCamera(CameraUpdateFactory.zoomTo(zoom))
            // With a condition already true, waitUntil just idles the main looper once, letting
            // the zoom change reach the markers.
            waitUntil { true }
            // Comparing sets means all stops, and all arrows, share one visibility: none at zoom
            // 12, stops only at 13, both at 13.5.
            assertEquals(setOf(stopsShown), stops.map { it.isVisible }.toSet())
            assertEquals(setOf(arrowsShown), arrows.map { it.isVisible }.toSet())
        }
    }
}
