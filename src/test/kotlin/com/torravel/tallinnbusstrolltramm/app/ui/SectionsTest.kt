/*
 * Tests of the section screens: their bottom bars, the route list, stop favourites, the
 * all-favourites screen and the retry state. Helpers wait for a fragment of one class to be the
 * only visible one, read RecyclerView rows once a set count are laid out, and pick a stop through
 * the search field. Favourites are checked both on screen and in Firestore, under favCollection,
 * the user's uid and favSubCollection. Stored keys join the agency-and-id with the second
 * favourite value, so UnivFavorite("TNN_104", 0) is stored as "TNN_104_0". Dialog helpers track
 * the latest dialog by identity to tell a new sheet or confirmation from the previous one.
 */
package com.torravel.tallinnbusstrolltramm.app.ui

import android.app.Dialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.routes.list.RouteListFragment
import app.transit.data.FavoritesRepository
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R as MaterialDialogsR
import com.afollestad.materialdialogs.WhichButton
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torravel.tallinnbusstrolltramm.app.ui.main.MainActivity
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.univ.databinding.BottomSheetFragmentEditOrDeleteBinding
import com.torravel.univ.databinding.FragmentAllFavsBinding
import com.torravel.univ.databinding.FragmentRouteListBinding
import com.torravel.univ.databinding.FragmentSollaViaTimesBinding
import com.torravel.univ.databinding.FragmentStopFavoritesListBinding
import com.torravel.univ.databinding.ViewHolderRouteBinding
import com.torravel.univ.databinding.ViewHolderUnivUiStopFavoriteBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import com.torravel.univ.lib.ui.allfavs.AllFavsActivity
import com.torravel.univ.R as UnivR
import evrotix.EvroTixFragment
import favorites.StopFavoritesFragment as AllFavsFragment
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import quaderel.GarlaLioShapesFragment
import sollavia.SollaViaTimesFragment
import testing.AppTest
import ui.evrotix.EvroTixWithTripShapesFragment
import ui.stopfavorites.StopFavoritesFragment

class SectionsTest : AppTest() {

    private fun openSection(main: MainActivity, button: Int): AppCompatActivity {
        main.findViewById<View>(button).performClick()
        // The section button starts a new activity; followStarted returns it for the checks that
        // follow.
        return followStarted(main) as AppCompatActivity
    }

    /** Waits until the screen shows a fragment of [type] alone. */
    private fun shown(activity: AppCompatActivity, type: KClass<out Fragment>): Fragment {
        var fragments = listOf<Fragment>()
        // Compares the classes of all visible fragments to a one-element list, so a second visible
        // fragment also keeps the wait going. The last filtered list is kept and its only element
        // returned.
        waitUntil { fragments = activity.supportFragmentManager.fragments.filter { it.isVisible }; fragments.map { it::class } == listOf(type) }
        return fragments[0]
    }

    private fun rows(list: RecyclerView, count: Int, text: (View) -> CharSequence): List<String> {
        // childCount counts the laid-out child views, not the adapter's items, so count must match
        // what is on screen.
        waitUntil { list.childCount == count }
        return (0 until list.childCount).map { text(list.getChildAt(it)).toString() }
    }

    /** Types [text] into a search field and picks its one suggestion. */
    private fun pick(search: AutoCompleteTextView, text: String) {
        // The field needs focus before typing and showing its list have effect.
        search.requestFocus()
        var typedInto: Any? = null
        waitUntil {
            // The stops arrive (and are renewed) as a new adapter: type again into each new one.
            val adapter = search.adapter
            if (adapter != null && adapter !== typedInto) typedInto = adapter.also { search.setText(text) }
            // Done only when the newest adapter offers exactly one suggestion containing the text.
            // More matches, or none, keep the wait going.
            adapter != null && adapter.count == 1 && adapter.getItem(0).toString().contains(text)
        }
        // Robolectric's windows never get window focus, which the field waits for to open its list.
        search.showDropDown()
        waitUntil { true }
        search.listSelection = 0
        waitUntil { true }
        search.performCompletion()
    }

