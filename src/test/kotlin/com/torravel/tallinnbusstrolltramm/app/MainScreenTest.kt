/*
 * End-to-end tests of the main screen's bottom tabs, home buttons, account header, drawer, support
 * screen and share tab. Each test starts at the main screen through the shared base and drives
 * views by id. Extension helpers hold the common steps: switching tabs, finding the one visible
 * fragment, reading text, and signing in through the account picker dialog. Tests that need a
 * fresh user sign out before starting. Restarts within a test call stopKoin first, so the next
 * start can set up the dependency graph again.
 */
package com.torravel.tallinnbusstrolltramm.app

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.AccountFragment
import app.account.HomeFragment
import app.transit.data.FavoritesRepository
import com.alrofen.gdpr.lib.ui.GdprSettingsActivity2
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.app.ui.DataSourcesActivity
import com.torravel.tallinnbusstrolltramm.app.ui.SupportActivity
import com.torravel.tallinnbusstrolltramm.app.ui.main.MainActivity
import com.torravel.tallinnbusstrolltramm.app.ui.tnnbus.TnnBusSectionActivity
import com.torravel.tallinnbusstrolltramm.app.ui.tnnrail.TnnRailSectionActivity
import com.torravel.tallinnbusstrolltramm.app.ui.tnntram.TnnTramSectionActivity
import com.torravel.tallinnbusstrolltramm.app.ui.tnntrolley.TnnTrolleySectionActivity
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.lib.ui.allfavs.AllFavsActivity
import com.torravel.weathersubmodule.lib.ui.WeatherHolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import purchases.ui.PurchasesWithSyncFragment
import share.ShareFragment
import testing.AppTest

class MainScreenTest : AppTest() {

