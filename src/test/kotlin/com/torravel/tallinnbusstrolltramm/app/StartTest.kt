/*
 * A launch test and a broad reach test that act as a finger would on a 360×740 dp screen rendered
 * with native graphics. tap scrolls a view into sight, checks that it has a size and lies inside
 * the root view, and sends a real down and up at its centre. It fails if the view is not pressed.
 * controlsShow walks a screen's view tree and checks every shown, clickable, enabled control. The
 * reach test taps through the consent sheet, each section and its tabs, a route, the favourites,
 * the weather and its map, sign-in, the drawer rows, premium and share. It checks every screen it
 * opens.
 */
package com.torravel.tallinnbusstrolltramm.app

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ScrollingView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.alrofen.gdpr.databinding.BottomSheetGdprNotice2Binding
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.app.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import java.time.Duration

class StartTest : AppTest() {

    @Test
    fun launcherAsksConsentThenOpensMainScreen() {
        val main = startToMain()

        // Passes when the main screen is not finishing, or when it is the root of its task.
        assertTrue(main.isTaskRoot || !main.isFinishing)
    }

    /**
     * Views without a resource entry make getResourceEntryName throw, and then the view's toString
     * is used in failure messages instead.
     */
    private fun View.name() = runCatching { resources.getResourceEntryName(id) }.getOrDefault(toString())

    /** Taps the view as a finger does, at its centre once scrolled into sight: it must have a size, lie on the screen and take the touch. */
    private fun tap(view: View) {
        // Asks the parents to scroll the whole view into sight at once, then idles so the scroll
        // and any relayout apply before positions are read.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("${view.name()} is 0 px", view.width > 0 && view.height > 0)
        // The view must lie wholly inside the root view. For example, a 200×80 view at (40, 600)
        // needs 240 ≤ root width and 680 ≤ root height.
        assertTrue("${view.name()} is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        // Takes the centre in window coordinates, so the same view gives (140, 640).
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sends the touch to the root, as the window would, so overlapping views or an interceptor
        // in between get it first, the same as on a device.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holds the press for 150 ms, and the up event below is timed to match, so the gesture
        // reads as a tap and not a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        // isPressed is only set when this view itself received the down, so this fails when
        // another view takes the touch.
        assertTrue("${view.name()} is not reached by a touch", view.isPressed)
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every control the screen shows has a size, and a part on the screen unless it scrolls there. */
    private fun controlsShow(screen: Activity) {
        // A hidden view and its whole subtree are skipped. Only clickable, enabled views are
        // checked for size and visibility.
        fun check(view: View, scrolls: Boolean) {
            if (!view.isShown) return
            if (view.isClickable && view.isEnabled) {
                assertTrue("${screen.localClassName}: ${view.name()} is 0 px", view.width > 0 && view.height > 0)
                // getGlobalVisibleRect returns false when no part of the view is visible. A view
                // inside a scrolling container is exempt, since it may lie off screen until
                // scrolled.
                assertTrue("${screen.localClassName}: ${view.name()} is off the screen", scrolls || view.getGlobalVisibleRect(Rect()))
            }
            // The scrolling flag is passed down, so everything beneath a scroll view, list or
            // other ScrollingView stays exempt.
            if (view is ViewGroup) view.children.forEach { check(it, scrolls || view is ScrollingView || view is ScrollView || view is AbsListView) }
        }
        check(screen.window.decorView, false)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyScreenWithinThreeTouchesOfTheStartShowsItsControlsAndTakesTouches() {
        FirebaseAuth.getInstance().signOut()
        shadowOf(AccountManager.get(app)).addAccount(Account("ann.tamm@example.com", "com.google"))
        startApp()
        val loading = followStarted() as AppCompatActivity
        // Waits for the consent sheet's fragment, found by the tag "gdprNotice", to have a view
        // before binding and tapping its accept button.
        waitUntil { loading.supportFragmentManager.findFragmentByTag("gdprNotice")?.view != null }
        tap(BottomSheetGdprNotice2Binding.bind(loading.supportFragmentManager.findFragmentByTag("gdprNotice")!!.requireView()).button1)
        // A longer wait than the default for the main screen after consent.
        val main = followStarted(timeoutMs = 20_000) as MainActivity
        controlsShow(main)
        // Taps a view on from, follows the activity it starts, waits until that activity is laid
        // out, and checks its controls.
        fun open(view: View, from: Activity = main): Activity {
            tap(view)
            return followStarted(from).also { waitUntil { it.window.decorView.isLaidOut }; controlsShow(it) }
        }
        // The view of the one visible fragment; it throws if none or several are visible.
        fun AppCompatActivity.shownTab() = supportFragmentManager.fragments.single { it.isVisible }.requireView()

        // Home: each section with its tabs, a route's shapes, all favourites, the weather and its maps.
        for (button in listOf(R.id.tnnBusBt, R.id.tnnTrammBt, R.id.tnnTrollBt, R.id.tnnRailBt)) {
            val section = open(main.findViewById(button)) as AppCompatActivity
            for (tab in listOf(R.id.tab_bus_stops_map, R.id.tab_bus_lines)) {
                tap(section.findViewById(tab))
                // After each tab tap, exactly one fragment must be visible before the screen is
                // checked.
                waitUntil { section.supportFragmentManager.fragments.count { it.isVisible } == 1 }
                controlsShow(section)
            }
            val routes = section.shownTab().findViewById<RecyclerView>(com.torravel.univ.R.id.routesRecyclerView)
            waitUntil { routes.childCount > 0 }
            // The first route row opens a screen started from the section, so followStarted
            // watches the section and not main.
            open(routes.getChildAt(0), section)
        }
        open(main.findViewById(R.id.allFavsBt))
        val weather = open(main.findViewById(R.id.weatherMiniWidgetCl))
        waitUntil { weather.findViewById<View>(com.torravel.weathersubmodule.R.id.map_action_button).isShown }
        open(weather.findViewById(com.torravel.weathersubmodule.R.id.map_action_button), weather)

        // Account: sign in through the picker, then each drawer row.
        tap(main.findViewById(R.id.tab_admin))
        tap(main.findViewById(R.id.signInBt))
        followStarted()
        // Taps the first account row of the picker list, the one added above.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).listView.getChildAt(0))
        waitUntil { main.findViewById<View>(R.id.userEmailTv).isShown }
        controlsShow(main)
        val drawer = main.findViewById<NavigationView>(R.id.nav_view)
        for (item in listOf(R.id.nav_email, R.id.nav_terms_privacy, R.id.nav_oss_licenses, R.id.nav_data_sources)) {
            // Drawer rows are found by their menu title text. The text view's parent is the row
            // that takes the touch, and single fails unless exactly one view matches.
            val rows = ArrayList<View>().also { drawer.findViewsWithText(it, drawer.menu.findItem(item).title, View.FIND_VIEWS_WITH_TEXT) }
            open(rows.single().parent as View)
        }

        // Premium shows its offering; Share sends the app.
        tap(main.findViewById(R.id.tab_premium))
        // The premium tab is ready once its primary button shows; the id comes from the purchases
        // module's resources.
        waitUntil { main.findViewById<View>(com.torravel.purchases.R.id.primary_button)?.isShown == true }
        controlsShow(main)
        tap(main.findViewById(R.id.tab_share))
        tap(main.findViewById(R.id.share_fab))
        assertNotNull(shadowOf(main).nextStartedActivity)
    }
}
