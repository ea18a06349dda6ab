/*
 * Checks when leaving the weather screen with back asks for a rating, as RatingPreferences records
 * it. leave presses back, waits for the dialog, answers it with the given button and waits for the
 * activity to finish.
 */
package ui.common

import android.app.Activity
import android.content.Intent
import android.view.View
import app.dependencies.RatingPreferences
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.weathersubmodule.lib.ui.WeatherHolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest

class RatingPromptTest : AppTest() {

    /** Leaves [weather] with back and gives [answer] to the rating prompt. */
    private fun leave(weather: Activity, answer: WhichButton) {
        weather.onBackPressed()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(answer).performClick()
        waitUntil { weather.isFinishing }
    }

    @Test
    fun leavingTheWeatherScreenAsksForARatingUntilAnswered() {
        val main = startToMain()
        val ratings = RatingPreferences(app)
        main.findViewById<View>(R.id.weatherMiniWidgetCl).performClick()

        // A negative answer leaves the prompt due.
        leave(followStarted(main), WhichButton.NEGATIVE)
        assertTrue(ratings.shouldAskForRating())

        // A neutral answer stops it: the next weather screen finishes on back without a dialog.
        leave(launch(Intent(app, WeatherHolderActivity::class.java)), WhichButton.NEUTRAL)
        assertFalse(ratings.shouldAskForRating())
        val unasked = launch(Intent(app, WeatherHolderActivity::class.java))
        unasked.onBackPressed()
        assertTrue(unasked.isFinishing)

        // commit writes at once, so the next launch sees the prompt reset.
        app.getSharedPreferences("ASK_RATING_PREFS_FILE", 0).edit().clear().commit()
        val rated = launch(Intent(app, WeatherHolderActivity::class.java))
        leave(rated, WhichButton.POSITIVE)
        // A positive answer opens the store page of the app's own package.
        assertEquals("market://details?id=${app.packageName}", shadowOf(rated).nextStartedActivity.dataString)
        assertFalse(ratings.shouldAskForRating())
    }
}
