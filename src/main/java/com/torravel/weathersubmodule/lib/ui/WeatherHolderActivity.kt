/*
 * Hosts the weather forecast fragment and hands back navigation and the rating dialog to a
 * presenter injected with this activity as its view. The presenter reaches the activity through
 * navigateBack, showDialog and closeDialog, which act on the rating prompt set up in onCreate.
 * Notification launches are logged to analytics both on creation and on redelivery to a running
 * instance. When it finishes as its task's last activity, it starts the package's MAIN activity.
 */
package com.torravel.weathersubmodule.lib.ui

import app.log.Analytics
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alrofen.transit.shared.mvp.presenter.AppRatingCallbacks
import com.alrofen.transit.shared.mvp.presenter.AppRatingPresenter
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import app.weather.forecast.WeatherFragment
import holder.WeatherHolderPresenter
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.common.RatingPrompt
import com.torravel.weathersubmodule.R
import fentenor.FenteNorActivity
import com.torravel.weathersubmodule.R as TransitionsR

class WeatherHolderActivity : FenteNorActivity(),
    WeatherHolderPresenter.View, AppRatingPresenter.AppRatingView  {


    private val rateDialogHelper = RatingPrompt()

    /**
     * Koin resolves the presenter lazily on first access and passes this activity as its
     * parameter.
     */
    val holderPresenter: WeatherHolderPresenter by inject {
        parametersOf(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_holder)

        // After recreation the FragmentManager restores the fragment itself, so adding here again
        // would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            this.supportFragmentManager
                .beginTransaction()
                .add(R.id.weather_container, WeatherFragment.create(), "WeatherFragment2")
                .commit()
        }

        // The presenter serves as the rating callbacks, and its onRateLaterPressed runs when the
        // user picks ask-later.
        showRateLaterDialog(this, holderPresenter, holderPresenter::onRateLaterPressed)

        if (intent?.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false) == true)
            Analytics.logEvent(NOTIFICATION_SECTION_NAME)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With FLAG_ACTIVITY_SINGLE_TOP, a notification tap on an instance already on top arrives
        // here instead of onCreate.
        if (intent?.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false) == true)
            Analytics.logEvent(NOTIFICATION_SECTION_NAME)
    }

    override fun onPause() {
        super.onPause()
        // True only when the activity is leaving for good, not when another activity merely covers
        // it.
        if (this.isFinishing) {
            this.overridePendingTransition(TransitionsR.anim.close_enter, TransitionsR.anim.close_exit)
            relaunchMainActivity()
        }
    }

    // When this activity is the task root, starts the package's launcher activity so closing it doesn't leave the app.
    private fun relaunchMainActivity() {
        if (
            this.isTaskRoot
        ) {
            // An empty query result fails at the index, and a class that won't load fails in
            // forName; both end in the catch and are only logged.
            try {
                val activityInfo = this.packageManager
                    .queryIntentActivities(Intent(Intent.ACTION_MAIN).setPackage(this.applicationContext.packageName), 0)[0].activityInfo
                this.applicationContext.startActivity(
                    Intent(this.applicationContext, Class.forName(activityInfo.name))
                        .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
            } catch (e: Exception) {
                Logger.error("Can't find the MAIN activity for package ${this.applicationContext.packageName}")
            }
        } else
            Logger.info("WeatherHolderActivity is not Task Root")
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    fun showRateLaterDialog(context: Context, presenter: AppRatingCallbacks, onAskLaterAction: () -> Unit) {
        rateDialogHelper.initialize(context, presenter, onAskLaterAction)
    }

    override fun closeDialog() {
        rateDialogHelper.closeDialog()
    }

    override fun navigateBack() {
        // Calls the superclass directly; this class's onBackPressed would hand control back to the
        // presenter.
        super.onBackPressed()
    }

    /**
     * The activity only leaves when the presenter calls navigateBack.
     */
    override fun onBackPressed() {
        this.holderPresenter.onBackPressed()
    }

    override fun showDialog() {
        rateDialogHelper.showDialog()
    }


    companion object {
        private const val EXTRA_FROM_NOTIFICATION = "FROM_NOTIFICATION"
        private const val NOTIFICATION_SECTION_NAME = "section_weather_notification"

        val fromNotificationExtra get() = EXTRA_FROM_NOTIFICATION

        fun createPendingIntent(context: Context): PendingIntent {
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls return the same
            // PendingIntent with its extras refreshed; FLAG_IMMUTABLE exists only from API 23.
            return PendingIntent.getActivity(
                context,
                0,
                Intent(context, WeatherHolderActivity::class.java).also {
                    it.putExtra(fromNotificationExtra, true)
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun startWeatherActivity(context: Context) {
            context.startActivity(
                Intent(context, WeatherHolderActivity::class.java)
            )
            // overridePendingTransition is an Activity method, so other contexts just start the
            // activity without the animation.
            if (context is AppCompatActivity)
                context.overridePendingTransition(TransitionsR.anim.open_enter, TransitionsR.anim.open_exit)
        }

    }

}
