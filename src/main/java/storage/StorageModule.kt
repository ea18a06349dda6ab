/*
 * Registers the device-backed services in one Koin module, each interface bound to a single
 * Android implementation that is built on first request and then shared. Every binding except the
 * clock reads androidContext(), so the module only resolves in a Koin container started with an
 * Android context.
 */
package storage

import ads.LastShownStorage
import app.dependencies.LocationProvider
import app.dependencies.PermissionRequester
import app.dependencies.RatingPreferences
import app.dependencies.SystemTimeProvider
import app.transit.data.UserWidgetRepository
import app.widget.UserWidgetPreferences
import com.alrofen.ads.lib.dependencies.AdsPreferencesStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import services.PermissionService
import services.RatingRepository
import time.TimeProvider
import location.LocationProvider as LocationService

/**
 * What the device keeps or answers itself: preferences, clock, location and permissions.
 */
object StorageModule {
    fun storageModule(): Module = module {
        single<TimeProvider> { SystemTimeProvider() }
        single<RatingRepository> { RatingPreferences(androidContext()) }
        single<LastShownStorage> { AdsPreferencesStore(androidContext()) }
        single<UserWidgetRepository> { UserWidgetPreferences(androidContext()) }
        // LocationService is the location interface under an import alias, which keeps it apart
        // from the LocationProvider implementation class imported from app.dependencies.
        single<LocationService> { LocationProvider(androidContext()) }
        single<PermissionService> { PermissionRequester(androidContext()) }
    }
}