    /** Starts as a new anonymous user, whose favourites no other test touched. */
    private fun startAsNewUser(): MainActivity {
        FirebaseAuth.getInstance().signOut()
        return startToMain()
    }

    /**
     * A getter, so the path follows the current user after each sign-out and start.
     */
    private val favourites get() = FirebaseFirestore.getInstance().collection("favCollection")
        .document(FirebaseAuth.getInstance().currentUser!!.uid).collection("favSubCollection")

    /**
     * Null when no document exists, which the delete checks rely on.
     */
    private fun stored(key: String) = favourites.document(key).get().result.data

    /** The dialog shown after [old], once it shows. */
    private fun <T : Dialog> nextDialog(old: Dialog?): T {
        var dialog: Dialog? = null
        // Compares by identity, so a previous dialog still reported as the latest is not taken for
        // the new one.
        waitUntil { dialog = ShadowDialog.getLatestDialog(); dialog !== old && dialog!!.isShowing }
        @Suppress("UNCHECKED_CAST")
        return dialog as T
    }

    /** Long-presses a favourite row and taps the sheet's edit or delete row. */
    private fun sheetRow(row: View, pick: (BottomSheetFragmentEditOrDeleteBinding) -> View): MaterialDialog {
        // Records the current latest dialog before the long press, so the sheet it opens can be
        // told apart.
        val old = ShadowDialog.getLatestDialog()
        row.performLongClick()
        val sheet = nextDialog<MaterialDialog>(old)
        pick(BottomSheetFragmentEditOrDeleteBinding.bind(sheet.getCustomView())).performClick()
        // The edit or delete row opens a further dialog, the rename form or the delete
        // confirmation, which is returned for the caller to act on.
        return nextDialog(sheet)
    }

