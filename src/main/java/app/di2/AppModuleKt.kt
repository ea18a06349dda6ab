/*
 * Builds a Koin module: Firestore is created eagerly when Koin starts, view models are created on
 * request, and route-map, weather-preference and ad-configuration objects are singletons.
 * LoadingViewModel and the ad provider both resolve a dependency qualified "GDPR_REMOTE_PROVIDER",
 * which must be resolvable when Koin starts.
 */
package app.di2

import account.AccountViewModel
import account.ContactViewModel
import account.LoadingViewModel
import account.TabViewModel
import android.content.Context
import app.config.AdsConfigurationProvider
import app.config.TnnConfigurations
import app.sunmoon.Refreshable
import app.tabs.TabsViewModel
import app.transit.data.RouteMapSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import ads.AdConfigurationProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import weather.provider.WeatherNotificationPrefs

private val appModule = module {
    // createdAtStart builds Firestore at Koin startup, so its settings are applied before other
    // code uses the instance.
    single(createdAtStart = true) { createFirestore() }
    viewModel { TabViewModel() }
    viewModel { LoadingViewModel(get(), get(), get(named("GDPR_REMOTE_PROVIDER")), get(), get()) }
    viewModel { TabsViewModel() }
    viewModel { app.tabs2.TabViewModel() }
    viewModel { AccountViewModel(get()) }
    // Callers must pass one Boolean through parametersOf when injecting.
    viewModel { (showFab: Boolean) ->
        ContactViewModel(isWhatsappAvailable = showFab)
    }
    single<RouteMapSource> { TnnConfigurations() }
    single<Refreshable> {
        val sharedPrefs = androidContext().getSharedPreferences(
            "WEATHER_SETTINGS_PREFS",
            Context.MODE_PRIVATE
        )
        // One editor is created here and kept for the singleton's whole lifetime.
        WeatherNotificationPrefs(
            preferences = sharedPrefs,
            editor = sharedPrefs.edit()
        )
    }
    single<AdConfigurationProvider> {
        AdsConfigurationProvider(get(), get(named("GDPR_REMOTE_PROVIDER")), get())
    }
}

fun getAppModule(): Module = appModule

fun createFirestore(): FirebaseFirestore {
    val firestore = FirebaseFirestore.getInstance()
    // The builder is left unchanged, so Firestore keeps its default settings.
    val settings = FirebaseFirestoreSettings.Builder()
        .build()
    firestore.firestoreSettings = settings
    return firestore
}
