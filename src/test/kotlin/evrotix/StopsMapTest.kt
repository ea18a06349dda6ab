/*
 * Drives the stops-map tab of the bus and tram sections from the main screen and reads the
 * resulting GoogleMap's markers, polylines and camera. openMap opens a section and waits for the
 * wanted map fragment. Stop markers are told apart from the user's marker by their UnivUiStop tag,
 * and info windows are rendered through the adapter the screen set on the map. The tests cover
 * opening a stop's times from its info window, drawing the tram shapes with zoom-dependent marker
 * visibility, the location permission flow with its dialogs, and loading stops as the camera moves
 * without adding any twice.
 */
package evrotix

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alrofen.transit.shared.R as SharedR
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.univ.databinding.FragmentSollaViaTimesBinding
import com.torravel.univ.databinding.UnivStopInfoWindowBinding
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import ui.evrotix.EvroTixWithTripShapesFragment

class StopsMapTest : AppTest() {

    /** From the main screen: the section's button, then its map tab. */
    private inline fun <reified T : Fragment> openMap(button: Int): Pair<AppCompatActivity, T> {
        val main = startToMain()
        // The section opens as a new activity, so followStarted is needed to get hold of it.
        main.findViewById<View>(button).performClick()
        val section = followStarted(main) as AppCompatActivity
        section.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tab_bus_stops_map
        var screen: T? = null
        // Assigns inside the condition, so the fragment found on the last check is the one
        // returned.
        waitUntil { screen = section.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); screen != null }
        return section to screen!!
    }

    /**
     * Only valid for markers tagged with a UnivUiStop; any other tag makes the cast throw, which
     * is why stopsOn filters first.
     */
    private val Marker.stop get() = (tag as UnivUiStop).stop.name

    /**
     * The user's own marker has no tag and is left out.
     */
    private fun stopsOn(map: GoogleMap) = map.markers.filter { it.tag is UnivUiStop }.map { it.stop }

    /** The view the map shows over a marker: the screen's info window adapter's. */
    private fun infoWindow(map: GoogleMap, marker: Marker): View {
        // The adapter is read from GoogleMap's private infoWindowAdapter field, since the map
        // offers no getter for it.
        val adapter = GoogleMap::class.java.getDeclaredField("infoWindowAdapter").apply { isAccessible = true }.get(map) as GoogleMap.InfoWindowAdapter
        // Same order the map uses: a null custom window means the default frame, filled with
        // getInfoContents.
        return adapter.getInfoWindow(marker) ?: adapter.getInfoContents(marker)!!
    }

    /**
     * Depth-first, so the texts come out in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun busMapShowsStopsInViewWhoseInfoWindowOpensTheirTimes() {
        val (section, screen) = openMap<EvroTixFragment>(R.id.tnnBusBt)
        val map = mapOf(screen)
        waitUntil { map.markers.isNotEmpty() }
        // Only the stops in the first view are loaded, in this order.
        assertEquals(listOf("Viru", "Kaubamaja", "Vabaduse väljak"), stopsOn(map))

        val viru = map.markers.first { it.stop == "Viru" }
        val window = UnivStopInfoWindowBinding.bind(infoWindow(map, viru))
        assertEquals("Viru 101", "${window.titleView.text} ${window.subtitleView.text}")
        assertNotNull(window.imageView.drawable)
        // One chip per route at the stop, with the route's short name and its colour as the chip
        // background.
        assertEquals(listOf("1" to Color.parseColor("#2DBA99")),
            window.chipGroup.children.map { (it as Chip).text.toString() to it.chipBackgroundColor!!.defaultColor }.toList())

        map.clickInfoWindow(viru)
        val times = followStarted(section) as DefaultSecondLevelActivity
        var header: FragmentSollaViaTimesBinding? = null
        // Waits for the times fragment's view by its tag, then binds the header to it.
        waitUntil { times.supportFragmentManager.findFragmentByTag("ShowStopRouteTimesTag")?.view?.let { header = FragmentSollaViaTimesBinding.bind(it) } != null }
        // The header puts the stop name in secondText and its human id in firstText.
        assertEquals("Viru 101", "${header!!.secondText.text} ${header!!.firstText.text}")
    }

    @Test
    fun tramMapDrawsEveryRouteShapeAndShowsItsStopsCloseUp() {
        val (section, screen) = openMap<EvroTixWithTripShapesFragment>(R.id.tnnTrammBt)
        val map = mapOf(screen)
        waitUntil { map.polylines.isNotEmpty() }
        val orange = Color.parseColor("#FB601F")
        val red = Color.parseColor("#D94E12")
        // Four shapes; the order of the colours is checked as well.
        assertEquals(listOf(orange, orange, red, red), map.polylines.map { it.color })
        assertEquals(LatLng(59.461, 24.666), map.polylines[0].points.first())
        assertEquals(LatLng(59.438, 24.793), map.polylines[0].points.last())
        // Fitted to every shape, too far out for stop markers.
        waitUntil { map.cameraPosition.zoom < 12f }
        assertTrue(map.markers.none { it.isVisible })

        map.moveCamera(CameraUpdateFactory.zoomTo(14f))
        // At zoom 14 every stop marker is shown, and the set is compared regardless of order.
        waitUntil { map.markers.all { it.isVisible } }
        assertEquals(setOf("Kopli", "Telliskivi", "Balti jaam", "Viru", "Kadriorg", "Tondi", "Kosmos", "Vabaduse väljak", "Keskturg", "Ülemiste"),
            stopsOn(map).toSet())

        val kopli = map.markers.first { it.stop == "Kopli" }
        assertEquals("Kopli 104", UnivStopInfoWindowBinding.bind(infoWindow(map, kopli)).run { "${titleView.text} ${subtitleView.text}" })
        map.clickInfoWindow(kopli)
        // Clicking an info window hands the stop on as JSON in the "ui_stop_json" extra.
        assertTrue(shadowOf(section).nextStartedActivity.getStringExtra("ui_stop_json")!!.contains("Kopli"))
    }

    @Test
    fun locationButtonAsksPermissionExplainsRefusalsAndShowsTheUser() {
        val (section, screen) = openMap<EvroTixFragment>(R.id.tnnBusBt)
        val map = mapOf(screen)
        val button = screen.requireView().findViewById<View>(R.id.floatingButton)
        // Presses the location button and then answers the permission request the way the system
        // would; it returns the dialog that answer brought up, or null if none did.
        fun press(granted: Boolean, rationale: Boolean = false): MaterialDialog? {
            button.performClick()
            val asked = shadowOf(section).lastRequestedPermission
            // Only fine location is requested.
            assertEquals(listOf(ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
            // Must be set before the answer is delivered, because the screen reads it when it
            // handles the result.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, rationale)
            if (granted) shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
            // Clears earlier dialogs, so getLatestDialog can only return one caused by this
            // answer.
            ShadowDialog.reset()
            // The answer as the system hands it back to the activity.
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) PERMISSION_GRANTED else PERMISSION_DENIED))
            // "@android:requestPermissions:" is the key under which the activity routes permission
            // results.
            shadowOf(section).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer)
            waitUntil { true }
            return ShadowDialog.getLatestDialog() as MaterialDialog?
        }
        // A first refusal without rationale shows the denied text.
        assertTrue(app.getString(SharedR.string.permission_denied_dialog_text) in texts(press(false)!!.view))
        // A refusal where the system would show a rationale shows the rationale text.
        assertTrue(app.getString(SharedR.string.permission_rationale) in texts(press(false, rationale = true)!!.view))
        // A refusal without rationale after one that had it gets the dialog offering to open
        // settings.
        val settings = press(false)!!
        assertTrue(app.getString(SharedR.string.permission_denied_dialog_open_settings_text) in texts(settings.view))
        settings.getActionButton(WhichButton.POSITIVE).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // Settings opens on this app's own details page.
        assertEquals("package:${app.packageName}", opened.dataString)
        assertFalse(map.isMyLocationEnabled)

        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.469; longitude = 24.835; time = System.currentTimeMillis() }
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // The fix is set before permission is granted, so it is already there when location turns
        // on.
        locations.simulateLocation(here)
        assertTrue(press(true) == null)
        assertTrue(map.isMyLocationEnabled)
        // The user's marker is the one marker without a tag.
        waitUntil { map.markers.any { it.tag == null } }
        assertEquals(LatLng(59.469, 24.835), map.markers.single { it.tag == null }.position)
        // The first fix moves the camera onto the user.
        assertEquals(LatLng(59.469, 24.835), map.cameraPosition.target)
        // Stops around the user's position are loaded.
        waitUntil { "Pirita" in stopsOn(map) }

        // Later fixes move the user's marker, not the camera.
        val later = Location(here).apply { latitude = 59.452; longitude = 24.812 }
        // Re-sends the fix on each check until the marker has moved, since updates may arrive
        // later.
        waitUntil { locations.simulateLocation(later); map.markers.single { it.tag == null }.position == LatLng(59.452, 24.812) }
        // The camera stays where the first fix put it.
        assertEquals(LatLng(59.469, 24.835), map.cameraPosition.target)
    }

    @Test
    fun stopsAppearAsTheCameraShowsThemNeverBelowZoom13NorTwice() {
        val (_, screen) = openMap<EvroTixFragment>(R.id.tnnBusBt)
        val map = mapOf(screen)
        waitUntil { map.markers.isNotEmpty() }

        // Zoomed out: the map goes back to 13, where a box twice as wide shows.
        map.moveCamera(CameraUpdateFactory.zoomTo(10f))
        // Zooming out past 13 is pulled back to 13, and zoom gestures stay enabled.
        waitUntil { map.cameraPosition.zoom == 13f }
        assertTrue(map.uiSettings.isZoomGesturesEnabled)
        waitUntil { stopsOn(map).size > 3 }
        // New stops are added after the ones already there; the first three are not replaced.
        assertEquals(listOf("Viru", "Kaubamaja", "Vabaduse väljak", "Kosmos", "Keskturg", "Balti jaam"), stopsOn(map))

        // Elsewhere: that area's stops join; coming back adds none twice.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(59.46, 24.82)))
        waitUntil { "Pirita" in stopsOn(map) }
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(59.44, 24.75)))
        waitUntil { true }
        // Moving back adds nothing: Maarjamäe and Pirita appear once, after the earlier six.
        assertEquals(listOf("Viru", "Kaubamaja", "Vabaduse väljak", "Kosmos", "Keskturg", "Balti jaam", "Maarjamäe", "Pirita"), stopsOn(map))
    }
}
