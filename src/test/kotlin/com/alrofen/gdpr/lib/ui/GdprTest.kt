/*
 * Tests of the consent notice and the consent settings, checked against Firestore documents keyed
 * by the Firebase user id. Consent lives in "gdprCollection" under the keys ssnd, tpc and d. A
 * withdrawn user gets a document in "gdprDeletedUserCollection". Most tests sign out first, so the
 * start runs with a new signed-in user whose uid keys a fresh document. The last test calls the
 * GdprProvider named "GDPR_REMOTE_PROVIDER" directly, inside runBlocking, for its suspend calls.
 */
package com.alrofen.gdpr.lib.ui

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.alrofen.gdpr.databinding.ActivityGdprSettings2Binding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torravel.tallinnbusstrolltramm.R
import gdpr.GdprProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest

class GdprTest : AppTest() {

    private val db get() = FirebaseFirestore.getInstance()

    /**
     * Reads the task's result at once, so it relies on the task having completed. The map is null
     * when the document does not exist.
     */
    private fun consentOf(uid: String) = db.collection("gdprCollection").document(uid).get().result.data

    /**
     * Waits for the newest dialog to be showing before pressing its positive button, because the
     * withdrawal flow shows one confirmation after another.
     */
    private fun confirmLatestDialog() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun acceptingTheNoticeAtStartStoresConsent() {
        FirebaseAuth.getInstance().signOut()
        startToMain()

        val consent = consentOf(FirebaseAuth.getInstance().currentUser!!.uid)!!
        // Accepting at start stores ssnd as false and tpc as true, together with a d entry.
        assertEquals(false, consent["ssnd"])
        assertEquals(true, consent["tpc"])
        assertNotNull(consent["d"])
    }

    @Test
    fun settingsStoreThirdPartyConsentAndWithdrawingAppConsentDeletesTheUser() {
        FirebaseAuth.getInstance().signOut()
        val main = startToMain()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Selecting the admin tab shows the drawer, whose menu leads to the settings screen.
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tab_admin
        waitUntil { main.findViewById<NavigationView>(R.id.nav_view)?.isShown == true }
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_terms_privacy, 0)
        val settings = followStarted(main)
        val screen = ActivityGdprSettings2Binding.bind(settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The settings screen shows the uid once it has loaded. checkBox2 mirrors third-party
        // consent, which starts as true after acceptance.
        waitUntil { screen.textView8.text.toString() == uid }
        assertTrue(screen.checkBox2.isChecked)

        screen.checkBox2.performClick()
        // Unchecking third-party consent writes tpc as false to the user's document.
        waitUntil { consentOf(uid)!!["tpc"] == false }

        screen.button2.performClick()
        // Peeking only waits without taking the intent. nextStartedActivity then takes it, so the
        // next wait sees only the intent from the following button.
        waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
        assertTrue(shadowOf(settings).nextStartedActivity.dataString!!.endsWith("Transit_Terms_Of_Use.html"))
        screen.button1.performClick()
        waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
        assertTrue(shadowOf(settings).nextStartedActivity.dataString!!.endsWith("Transit_Privacy_Policy.html"))

        // Withdrawing app consent asks twice. The test then expects cleared user data, a
        // deleted-user record and no signed-in user.
        screen.checkBox.performClick()
        confirmLatestDialog()
        confirmLatestDialog()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        waitUntil { shadowOf(activityManager).isApplicationUserDataCleared }
        assertNotNull(db.collection("gdprDeletedUserCollection").document(uid).get().result.data)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun noticeIsAskedUntilTheUserHasSeenIt() = runBlocking {
        startApp()
        val gdpr = GlobalContext.get().get<GdprProvider>(named("GDPR_REMOTE_PROVIDER"))

        // Cases: with no document, the notice is asked. Direct acceptance or a saved "seen" stops
        // it. A document holding ssnd true asks again. Third-party consent reads false when no
        // document exists.
        assertTrue(gdpr.shouldShowGdprNotice("never-asked"))
        gdpr.saveGdprNoticeDirectAcceptation("accepted")
        assertFalse(gdpr.shouldShowGdprNotice("accepted"))
        gdpr.saveGdprNoticeSeen("configured")
        assertFalse(gdpr.shouldShowGdprNotice("configured"))
        db.collection("gdprCollection").document("asked-again").set(mapOf("ssnd" to true))
        assertTrue(gdpr.shouldShowGdprNotice("asked-again"))
        assertFalse(gdpr.retrieveUserThirdPartyConsent("never-asked"))
    }
}
