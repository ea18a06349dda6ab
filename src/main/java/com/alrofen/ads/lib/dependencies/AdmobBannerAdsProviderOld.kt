/*
 * Shows AdMob inline adaptive banners in the ads container of the resumed FenteNorActivity and
 * refreshes them through a price-floor cascade. initBannerAdsProvider loads the ad config and, if
 * ads are shown, registers for process and activity lifecycle callbacks. The first resumed
 * FenteNorActivity then starts the cascade: an initial banner is shown at once while floor ad
 * units are tried from highest to lowest until one loads. A 20-second RxJava interval restarts the
 * cascade whenever none is running. It stops when the app goes to the background and restarts when
 * it returns. Coroutines run on Dispatchers.Main and ticks are observed on the main thread, so the
 * shared fields are touched from the main thread.
 */
package com.alrofen.ads.lib.dependencies

import config.AdConfig
import ads.AdsController
import ads.AdConfigurationProvider
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import fentenor.FenteNorActivity
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class AdmobBannerAdsProviderOld(
    private val application: Application,
    private val configRepository: AdConfigurationProvider,
    private val adUnits: AdmobBannerAdUnitsConfig
) : AdsController, Application.ActivityLifecycleCallbacks, LifecycleObserver,
    CoroutineScope {

    /**
     * Passes its fixed floor index to both callbacks, so one shared handler can tell which cascade
     * step answered.
     */
    class CascadeAdListener(
        private val onError: (Int, LoadAdError) -> Unit,
        private val floor: Int,
        private val onLoaded: (Int) -> Unit
    ) : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            onError.invoke(floor, error)
        }

        override fun onAdLoaded() {
            onLoaded.invoke(floor)
        }
    }

    private val job: Job = Job()
    /**
     * Every launch runs on the main thread as a child of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var timerDisposable: Disposable? = null
    /**
     * Set once the first cascade starts; it gates the first-activity path in onActivityResumed and
     * the timer restart in onAppForegrounded.
     */
    private var initialized: Boolean = false
    /**
     * True from the start of a cascade until a floor loads or the last floor fails; ticks start no
     * new cascade while it is true.
     */
    private var cascadeRunning: Boolean = false

    /**
     * Assigned inside launches; the timer only starts after initCascade, so onTimerTick reads it
     * only after it has a value.
     */
    private lateinit var savedAdsConfiguration: AdConfig

    private var currentActivity: FenteNorActivity? = null
    /**
     * Width in dips for the adaptive banner; updateCurrentActivity attaches a banner only to an
     * activity whose adWidth equals this value.
     */
    private var adSize: Int = 0;
    private var currentBannerView: AdView? = null

    override fun setLastAdWidthDips(adSize: Int) {
        this.adSize = adSize
    }

    fun getAdSize(): Int {
        return this.adSize
    }
    private fun createAdRequest(fenteNorConfiguration: AdConfig): AdRequest {

        // Non-personalized requests carry the npa and rdp extras through the AdMob adapter bundle.
        if (!fenteNorConfiguration.arePersonalized) {
            //If the user has a private (non-personalized) experience in the app, we will forward a private configuration to AdMob.
            val extras = Bundle()
            extras.putString("npa", "1")
            extras.putString("rdp", "1")
            return AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

        } else {
            return AdRequest.Builder().build()
        }
    }

    private fun createAdListener(floor: Int, onError: (Int, LoadAdError) -> Unit, onLoaded: (Int) -> Unit): AdListener {
        return CascadeAdListener(onError, floor, onLoaded)
    }

    /**
     * Each call builds a new AdView for floorValues[index] with adUnits.allAdUnitIds[index], so
     * the two lists are read by the same index. A failure at index 2 (2.0) moves to index 3 (1.5);
     * a failure at index 13 (0.0) ends the cascade and keeps the current banner.
     */
    private fun loadFloor(index: Int, savedAdsConfiguration: AdConfig) {
        Logger.d(
            "BannerAds",
            "getAdViewForFloorIndex $index ${floorValues[index]}}"
        )
        val bannerView = AdView(application)

        bannerView.adSize = AdSize.getInlineAdaptiveBannerAdSize(
            application,
            adSize
        )
        bannerView.adUnitId =
            adUnits.allAdUnitIds[index]
        bannerView.adListener = createAdListener(
            index,
            { floor, error ->
                Logger.d(
                    "BannerAds",
                    "Cascade failure for floor ${floorValues[floor]} - ${error.code} - ${error.message}"
                )
                // The failed view was never attached, so it is destroyed here before the next
                // floor is tried.
                bannerView.destroy()
                // Fall through to the next (lower) floor until the last one has been tried
                if (floor != floorValues.lastIndex) {
                    loadFloor(floor + 1, savedAdsConfiguration)
                } else {
                    cascadeRunning = false
                }
            }
        ) { floor ->
            Logger.d("BannerAds", "Cascade success for floor ${floorValues[floor]}")
            cascadeRunning = false
            // The new banner is attached before the old one is destroyed, so the container does
            // not go empty between them.
            val previousBannerView = currentBannerView
            currentBannerView = bannerView
            updateCurrentActivity()
            if (previousBannerView != null && previousBannerView !== bannerView) {
                previousBannerView.destroy()
            }
        }
        bannerView.loadAd(createAdRequest(savedAdsConfiguration))
    }


    /**
     * Puts a banner from adUnitFirstBanner in place before it has loaded, so the container has
     * content while the floor cascade runs. Its listener only logs, so a failure here changes no
     * state.
     */
    private fun loadInitialBanner(savedAdsConfiguration: AdConfig) {
        Logger.d("BannerAds", "getInitialBanner")
        val bannerView = AdView(application)

        bannerView.adSize = AdSize.getInlineAdaptiveBannerAdSize(
            application,
            adSize
        )
        bannerView.adUnitId = adUnits.adUnitFirstBanner
        bannerView.adListener = createAdListener(
            floorValues.lastIndex,
            { _, error ->
                Logger.d(
                    "BannerAds",
                    "Initial Banner error - ${error.code} - ${error.message}"
                )
                //Do nothing
            },
            { _ ->
                Logger.d("BannerAds", "Initial Banner success")
                //Do nothing
            }
        )
        bannerView.loadAd(createAdRequest(savedAdsConfiguration))

        Logger.d("BannerAds", "onAd requesting initial ad with floor 0.00")
        currentBannerView = bannerView
        updateCurrentActivity()
    }

    private fun initCascade(fenteNorConfiguration: AdConfig) {
        Logger.d(
            "BannerAds",
            "initCascadeAdView"
        )
        // cascadeRunning is set before any load starts, so no tick can begin a second cascade.
        // Floor 0 is then requested alongside the initial banner.
        cascadeRunning = true
        loadInitialBanner(fenteNorConfiguration)
        initialized = true
        loadFloor(0, fenteNorConfiguration)
        startTimerTick()
    }

    private fun startTimerTick() {
        Logger.d("BannerAds", "initTimerTick")
        // Disposing first keeps repeated foreground restarts from stacking several intervals.
        timerDisposable?.dispose()
        // The first tick comes 20 seconds after subscription and then every 20 seconds.
        timerDisposable = Observable.interval(20000L, TimeUnit.MILLISECONDS)
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTimerTick)
    }

    private fun onTimerTick(aLong: Long) {
        Logger.d("BannerAds", "TICK")
        // A cascade starts only when none is running, an ads activity is current and ads are still
        // enabled. Otherwise, disabled ads stop the timer and clear the container, and any other
        // case just waits for the next tick.
        if (!cascadeRunning && currentActivity != null && savedAdsConfiguration.showAds) {
            cascadeRunning = true
            loadFloor(0, savedAdsConfiguration)
        } else {
            if (!savedAdsConfiguration.showAds) {
                Logger.d("BannerAds", "Disposing timerTick")
                timerDisposable?.dispose()
                currentActivity?.adsContainer?.removeAllViews()
            } else {
                Logger.d(
                    "BannerAds",
                    "Not necessary to start cascade"
                )
            }
        }
    }

    override fun initBannerAdsProvider() {
        Logger.d("BannerAds", "initBannerAdsProvider")

        // The config loads asynchronously, so the callbacks are registered only after it arrives.
        // If showAds is false here, they are not registered at all.
        launch {
            savedAdsConfiguration = configRepository.loadAdConfig()
            Logger.d(
                "BannerAds",
                "Obtained first adsConfiguration: $savedAdsConfiguration"
            )
            if (savedAdsConfiguration.showAds) {
                Logger.d("BannerAds", "Show Ads TRUE")
                // ProcessLifecycleOwner sends ON_START and ON_STOP for the whole app, which drive
                // onAppForegrounded and onAppBackgrounded.
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@AdmobBannerAdsProviderOld)
                application.registerActivityLifecycleCallbacks(this@AdmobBannerAdsProviderOld)
            } else {
                Logger.d("BannerAds", "Show Ads False")
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    private fun updateCurrentActivity() {
        currentActivity?.let { activity ->
            Logger.d("BannerAds", "updateCurrentActivity ${activity.localClassName}")
            // A banner sized for another width or a finishing activity is left alone.
            if (activity.adWidth == adSize && !activity.isFinishing) {
                activity.adsContainer.removeAllViews()
                if (currentBannerView != null) {
                    // A View can have only one parent, so the banner is detached from its previous
                    // container before addView.
                    if (currentBannerView!!.parent != null)
                        (currentBannerView!!.parent as ViewGroup).removeView(currentBannerView)
                    activity.adsContainer.addView(currentBannerView)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the reference, so destroying an older activity does not
        // drop the current one.
        if (activity === currentActivity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is FenteNorActivity) {
            // Clearing on pause frees the banner to be attached to the next resumed activity.
            activity.adsContainer.removeAllViews()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Logger.d("BannerAds", "onAppBackgrounded")
        timerDisposable?.dispose()
        timerDisposable = null
        // Reset so the first tick after foregrounding can start a new cascade.
        cascadeRunning = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Logger.d("BannerAds", "onAppForegrounded")
        // Before the first cascade there is no config or banner state for the timer to use.
        if (initialized) {
            startTimerTick()
        }
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The config is reloaded on every resume, so a change to showAds takes effect on the next
        // resumed activity and tick.
        launch {
            savedAdsConfiguration = configRepository.loadAdConfig()

            Logger.d(
                "BannerAds",
                "Updated savedAdsConfiguration $savedAdsConfiguration"
            )

            // The first ads activity to resume with ads enabled sets the banner width and starts
            // the cascade.
            if (!initialized && activity is FenteNorActivity) {
                if (savedAdsConfiguration.showAds) {
                    Logger.d(
                        "BannerAds",
                        "First onActivityStarted Ads Activity ${activity.localClassName}"
                    )
                    currentActivity = activity

                    setLastAdWidthDips(activity.adWidth)
                    initCascade(savedAdsConfiguration)
                    return@launch
                }
            }
            // Later ads activities take the current banner; if ads are off, their container is
            // cleared instead.
            if (activity is FenteNorActivity && savedAdsConfiguration.showAds) {
                Logger.d(
                    "BannerAds",
                    "New Activity ${activity.localClassName}"
                )
                currentActivity = activity
                updateCurrentActivity()
                return@launch
            } else if (activity is FenteNorActivity && !savedAdsConfiguration.showAds) {
                Logger.d(
                    "BannerAds",
                    "Removing Ads from New Activity ${activity.localClassName}"
                )
                activity.adsContainer.removeAllViews()
                return@launch
            } else {
                Logger.d(
                    "BannerAds",
                    "Not a FenteNorActivity"
                )
                // With no ads activity in front, ticks skip loading until a FenteNorActivity
                // resumes.
                currentActivity = null
                return@launch
            }
        }
    }

    companion object {
        /**
         * Floors in descending order, 14 values ending at 0.0. Their index selects the ad unit in
         * allAdUnitIds, and the last index ends the cascade.
         */
        val floorValues = listOf(4.0, 3.0, 2.0, 1.5, 1.0, 0.7, 0.5, 0.35, 0.2, 0.1, 0.08, 0.06, 0.04, 0.0)
    }
}
