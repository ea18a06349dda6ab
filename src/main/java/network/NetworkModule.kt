/*
 * Returns a Koin module whose singles are created on first request, each wired with the Android
 * context or application and other definitions resolved by get(). The banner provider also answers
 * for AdsController, so both types give one instance.
 */
package network

import ads.AdsController
import ads.AdsProvider
import ads.AppOpenAds
import app.dependencies.FirebaseAuthenticator
import app.dependencies.CompatibilityChecker
import app.dependencies.FirebaseUserIdProvider
import app.dependencies.OkHttpClientProvider
import app.favorites.DefaultGarlaLioPostersProvider
import app.transit.data.RouteStopNamesSource
import auth.Authenticator
import com.alrofen.ads.lib.dependencies.AdmobAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobAppOpenAdUnitsConfig
import com.alrofen.ads.lib.dependencies.AdmobAppOpenAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobBannerAdUnitsConfig
import com.alrofen.ads.lib.dependencies.AdmobBannerAdsProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import services.CompatibilityRepository
import services.UserIdProvider
import viewmodel.AdsViewModel

/**
 * What talks to the outside: the HTTP client, sign-in, Play services and ads.
 */
object NetworkModule {
    fun networkModule(): Module = module {
        single { OkHttpClientProvider() }
        // The second argument is resolved by type through get(); with no matching definition in a
        // loaded module, creating this single fails.
        single<Authenticator> { FirebaseAuthenticator(androidContext(), get()) }
        single<UserIdProvider> { FirebaseUserIdProvider() }
        single<CompatibilityRepository> { CompatibilityChecker(androidContext()) }
        single<RouteStopNamesSource> {
            // The base URL is a Koin property; getProperty fails if
            // CONTAINER_REMOTE_RESOURCE_BASE_URL was not set when Koin started.
            DefaultGarlaLioPostersProvider(getProperty("CONTAINER_REMOTE_RESOURCE_BASE_URL"), get())
        }

        // Ad units are placeholders: the ads stand-in shows a plain view whatever the unit.
        single {
            // bind adds AdsController as a second type for this single, so get<AdsController>()
            // returns this same banner provider.
            AdmobBannerAdsProvider(
                androidApplication(), get(), AdmobBannerAdUnitsConfig(
                    "app", "test-banner", "first-banner", "4.00", "3.00", "2.00", "1.50", "1.00",
                    "0.70", "0.50", "0.35", "0.20", "0.10", "0.08", "0.06", "0.04", "0.00"
                )
            )
        } bind AdsController::class
        single<AppOpenAds> {
            // Four dependencies are resolved by type through get(); each needs a definition in a
            // loaded module, or creating this single fails.
            AdmobAppOpenAdsProvider(androidApplication(), get(), get(), get(), AdmobAppOpenAdUnitsConfig("test-open-app", "open-app"))
        }
        single<AdsProvider> { AdmobAdsProvider(androidApplication(), get()) }
        // viewModel gives each owner its own AdsViewModel, unlike the singles above.
        viewModel { AdsViewModel(get()) }
    }
}
