/*
 * Decides whether to show ads and builds the ad configuration. The decision checks the global ads
 * flag first, then a premium result remembered on this instance, then asks the purchase service,
 * caching a linked purchase. Loading the config runs that decision alongside sign-in and consent
 * checks. Signed-out users get non-personalized ads, and signed-in users get personalization from
 * their GDPR third-party consent.
 */
package app.config

import config.AdConfig
import ads.AdConfigurationProvider
import auth.Authenticator
import config.AppFlags
import gdpr.GdprProvider
import logging.Logger
import app.purchase.PurchaseService
import result.Failure
import result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AdsConfigurationProvider(
    private val authenticator: Authenticator,
    private val gdprProvider: GdprProvider,
    private val purchasesProvider: PurchaseService
) : AdConfigurationProvider {

    // Set to false once a purchase has been found, so later calls skip the lookup.
    private var cachedPremium: Boolean? = null

    companion object {}

    /**
     * Only a successful linked result is cached, so a not-linked or failed lookup is asked again
     * on the next call.
     */
    override suspend fun shouldShowAds(): Boolean = withContext(Dispatchers.Default) {
        val x =
            if (!AppFlags.ADS_ENABLED) {
                Logger.log("shoudShowAds false: Ads are not enabled")
                false
            } else if (cachedPremium == false) {
                Logger.log("shouldShowAds false: cached Premium User")
                false
            } else {
                when (val result = purchasesProvider.isLinked()) {
                    is Success -> {
                        val value = result.value
                        if (value) {
                            cachedPremium = false
                        }
                        !value
                    }

                    is Failure -> {
                        // A failed purchase lookup falls back to showing ads.
                        true
                    }
                }
            }
        x
    }


    override suspend fun shouldShowOpenAd() = shouldShowAds()

    override suspend fun loadAdConfig(): AdConfig = withContext(Dispatchers.Default) {
        val withAdsDeferred = async { shouldShowAds() }
        // Waits a single fixed 2 seconds for sign-in while the ad decision runs in parallel, then
        // checks sign-in again.
        if (!authenticator.isSignedIn()) {
            delay(2000)
        }
        if (!authenticator.isSignedIn()) {
            val withAds = withAdsDeferred.await()
            return@withContext AdConfig(withAds, AppFlags.SHOW_TEST_ADS, arePersonalized = false)
        }
        // The consent fetch and the ad decision overlap, and the config waits for both.
        val consentDataDeferred = async { gdprProvider.retrieveUserConsentData(authenticator.getUid()) }
        val withAds=withAdsDeferred.await()
        val result=AdConfig(withAds, AppFlags.SHOW_TEST_ADS, consentDataDeferred.await().thirdPartyConsent)
        result
    }
}
