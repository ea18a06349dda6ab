/*
 * Loads AdMob anchored adaptive banners and publishes the current banner through a StateFlow.
 * initBannerAdsProvider reads the ad config and screen width. It then registers a process
 * lifecycle observer and loads a first banner. When that request finishes, a cascade tries ad
 * units in order of falling floor value, and a one-minute ticker starts. Each tick reloads the
 * config and either starts a new cascade or clears the banner. All coroutines run on
 * Dispatchers.Main under a single parent Job.
 */
package com.alrofen.ads.lib.dependencies

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import result.Failure
import result.Result
import result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ads.AdsController
import logging.Logger
import config.AdConfig
import ads.AdConfigurationProvider

/**
 * The class is its own CoroutineScope, so every launch below inherits coroutineContext.
 */
internal class AdmobBannerAdsProvider (
    private val application: Application,
    private val adsConfigurationProvider: AdConfigurationProvider,
    private val admobBannerAdUnitsConfig: AdmobBannerAdUnitsConfig,
    ) : AdsController, CoroutineScope {

    private var foreground: Boolean = false
    /**
     * Width in dp for the adaptive size; it stays 0 until initBannerAdsProvider stores the result
     * of calculateAdWidth.
     */
    private var lastAdWidthDips: Int = 0

    /**
     * Bumped by each startTicker call and shown only in tick logs, so log lines can be grouped by
     * ticker run.
     */
    private var flowSession = 0
    /**
     * Set in initBannerAdsProvider before any load; buildAdRequest reads it, so a load before then
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var savedAdsConfiguration: AdConfig
    private var initialized = false
    /**
     * True from startCascade until one floor succeeds or the last floor fails; onTick checks it so
     * a second cascade never starts while one is running.
     */
    private var cascadeActive: Boolean = false
    /**
     * Set once the first banner request ends, whether it succeeded or failed; until then onStart
     * does not start the ticker.
     */
    private var bannerReady: Boolean = false
    private var tickerJob: Job? = null

    override fun setLastAdWidthDips (width: Int) {
        lastAdWidthDips = width
    }

    fun getLastAdWidthDips(): Int {
        return lastAdWidthDips
    }

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Holds the banner currently on show, or null; outside code observes it through adViewFlow.
     */
    private val mutableAdViewFlow = MutableStateFlow<AdView?>(null)
    internal val adViewFlow: StateFlow<AdView?> = mutableAdViewFlow.asStateFlow()

    private fun loadFirstBanner() {

        Logger.d("BannerAds","getFirstBanner called")

        val adView: AdView = AdView(application)

        val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, getLastAdWidthDips())
        Logger.d("BannerAds","AdView Height: ${adSize.height}dp - ${adSize.getHeightInPixels(application.applicationContext)}px")

        adView.setAdSize(adSize)
        adView.adUnitId = admobBannerAdUnitsConfig.adUnitFirstBanner

        Logger.d("BannerAds","onAd requesting initial ad with floor ${"0.00" }")
        // Cascade and ticker start after the first request whatever its result; on failure nothing
        // is published.
        launch {
            requestAdView(adView, buildAdRequest()).also { result ->
                if(result is Success) {
                    Logger.d("BannerAds","Initial Banner success")
                    mutableAdViewFlow.value = result.value
                }
                if(result is Failure) {
                    Logger.d("BannerAds","Initial Banner error - ${result.error.code} - ${result.error.message}")
                }
                bannerReady = true
                startCascade()
                startTicker()
            }
        }

    }

    /**
     * Screen width in pixels divided by density, truncated; for example 1080 px at density 2.625
     * gives 411.43, so 411 dp.
     */
    private fun calculateAdWidth(): Int {
        val display = (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        
        Logger.d("BannerAds","Calculated First AdWidth: $adWidthPixels $adWidth")
        return adWidth

    }

    // This is how you convert a classic callback API to a coroutine
    private suspend fun requestAdView(adView: AdView, adRequest: AdRequest): Result<AdView, LoadAdError> {
        // Suspends until the listener reports load success or failure, then wraps the AdView or
        // the LoadAdError in the Result.
        return suspendCoroutine { continuation ->
            adView.adListener = object: AdListener() {
                override fun onAdLoaded() {
                    continuation.resume(Success(adView))
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    continuation.resume(Failure(adError))
                }
            }

            adView.loadAd(adRequest)
        }
    }

    /**
     * A cascade always begins at index 0, the highest floor.
     */
    private fun startCascade() {

        Logger.d("BannerAds","initCascade called")

        cascadeActive = true
        loadAdViewForFloor(0)
    }

    /**
     * Emits 1, 2, 3 and so on, the first at once and then one every 60000 ms; cancelling the
     * collecting job ends it inside delay.
     */
    private fun infiniteTickerFlow() = flow {
        var tick = 0

        while (isActive) {
            tick += 1
            emit(tick)
            delay(60000)
        }
    }

    private fun onTick(tick: Int) {
        Logger.d("BannerAds","Flow Session $flowSession, Tick $tick")
        // Each tick launches its own coroutine to reload the config. An idle cascade with showAds
        // true restarts from floor 0. showAds false stops the ticker and publishes null. Otherwise
        // nothing happens.
        launch {
            savedAdsConfiguration = adsConfigurationProvider.loadAdConfig()
            if(!cascadeActive && savedAdsConfiguration.showAds) {
                startCascade()
            } else {
                if(!savedAdsConfiguration.showAds) {
                    Logger.d("BannerAds","Removing Banners, showAds = false")
                    stopTicker()
                    mutableAdViewFlow.emit(null)
                } else {
                    Logger.d("BannerAds","Not necessary to start cascade")
                }
            }
        }
    }

    /**
     * The earlier ticker is cancelled, so one ticker runs at a time; because the first tick comes
     * at once, a config reload happens straight away.
     */
    private fun startTicker() {

        Logger.d("BannerAds","startTicker called")
        flowSession += 1
        tickerJob?.cancel()
        tickerJob = launch {
            infiniteTickerFlow()
                .collect { tick ->
                    onTick(tick)
                }
        }

    }

    private fun stopTicker() {

        Logger.d("BannerAds","stopTicker called")
        tickerJob?.cancel()
    }

    /**
     * With non-personalized config the request carries npa=1 and rdp=1 as AdMobAdapter extras;
     * otherwise it is a plain request.
     */
    private fun buildAdRequest(): AdRequest {

        val publisherNPARequest: AdRequest

        if (!savedAdsConfiguration.arePersonalized) {
            // Pass along extras to indicate to the Google Mobile Ads SDK to disable
            // personalized ads.
            val extras = Bundle()
            extras.putString("npa", "1")
            extras.putString("rdp", "1") // restricted data processing
            publisherNPARequest =
                AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
        } else { // build a normal (personalized) ad
            // build a normal (personalized) ad
            publisherNPARequest = AdRequest.Builder().build()
        }

        return publisherNPARequest
    }

    /**
     * floorIndex indexes floorValues and allAdUnitIds together, so allAdUnitIds needs an entry for
     * every index the cascade reaches.
     */
    private fun loadAdViewForFloor(floorIndex: Int) {

        Logger.d("BannerAds","getAdViewForFloorIndex $floorIndex ${getFloorValues()[floorIndex].toString()}}")

        val adView = AdView(application)

        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, getLastAdWidthDips())

        adView.adUnitId = admobBannerAdUnitsConfig.allAdUnitIds[floorIndex]

        launch {
            requestAdView(adView, buildAdRequest()).also { result ->
                if(result is Success) {
                    Logger.d("BannerAds","Cascade Success for floor ${getFloorValues()[floorIndex].toString()}")
                    cascadeActive = false
                    val previousAdView = mutableAdViewFlow.value
                    mutableAdViewFlow.value = result.value
                    previousAdView?.destroy()
                }
                // On failure the unused view is destroyed and the next index is tried: a miss at
                // 4.0 (index 0) moves to 3.0 (index 1). A miss at 0.0 (index 13) ends the cascade
                // and leaves the current banner in place.
                if(result is Failure) {
                    val floor = getFloorValues()[floorIndex]
                    Logger.d("BannerAds","Cascade failure for floor $floor - ${result.error.code} - ${result.error.message}")
                    adView.destroy()
                    if(floorIndex != getFloorValues().lastIndex) {
                        loadAdViewForFloor(floorIndex + 1)
                    } else {
                        cascadeActive = false
                    }
                }
            }
        }

    }

    companion object {

        /**
         * Fourteen floors in falling order, indices 0 to 13; the cascade walks them top down.
         */
        private val floorValues: List<Double> = listOf<Double>(
            4.0,   // Index 0 - Value as double
            3.0,   // Index 1
            2.0,   // Index 2
            1.5,   // Index 3
            1.0,   // Index 4
            .7 ,  // Index 5
            .5 ,  // Index 6
            .35 , // Index 7
            .2 ,  // Index 8
            .1 ,  // Index 9
            .08 ,  // Index 10
            .06 ,  // Index 11
            .04 ,  // Index 12
            0.0    // Index 13
        )

        fun getFloorValues(): List<Double> {
            return floorValues
        }
    }

    override fun initBannerAdsProvider() {

        // Set before the coroutine runs, so onStart already sees it true when the observer is
        // added.
        initialized = true
        Logger.d("BannerAds", "initBannerAdsProvider")

        launch {

            savedAdsConfiguration = adsConfigurationProvider.loadAdConfig()
            setLastAdWidthDips(calculateAdWidth())
            Logger.d("BannerAds", "Obtained first adsConfiguration: $savedAdsConfiguration")

            if (savedAdsConfiguration.showAds) {

                // Added only when the first config has showAds true. If the process is already
                // started, adding the observer calls onStart at once, while bannerReady is still
                // false.
                ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        foreground = true

                        Logger.d("BannerAds", "AdmobAdsProvider onAppForegrounded, isInitialized: ${initialized}")

                        if (initialized) {
                            // Reads the config as last reloaded by a tick, not only the first one.
                            if (savedAdsConfiguration.showAds) {
                                if (bannerReady) {
                                    startTicker()
                                }
                            }
                        }
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        foreground = false
                        Logger.d("BannerAds", "AdmobAdsProvider onAppBackgrounded")
                        // Stopping the ticker on background halts config reloads and new cascades
                        // until the next onStart.
                        stopTicker()
                    }
                })
                // Called after the observer is added; its completion sets bannerReady and starts
                // the ticker itself.
                loadFirstBanner()
            } else {
                Logger.d("BannerAds", "Show ads false")
            }

        }



    }


}
