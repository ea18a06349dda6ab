/*
 * Loads, caches and shows an AdMob app open ad each time the app process comes to the foreground.
 * The init block tracks the current activity, and initialize() adds a process lifecycle observer
 * that calls showOpenAdIfAvailable. refreshCachedOpenAd decides whether to call fetchAppOpenAd,
 * which reads the ad config on the main dispatcher and starts AppOpenAd.load; AppOpenLoadCallback
 * then stores the ad and its load time. A show needs more than six hours since the last stored
 * show time and a cached ad younger than four hours. The show callbacks clear the ad and fetch
 * again; all state is plain mutable fields with no locking.
 */
package com.alrofen.ads.lib.dependencies

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.Analytics
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import time.TimeProvider
import kotlin.coroutines.CoroutineContext
import ads.AppOpenAds
import ads.LastShownStorage
import logging.Logger
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads.AdConfigurationProvider
import java.util.Locale

class AdmobAppOpenAdsProvider(
    private val application: Application,
    private val adsConfigurationProvider: AdConfigurationProvider,
    private val timeProvider: TimeProvider,
    private val adsLocalDataStorageProvider: LastShownStorage,
    private val admobAppOpenAdUnitsConfig: AdmobAppOpenAdUnitsConfig
) : AppOpenAds, CoroutineScope {

    /**
     * Parent job for every coroutine started by launch; combined with Dispatchers.Main, so the
     * fetch work runs on the main thread.
     */
    private val scope = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * Cached ad; null when nothing is loaded, and set back to null after dismissal, a failed show,
     * expiry or a new fetch.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAdLoadCallback? = null
    /**
     * Most recently started or resumed activity, needed because AppOpenAd.show takes an Activity.
     */
    private var currentActivity: Activity? = null

    /**
     * Stays false until initialize(), so refreshCachedOpenAd does nothing before then.
     */
    private var isInitialized = false
    private var isShowingAd = false
    /**
     * Allows only one load at a time; cleared on load success, load failure, or when the config
     * has showAds off.
     */
    private var isRequestInProgress = false
    /**
     * Wall-clock start of the request, used only to log load latency.
     */
    private var loadTimeMillis: Long = 0
    /**
     * TimeProvider time of the last successful load and the basis for the four-hour expiry; it is
     * 0 before any load.
     */
    private var adLoadTimeMillis: Long = 0

    /**
     * Checks run in this order: initialized, no request in flight, show period reached, no valid
     * cached ad. Because isAdAvailable comes last and drops an expired ad, the cache is only
     * cleared once the other checks pass.
     */
    fun refreshCachedOpenAd() {
        Logger.log("OpenAppAds", "refreshCachedOpenAd")
        if (!isInitialized) {
            Logger.log("OpenAppAds", "Can't refresh, Not yet initializated")
            return
        }

        if (isRequestInProgress) {
            Logger.log("OpenAppAds", "Not necessary to refreshCachedOpenAd, already request in progress")
            return
        }

        if (!hasPeriodBetweenAdsReached()) {
            Logger.log("OpenAppAds", "Not necessary to refreshCachedOpenAd, period between ads not reached")
            return
        }

        if (isAdAvailable()) {
            Logger.log("OpenAppAds", "Not necessary to refreshCachedOpenAd, existing add is not expired")
            return
        }
        fetchAppOpenAd()
    }

    init {
        Logger.log("OpenAppAds", "AdmobAppOpenAdsProvider Instantiated")
        // Registered at construction, so the activity is tracked even before initialize() is
        // called.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {
                Logger.log("OpenAppAds", "onActivityResumed: ${activity.localClassName}")
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                Logger.log("OpenAppAds", "onActivityStarted: ${activity.localClassName}")
                currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logger.log("OpenAppAds", "onActivityDestroyed: ${activity.localClassName}")
                // Compares class names rather than instances, so destroying any instance of the
                // current activity's class clears the reference.
                if (currentActivity?.localClassName == activity.localClassName) {
                    currentActivity = null
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    private fun fetchAppOpenAd() {
        if (isRequestInProgress) {
            Logger.log("OpenAppAds", "fetchAppOpenAd - Request already in progress")
            return
        }
        // Resetting states because a new ad request will be triggered
        appOpenAd = null

        Logger.log("OpenAppAds", "fetchAppOpenAd - Starting Request")
        // Set before launching so that calls arriving before the coroutine runs are rejected by
        // the guard above.
        isRequestInProgress = true
        loadTimeMillis = System.currentTimeMillis()

        launch {
            val adConfig = adsConfigurationProvider.loadAdConfig()
            if (!adConfig.showAds) {
                // Clearing the flag here keeps later refreshes from being blocked for good when
                // ads are turned off.
                isRequestInProgress = false
                Logger.log("OpenAppAds", "Not fetching due to showAds = false")
                return@launch
            }
            val request: AdRequest = buildAdRequest(adConfig)
            // A fresh callback is made for each request.
            loadCallback = AppOpenLoadCallback()
            loadCallback?.let {
                AppOpenAd.load(
                    application.applicationContext,
                    admobAppOpenAdUnitsConfig.adUnitOpenApp,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    it
                )
                // Logged right after the load call, before any result arrives.
                Analytics.logEvent("aoa_request_ad")
            }
        }
    }

    private fun buildAdRequest(adConfig: AdConfig): AdRequest {
        // Non-personalized requests add the AdMob npa and rdp extras, both set to "1", through the
        // AdMobAdapter extras bundle.
        return if (!adConfig.arePersonalized) {
            val extras = Bundle()
            extras.putString("npa", "1")
            extras.putString("rdp", "1")

            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            AdRequest.Builder()
                .build()
        }
    }

    /**
     * Expired at four hours or more. For example, an ad loaded at 0 and checked at 14,400,000 ms
     * gives a difference equal to 4 × 3,600,000, which is not less, so it is expired.
     */
    private fun isAdExpired(): Boolean {
        val dateNow = timeProvider.instantNow().toEpochMilli()

        return !wasLoadTimeLessThanGivenHoursAgo(4, adLoadTimeMillis, dateNow)
    }

    private fun wasLoadTimeLessThanGivenHoursAgo(numHours: Long, timePreLoad: Long, timeNow: Long): Boolean {
        // The absolute value keeps the age positive if the clock has moved backwards.
        val dateDifference: Long = Math.abs(timeNow - timePreLoad)
        val numMilliSecondsPerHour: Long = 3600000
        val wasLoadTimeLessThanGivenHoursAgo = dateDifference < numMilliSecondsPerHour * numHours
        Logger.log(
            "OpenAppAds",
            "wasLoadTimeLessThanGivenHoursAgo $numHours, Ad Age is: $dateDifference ms, $wasLoadTimeLessThanGivenHoursAgo"
        )
        return wasLoadTimeLessThanGivenHoursAgo
    }

    // Avoid repeated app opens under 6 hours
    override fun hasPeriodBetweenAdsReached(): Boolean {
        // Despite its name, noReachedTimeBetweenAds is true when strictly more than 21,600,000 ms
        // (six hours) have passed since the stored last-shown time. If the storage returns 0, the
        // difference is the whole epoch time, so the result is true.
        val dateNow = timeProvider.instantNow().toEpochMilli()
        val lastShownTime = adsLocalDataStorageProvider.getLastShownMillis()
        val dateDifference: Long = Math.abs(dateNow - lastShownTime)
        val numMilliSecondsPerHour: Long = 3600000
        val noReachedTimeBetweenAds = dateDifference > numMilliSecondsPerHour * 6
        Logger.log(
            "OpenAppAds",
            "hasPeriodBetweenAdsReached: 6, $dateDifference ms, $noReachedTimeBetweenAds"
        )
        return noReachedTimeBetweenAds
    }

    /** Whether a loaded, unexpired ad is cached; drops the cached ad otherwise. */
    override fun isAdAvailable(): Boolean {
        // Check that the appOpenAd is not null.
        return if (appOpenAd != null && !isAdExpired()) {
            true
        } else {
            // Dropping the ad here means an expired ad can't be shown and lets the next refresh
            // fetch a new one.
            appOpenAd = null
            false
        }
    }

    /**
     * The flag is set first so that the refreshCachedOpenAd call at the end can proceed. Each call
     * adds another observer.
     */
    override fun initialize() {
        isInitialized = true
        Logger.log("OpenAppAds", "initOpenAppAdsProvider")
        Analytics.logEvent("aoa_cold_start")
        Logger.log("OpenAppAds", "aoa_cold_start")
        // Try to show the ad whenever the app comes to the foreground
        val lifecycleListener = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                Logger.log("OpenAppAds", "onAppForeground")
                showOpenAdIfAvailable()
            }
        }
        // If the process is already started, addObserver delivers onStart at once.
        // showOpenAdIfAvailable then finds no ad and calls refreshCachedOpenAd itself before the
        // call below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)

        refreshCachedOpenAd()
    }

    /** Shows the ad if one isn't already showing. */
    override fun showOpenAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        Logger.log("OpenAppAds", "showOpenAdIfAvailable")
        Analytics.logEvent("aoa_show_if_available")
        // The checks are ordered so that cheap state checks come first; only a missing or expired
        // ad triggers a refresh.
        if (isShowingAd) {
            Analytics.logEvent("aoa_no_show_already_showing")
            Logger.log("OpenAppAds", "aoa_no_show_already_showing")
            return
        }

        if (!hasPeriodBetweenAdsReached()) {
            Analytics.logEvent("aoa_no_show_period_not_reached")
            Logger.log("OpenAppAds", "aoa_no_show_period_not_reached")
            return
        }

        if (appOpenAd == null) {
            Analytics.logEvent("aoa_no_show_null_ad")
            Logger.log("OpenAppAds", "aoa_no_show_null_ad")
            refreshCachedOpenAd()
            return
        }

        // The refresh that follows runs isAdAvailable, which drops the expired ad and fetches a
        // new one.
        if (isAdExpired()) {
            Analytics.logEvent("aoa_no_show_expired")
            Logger.log("OpenAppAds", "aoa_no_show_expired")
            refreshCachedOpenAd()
            return
        }

        // With no activity, the ad stays cached for the next foreground.
        if (currentActivity == null) {
            Analytics.logEvent("aoa_no_show_no_activity")
            Logger.log("OpenAppAds", "aoa_no_show_no_activity")
            return
        }

        Analytics.logEvent("aoa_show_try")
        Logger.log("OpenAppAds", "aoa_show_try")

        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    // Clearing the flag lets a later foreground show again. The refresh below is
                    // still stopped by the six-hour period, which began when the ad was shown.
                    isShowingAd = false
                    Logger.log("OpenAppAds", "onAdDismissedFullScreenContent")
                    Analytics.logEvent("aoa_show_close")
                    refreshCachedOpenAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Logger.log("OpenAppAds", "onAdFailedToShowFullScreenContent: ${adError.message}")
                    Analytics.logEventWithSuffix("aoa_show_error", "${adError.code}")
                    // isShowingAd is left as it is here; only the ad reference is dropped before
                    // refetching.
                    appOpenAd = null
                    refreshCachedOpenAd()
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    isShowingAd = true
                    // Storing the show time starts the six-hour window that
                    // hasPeriodBetweenAdsReached checks.
                    adsLocalDataStorageProvider.setLastShownMillis(timeProvider.instantNow().toEpochMilli())
                    Logger.log("OpenAppAds", "onAdShowedFullScreenContent")
                    Analytics.logEvent("aoa_show_success")
                }

                override fun onAdClicked() {
                    Analytics.logEvent("aoa_user_click")
                }

                override fun onAdImpression() {
                    Analytics.logEvent("aoa_impression_count")
                }
            }
        // The callback is attached before show so that the show events reach it.
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        currentActivity?.let{
            appOpenAd?.show(it)
        }
    }

    /** Receives the result of an app open ad request. */
    private inner class AppOpenLoadCallback : AppOpenAdLoadCallback() {

        override fun onAdLoaded(ad: AppOpenAd) {
            // Called when an app open ad has loaded.
            appOpenAd = ad
            // Expiry uses TimeProvider time, while the latency log below uses the system clock and
            // loadTimeMillis.
            adLoadTimeMillis = timeProvider.instantNow().toEpochMilli()
            isRequestInProgress = false
            Logger.log("OpenAppAds", "onAppOpenAdLoaded ${System.currentTimeMillis() - loadTimeMillis}ms")
            Analytics.logEvent("aoa_request_success")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Called when an app open ad has failed to load.
            isRequestInProgress = false
            // Code 3 with a message containing "frequency cap reached", in any letter case because
            // of the Locale.ROOT lowercasing, is logged with the suffix "3_FREQ_CAP". Any other
            // failure passes just its code, such as "3".
            if (loadAdError.code == 3 && loadAdError.message.lowercase(Locale.ROOT).contains("frequency cap reached")) {
                Analytics.logEventWithSuffix("aoa_request_fail", "${loadAdError.code}_FREQ_CAP")
            } else {
                Analytics.logEventWithSuffix("aoa_request_fail", "${loadAdError.code}")
            }
            Logger.log("OpenAppAds", "onAppOpenAdFailedToLoad Error ${loadAdError.code}: ${loadAdError.message}")
        }
    }

    companion object {

    }
}