    private fun rename(dialog: MaterialDialog, name: String) {
        // Sets the name in the rename form's field and confirms with the positive button.
        dialog.getCustomView().findViewById<TextInputEditText>(UnivR.id.favorite_name_et).setText(name)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun sectionBottomBarSwitchesFavouritesMapAndRoutes() {
        val main = startToMain()
        // Each section's map tab shows its own fragment class; the tram section uses the variant
        // with trip shapes.
        val maps = listOf(R.id.tnnBusBt to EvroTixFragment::class, R.id.tnnTrammBt to EvroTixWithTripShapesFragment::class,
            R.id.tnnTrollBt to EvroTixFragment::class, R.id.tnnRailBt to EvroTixFragment::class)
        for ((button, map) in maps) {
            val section = openSection(main, button)
            val bar = section.findViewById<BottomNavigationView>(R.id.bottomBar)
            // Favourites are the fragment a section opens on.
            shown(section, StopFavoritesFragment::class)

            bar.selectedItemId = R.id.tab_bus_stops_map
            shown(section, map)
            // The map tab hides the action bar, and the lines tab shows it again with its title.
            assertFalse(section.supportActionBar!!.isShowing)

            bar.selectedItemId = R.id.tab_bus_lines
            shown(section, RouteListFragment::class)
            assertEquals(section.getString(R.string.shared_tab_lines), section.supportActionBar!!.title)
            assertTrue(section.supportActionBar!!.isShowing)
        }
    }

    @Test
    fun routeListSortsRoutesAndSearchOrRowOpensTripShapes() {
        val section = openSection(startToMain(), R.id.tnnBusBt)
        section.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tab_bus_lines
        val view = FragmentRouteListBinding.bind(shown(section, RouteListFragment::class).requireView())
        val list = view.recyclerView
        // Routes are ordered by number, 1, 5, 17; plain text order would give 1, 17, 5.
        assertEquals(listOf("1", "5", "17"), rows(list, 3) { ViewHolderRouteBinding.bind(it).nameView.text })

        view.floatingButton.performClick()
        pick(view.autoCompleteText, "17")
        // Picking "17" in the search starts the trip screen with route id TNN_B17. Only the intent
        // is read here; the started screen is not followed.
        assertEquals("TNN_B17", shadowOf(section).nextStartedActivity.getStringExtra("route_id"))

        // Row 1 is route "5", so the shapes screen it opens must carry TNN_B5.
        list.getChildAt(1).performClick()
        val shapes = followStarted(section) as DefaultSecondLevelActivity
        shown(shapes, GarlaLioShapesFragment::class)
        assertEquals("TNN_B5", shapes.intent.getStringExtra("route_id"))
    }

    @Test
    fun stopFavouritesFromSearchAndTimesThenHelpRenameDelete() {
        val section = openSection(startAsNewUser(), R.id.tnnBusBt)
        val view = FragmentStopFavoritesListBinding.bind(shown(section, StopFavoritesFragment::class).requireView())
        val list = view.recyclerView
        // Adds Viru and then Kristiine, with count holding the number of rows expected before each
        // pick: 0, then 1.
        for ((count, stop) in listOf("Viru", "Kristiine").withIndex()) {
            // Each change of the favourites renews the search field's stops.
            waitUntil { list.childCount == count }
            pick(view.autoCompleteText, stop)
            val times = followStarted(section) as AppCompatActivity
            // The first button of the times screen is the favourite star.
            val star = FragmentSollaViaTimesBinding.bind(shown(times, SollaViaTimesFragment::class).requireView()).firstButton
            // The empty-heart icon shows the stop is not yet a favourite, so the click below adds
            // it and does not remove it.
            waitUntil { star.isShown && shadowOf(star.drawable).createdFromResId == UnivR.drawable.ic_favorite_border }
            star.performClick()
        }
        // Viru is stored under TNN_101_3 with its agency, the second value, its stop id, and no
        // name yet.
        assertEquals(mapOf("a" to "TNN", "t" to 3, "i" to "101", "n" to null), stored("TNN_101_3"))
        // Rows are listed as Kristiine, then Viru.
        assertEquals(listOf("Kristiine", "Viru"), rows(list, 2) { ViewHolderUnivUiStopFavoriteBinding.bind(it).durationText.text })
        assertEquals(listOf("5", "17"), ViewHolderUnivUiStopFavoriteBinding.bind(list.getChildAt(0)).chipGroup.children.map { (it as Chip).text }.toList())
        // With favourites present, neither the first nor the second of the two alternative layouts
        // is shown.
        assertFalse(view.firstLayout.isShown || view.secondLayout.isShown)

        view.floatingButton.performClick()
        // The floating button opens the help dialog, taken as the first new dialog after none.
        val help = nextDialog<AlertDialog>(null)
        assertEquals(section.getString(UnivR.string.univ_favorites_help_title), help.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        help.dismiss()

        rename(sheetRow(list.getChildAt(0)) { it.editRow }, "Home")
        // Row 0 is Kristiine, stored under TNN_110_3, so its document must take the new name.
        waitUntil { stored("TNN_110_3")!!["n"] == "Home" }
        // The row shows the name with a trailing space.
        waitUntil { ViewHolderUnivUiStopFavoriteBinding.bind(list.getChildAt(0)).nameText.text == "Home " }

        sheetRow(list.getChildAt(1)) { it.deleteRow }.getActionButton(WhichButton.POSITIVE).performClick()
        // Deleting Viru leaves one favourite, and with it the second layout shows and the floating
        // button hides.
        waitUntil { stored("TNN_101_3") == null && view.secondLayout.isShown }
        assertFalse(view.floatingButton.isShown)

        sheetRow(list.getChildAt(0)) { it.deleteRow }.getActionButton(WhichButton.POSITIVE).performClick()
        // Deleting the last favourite brings up the first layout.
        waitUntil { stored("TNN_110_3") == null && view.firstLayout.isShown }
    }

    @Test
    fun allFavouritesListsEverySectionAndSheetRenamesOrDeletes() {
        val main = startAsNewUser()
        val favorites = GlobalContext.get().get<FavoritesRepository>()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val added = listOf(UnivFavorite(UnivAgencyAndId("TNN_101"), 3, null), UnivFavorite(UnivAgencyAndId("TNN_104"), 0, null),
            UnivFavorite(UnivAgencyAndId("TNN_202"), 2, null))
        added.forEach { favorites.addFavorite(uid, it) }
        main.findViewById<View>(R.id.allFavsBt).performClick()
        val allFavs = followStarted(main) as AppCompatActivity
        val list = FragmentAllFavsBinding.bind(shown(allFavs, AllFavsFragment::class).requireView()).recyclerView
        // Uses the adapter's item count as the expected number of rows, so reading waits until
        // every item is laid out.
        val names = { rows(list, list.adapter!!.itemCount) { ViewHolderUnivUiStopFavoriteBinding.bind(it).durationText.text } }
        waitUntil { list.childCount == 3 }
        // Rows are listed as Kopli, Nõmme, Viru.
        assertEquals(listOf("Kopli", "Nõmme", "Viru"), names())

        rename(sheetRow(list.getChildAt(0)) { it.editRow }, "Work")
        // Row 0 is Kopli (TNN_104_0). Once it is renamed, the expected order moves it to the end.
        waitUntil { stored("TNN_104_0")!!["n"] == "Work" && names() == listOf("Nõmme", "Viru", "Kopli") }

        // Row 1 is now Viru, TNN_101_3, whose delete confirmation carries the delete-favourite
        // title.
        val confirm = sheetRow(list.getChildAt(1)) { it.deleteRow }
        assertEquals(allFavs.getString(UnivR.string.delete_favorite_title), confirm.findViewById<TextView>(MaterialDialogsR.id.md_text_title).text)
        confirm.getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { stored("TNN_101_3") == null && names() == listOf("Nõmme", "Kopli") }

        // Recreated, as after a rotation, the screen keeps its one list.
        shown(Robolectric.buildActivity(AllFavsActivity::class.java).setup().recreate().get(), AllFavsFragment::class)
    }

    @Test
    fun listsOfferRetryWhileServerIsDownAndLoadOnRetry() {
        val main = startToMain()
        // Port 1 on the loopback address does not answer, so every list load during this block
        // fails.
        System.setProperty("transit.backend.url", "http://127.0.0.1:1")
        val section = openSection(main, R.id.tnnBusBt)
        val bar = section.findViewById<BottomNavigationView>(R.id.bottomBar)
        // The backend address is restored in finally even if a wait fails, so later loads here and
        // other tests reach the test server again.
        val routes = try {
            val favourites = SharedRetryBinding.bind(shown(section, StopFavoritesFragment::class).requireView())
            waitUntil { favourites.retryButton.isShown }
            bar.selectedItemId = R.id.tab_bus_lines
            FragmentRouteListBinding.bind(shown(section, RouteListFragment::class).requireView())
        } finally {
            System.setProperty("transit.backend.url", server.baseUrl())
        }
        // The retry views are part of the route list's own layout, so its root is bound as a retry
        // layout.
        val retry = SharedRetryBinding.bind(routes.root)
        waitUntil { retry.retryButton.isShown }
        // While the retry button shows, neither the progress indicator nor the search button is
        // shown.
        assertFalse(routes.progressIndicator.isShown || routes.floatingButton.isShown)

        // The address was restored before this click, so the retry loads the three routes and the
        // retry button hides.
        retry.retryButton.performClick()
        assertEquals(listOf("1", "5", "17"), rows(routes.recyclerView, 3) { ViewHolderRouteBinding.bind(it).nameView.text })
        assertFalse(retry.retryButton.isShown)
        assertTrue(routes.floatingButton.isShown)
    }
}