    private fun MainActivity.selectTab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = id
        // Waits until some fragment is both visible and actually shown, since setting
        // selectedItemId alone does not guarantee that the new tab is on screen.
        waitUntil { supportFragmentManager.fragments.any { it.isVisible && it.view?.isShown == true } }
    }

    /**
     * single throws unless exactly one fragment is visible, so two tabs showing at once also fails
     * here.
     */
    private fun MainActivity.shownTab() = supportFragmentManager.fragments.single { it.isVisible }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Signs in with the account at [index] of the sign-in screen's picker, or cancels it. */
    private fun MainActivity.signIn(index: Int?) {
        selectTab(R.id.tab_admin)
        findViewById<View>(R.id.signInBt).performClick()
        // The sign-in button starts another activity; following it brings up the account picker as
        // the latest dialog.
        followStarted()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // A null index cancels the picker, which gives the failed sign-in path. Otherwise the row
        // at index is clicked as if touched.
        if (index == null) picker.cancel() else picker.listView.performItemClick(null, index, 0)
        // Sign-in is finished once the linking progress bar is hidden, whether linking succeeded
        // or not.
        waitUntil { !findViewById<View>(R.id.linkingProgressPb).isShown }
    }

    /**
     * A chooser intent carries the intent that was chosen in EXTRA_INTENT; the helper unwraps it
     * and fails on null.
     */
    private fun Intent.chosen() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    @Test
    fun tabsSwitchFragmentsAndKeepTheirState() {
        val main = startToMain()
        val home = main.shownTab()
        val homeView = home.requireView()

        // Visits every tab and ends on home again, so the checks below can compare against the
        // first home fragment.
        for ((tab, type) in listOf(R.id.tab_admin to AccountFragment::class, R.id.tab_premium to PurchasesWithSyncFragment::class,
            R.id.tab_share to ShareFragment::class, R.id.tab_home to HomeFragment::class)) {
            main.selectTab(tab)
            assertTrue(type.isInstance(main.shownTab()))
        }

        // The same fragment and the same view object mean home was kept, not rebuilt, while other
        // tabs were shown.
        assertSame(home, main.shownTab())
        assertSame(homeView, home.view)
        // Back on the home tab does not finish the main screen.
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun homeOpensSectionsFavouritesAndWeatherWithTheForecast() {
        val main = startToMain()

        // Each home button must start the activity paired with it; followStarted returns that
        // activity.
        for ((button, screen) in listOf(R.id.tnnTrammBt to TnnTramSectionActivity::class, R.id.tnnTrollBt to TnnTrolleySectionActivity::class,
            R.id.tnnBusBt to TnnBusSectionActivity::class, R.id.tnnRailBt to TnnRailSectionActivity::class, R.id.allFavsBt to AllFavsActivity::class)) {
            main.findViewById<View>(button).performClick()
            assertTrue(screen.isInstance(followStarted(main)))
        }
        // "-°" is the widget's text before the forecast arrives, so waiting for it to change means
        // the weather has loaded.
        waitUntil { main.text(R.id.current_widget_text_view) != "-°" }
        // Strips the degree sign and parses, for example "7°" to 7 and "-2°" to -2, then checks
        // that the minimum does not exceed the maximum.
        val (max, min) = listOf(R.id.temp_max_widget_text_view, R.id.temp_min_widget_text_view).map { main.text(it).removeSuffix("°").toInt() }
        assertTrue(min <= max)
        main.findViewById<View>(R.id.weatherMiniWidgetCl).performClick()
        assertTrue(followStarted(main) is WeatherHolderActivity)
    }

    @Test
    fun signInLinksTheAnonymousUserAndTheDrawerOpensItsScreens() {
        FirebaseAuth.getInstance().signOut()
        shadowOf(AccountManager.get(app)).addAccount(Account("ann.tamm@example.com", "com.google"))
        val main = startToMain()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid

        // Picks the only account added above.
        main.signIn(0)

        // The header shows the email's part before "@" as the name, and the full email.
        assertEquals("ann.tamm" to "ann.tamm@example.com", main.text(R.id.userDisplayNameTv) to main.text(R.id.userEmailTv))
        assertFalse(main.findViewById<View>(R.id.signInBt).isShown)
        // Linking the Google account to the anonymous user keeps the same uid.
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        for ((item, screen) in listOf(R.id.nav_email to SupportActivity::class, R.id.nav_terms_privacy to GdprSettingsActivity2::class,
            R.id.nav_oss_licenses to OssLicensesMenuActivity::class, R.id.nav_data_sources to DataSourcesActivity::class)) {
            // Each drawer row must start its own screen.
            drawer.performIdentifierAction(item, 0)
            assertTrue(screen.isInstance(followStarted(main)))
        }
        main.findViewById<View>(R.id.logoIv).performClick()
        // The logo opens a web page, which is recognised by the host of the started intent's data.
        waitUntil { shadowOf(main).nextStartedActivity?.data?.host == "www.appmaker.example" }
        drawer.performIdentifierAction(R.id.nav_share_app, 0)
        // The share row switches to the share tab instead of starting an activity.
        waitUntil { main.shownTab() is ShareFragment }
    }

    @Test
    fun headerFollowsCancelledSignInRestartAndAccountLinkedElsewhere() {
        FirebaseAuth.getInstance().signOut()
        shadowOf(AccountManager.get(app)).addAccount(Account("bo@example.com", "com.google"))
        var main = startToMain()
        main.signIn(null)
        // A cancelled picker shows the sign-in failure toast and leaves the sign-in button on
        // screen.
        assertEquals(app.getString(R.string.shared_it_has_not_been_possible_to_sign_in), ShadowToast.getTextOfLatestToast())
        assertTrue(main.findViewById<View>(R.id.signInBt).isShown)
        main.signIn(0)
        // The uid that now owns the linked account, used below to check the sign-in under another
        // user.
        val owner = FirebaseAuth.getInstance().currentUser!!.uid

        // A signed-in user sees the signed-in header on the next start.
        stopKoin()
        main = startToMain()
        main.selectTab(R.id.tab_admin)
        assertEquals("bo@example.com", main.text(R.id.userEmailTv))

        // On a new anonymous user, the account already linked to another user signs in as that user.
        FirebaseAuth.getInstance().signOut()
        stopKoin()
        main = startToMain()
        // Signing out and restarting gives a new anonymous user, distinct from the owner.
        assertFalse(FirebaseAuth.getInstance().currentUser!!.uid == owner)
        main.signIn(0)
        assertEquals("bo@example.com", main.text(R.id.userEmailTv))
        // Because the account is already linked to the owner, signing in switches to the owner's
        // uid rather than linking to the new user.
        assertEquals(owner, FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun supportSendsTheReportByEmailOrWhatsAppAndChipsOpenSites() {
        val main = startToMain()
        main.selectTab(R.id.tab_admin)
        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        drawer.performIdentifierAction(R.id.nav_email, 0)
        var support = followStarted(main)
        // With WhatsApp not installed, only the email card is shown.
        assertTrue(support.findViewById<View>(R.id.supportEmailCv).isShown)
        assertFalse(support.findViewById<View>(R.id.supportWhatsappCv).isShown)
        support.findViewById<View>(R.id.emailFab).performClick()
        val email = shadowOf(support).nextStartedActivity.chosen()
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The mailto data is percent-encoded, so it is decoded before matching the address, the
        // subject and the report line ending in "\r\n".
        assertTrue(Uri.decode(email.dataString).startsWith("mailto:support@transit-app.example?subject="))
        assertTrue(Uri.decode(email.dataString).contains("App Package Name= ${app.packageName}\r\n"))

        // Installing the package makes the next support screen offer WhatsApp.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        drawer.performIdentifierAction(R.id.nav_email, 0)
        support = followStarted(main)
        assertTrue(support.findViewById<View>(R.id.supportWhatsappCv).isShown)
        support.findViewById<View>(R.id.whatsappFab).performClick()
        val whatsApp = shadowOf(support).nextStartedActivity.data.toString()
        assertTrue(whatsApp.startsWith("https://wa.me/"))
        // The WhatsApp link stays encoded: "%20" is a space and "%0A" a newline, so the report
        // line ends in a bare newline here, not "\r\n".
        assertTrue(whatsApp.contains("App%20Package%20Name=%20${app.packageName}%20%0A"))
        // Clicks the chips in order and collects the host each one opens, so the expected list
        // also fixes their order.
        val sites = listOf(R.id.elronChip, R.id.tltChip).map {
            support.findViewById<View>(it).performClick()
            shadowOf(support).nextStartedActivity.data.host
        }
        assertEquals(listOf("elron.ee", "www.tlt.ee"), sites)
    }

    @Test
    fun shareTabSendsTheStoreLinkAndExportsFavourites() {
        val main = startToMain()
        val koin = GlobalContext.get()
        // Adds a favourite through the repository before opening the share tab, so that export has
        // something to send.
        koin.get<FavoritesRepository>().addFavorite(FirebaseAuth.getInstance().currentUser!!.uid,
            UnivFavorite(UnivAgencyAndId("TNN_101"), 3, "Home stop"))
        main.selectTab(R.id.tab_share)

        main.findViewById<View>(R.id.share_fab).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}",
            shadowOf(main).nextStartedActivity.chosen().getStringExtra(Intent.EXTRA_TEXT))
        main.findViewById<View>(R.id.export_fab).performClick()
        var sent: Intent? = null
        // Export starts its intent later, so the wait keeps the first intent that appears in sent.
        waitUntil { shadowOf(main).nextStartedActivity?.also { sent = it } != null }
        // The exported text is the favourite's name.
        assertEquals("Home stop", sent!!.chosen().getStringExtra(Intent.EXTRA_TEXT))
    }
}
