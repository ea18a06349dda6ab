package ads

import config.AdConfig

/**
 * Whether ads are shown and how; implemented by app.config.AdsConfigurationProvider.
 */
interface AdConfigurationProvider {
    suspend fun shouldShowAds(): Boolean
    suspend fun shouldShowOpenAd(): Boolean
    suspend fun loadAdConfig(): AdConfig
}

/**
 * The ads of the app start; implemented by AdmobAdsProvider.
 */
interface AdsProvider {
    fun initialize()
    fun isOpenAdLoaded(): Boolean
    fun isAdsEnabled(): Boolean
}

/**
 * Banner ads.
 */
interface AdsController {
    fun setLastAdWidthDips(width: Int)
    fun initBannerAdsProvider()
}

/**
 * App-open ads.
 */
interface AppOpenAds {
    fun initialize()
    fun isAdAvailable(): Boolean
    fun hasPeriodBetweenAdsReached(): Boolean
    fun showOpenAdIfAvailable()
}

/**
 * When a full-screen ad was last shown, in epoch milliseconds.
 */
interface LastShownStorage {
    fun getLastShownMillis(): Long
    fun setLastShownMillis(lastFullScreenAdShownTime: Long)
}
