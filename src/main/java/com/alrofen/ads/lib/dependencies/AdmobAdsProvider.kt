/*
 * Initializes the mobile ads SDK in the background as soon as the provider is constructed, and
 * answers app-open ad queries for the AdsProvider interface. The init block launches a main-thread
 * coroutine that loads the ad configuration. Only when that configuration allows ads does it
 * register the test devices and initialize MobileAds, then start the banner provider and the
 * app-open ad loader. The ads controller and the app-open helper come from Koin, and the same
 * app-open helper answers both the loaded check and the show request.
 */
package com.alrofen.ads.lib.dependencies

import ads.AdsController
import ads.AdsProvider
import ads.AppOpenAds
import ads.AdConfigurationProvider
import android.app.Application
import android.os.SystemClock
import config.AppFlags
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.coroutines.CoroutineContext

class AdmobAdsProvider(
    private val application: Application,
    private val adsConfigurationProvider: AdConfigurationProvider,
) : AdsProvider,
    CoroutineScope {

    /**
     * The companion is the KoinComponent receiver that lets the field initializers below call
     * get().
     */
    companion object : KoinComponent

    override fun isOpenAdLoaded(): Boolean {
        return appOpenAds.isAdAvailable()
    }

    private val adsController: AdsController = get()
    private val appOpenAds: AppOpenAds = get()
    /**
     * This must be declared above the init block, because launch reads coroutineContext and
     * property initializers run in declaration order.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        launch {
            val timeLoading = SystemClock.elapsedRealtime()
            Logger.log("Loading AdsProvider2")
            val isActive = adsConfigurationProvider.loadAdConfig().showAds
            if (isActive) {
                val testDeviceIds = listOf(
                    "072727D084BBBC88EA37914E236945C1",
                    "B94258A439FF2026E59F89E119B908FF",
                    "7CF3807657BE529C039BE315A58DACD2",
                    "A9903D885040AF2C8939371376A10B9B",
                    "5953E869C6AA8E10B46D6E1C4A83C57D",
                    "B3EEABB8EE11C2BE770B684D95219ECB"
                )
                val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                MobileAds.setRequestConfiguration(configuration)
                // Banners and the app-open ad are loaded only from this completion callback, after
                // the SDK reports it is ready.
                MobileAds.initialize(application.applicationContext) {
                    val elapsedTime = SystemClock.elapsedRealtime() - timeLoading
                    Logger.log("AdsProvider Ready in $elapsedTime ms")
                    loadAds()
                    loadAppOpenAd()
                }
            }
        }
    }

    /**
     * This shows the app-open ad if one is already available; it does not load one.
     */
    override fun initialize() {
        appOpenAds.showOpenAdIfAvailable()
    }

    private fun loadAppOpenAd() {
        appOpenAds.initialize()
    }

    private fun loadAds() {
        adsController.initBannerAdsProvider()
    }

    /**
     * This reads a build flag and ignores the showAds value loaded during init.
     */
    override fun isAdsEnabled(): Boolean {
        return AppFlags.ADS_ENABLED
    }
}
