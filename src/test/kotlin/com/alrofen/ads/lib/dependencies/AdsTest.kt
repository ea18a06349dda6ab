/*
 * Robolectric tests of ad pacing and ad placement, run through the real screens. Both tests read
 * the last app-open time through AdsPreferencesStore and use the AppOpenAds instance from Koin.
 * The first test drives the UI from the main screen into a section and then the weather screen,
 * waiting each time for an AdView to fill adsContainer. It then asks for another app-open ad and
 * checks that the stored time did not move. The second test writes times straight into the store
 * to probe the interval check.
 */
package com.alrofen.ads.lib.dependencies

import ads.AppOpenAds
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdView
import com.torravel.tallinnbusstrolltramm.R
import fentenor.FenteNorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class AdsTest : AppTest() {

    /**
     * A getter, so each use builds a new store over app and reads what was last persisted rather
     * than a copy held by the test.
     */
    private val store get() = AdsPreferencesStore(app)

    private fun FenteNorActivity.waitForBanner() = waitUntil { adsContainer.isShown && adsContainer.getChildAt(0) is AdView }

    @Test
    fun freeUserSeesOneAppOpenAdAtStartAndBannersInSectionAndWeatherScreens() {
        val main = startToMain()
        // Waits until an app-open ad has been recorded, that is, until the stored time is above
        // zero, before taking it as the reference.
        waitUntil { store.getLastShownMillis() > 0 }
        val shownAt = store.getLastShownMillis()

        main.findViewById<View>(R.id.tnnBusBt).performClick()
        val section = followStarted(main) as FenteNorActivity
        section.waitForBanner()
        section.finish()
        main.findViewById<View>(R.id.weatherMiniWidgetCl).performClick()
        (followStarted(main) as FenteNorActivity).waitForBanner()

        // Back in the foreground within six hours: no second app-open ad.
        GlobalContext.get().get<AppOpenAds>().showOpenAdIfAvailable()
        // Runs the work posted to the main looper, so any showing or recording triggered by the
        // call above happens before the time is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shownAt, store.getLastShownMillis())
    }

    @Test
    fun appOpenAdWaitsSixHoursAfterTheLastOne() {
        startApp()
        val appOpenAds = GlobalContext.get().get<AppOpenAds>()
        val hour = 3_600_000L

        // Five hours back (5 * 3_600_000 = 18_000_000 ms) is under the gap, and seven hours back
        // is past it. The two values straddle the six hours the test name states.
        store.setLastShownMillis(System.currentTimeMillis() - 5 * hour)
        assertFalse(appOpenAds.hasPeriodBetweenAdsReached())
        store.setLastShownMillis(System.currentTimeMillis() - 7 * hour)
        assertTrue(appOpenAds.hasPeriodBetweenAdsReached())
    }
}
