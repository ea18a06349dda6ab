/*
 * Wires the app's data sources and view models into a Koin module. Six singletons are built once,
 * on their first request, and then shared. Four of them read the same base URL from the Koin
 * property that containerProperties supplies, and also take the Android context plus an
 * authenticator and a configuration object defined in other modules. The cached route repository
 * wraps the shared AgencyElementsSource instance instead of building its own. Each view model is a
 * factory, so every request creates a new instance, and most of them need caller-supplied
 * parameters passed in the order they are declared.
 */
package app.di

import ads.AdConfigurationProvider
import app.favorites.CachedStaticDataProvider
import app.favorites.DefaultFavoritesProvider
import app.favorites.DefaultSollaViaRealTimesImageProvider
import app.favorites.DefaultSollaViaRealTimesProvider
import app.favorites.DefaultSollaViaScheduledTimesProvider
import app.favorites.RemoteResourcesContainerProvider
import app.favorites.RouteImageRenderer
import app.route.RouteType
import auth.Authenticator
import time.TimeProvider
import location.LocationProvider
import app.transit.data.AgencyElementsSource
import app.transit.data.FavoritesRepository
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import app.transit.data.RouteStopNamesSource
import app.transit.data.StopPhotoSource
import app.transit.data.StopRealTimeSource
import app.transit.data.StopScheduleSource
import app.transit.data.TransitRouteRepository
import app.transit.data.UserWidgetRepository
import route.viewmodel.AllFavsViewModel
import route.viewmodel.RouteActionsViewModel
import route.viewmodel.RouteListViewModel
import route.viewmodel.GarlaLioPostersViewModel
import route.viewmodel.GarlaLioShapesViewModel
import route.viewmodel.StopFavoritesViewModel
import route.viewmodel.SollaViaTimesViewModel
import route.viewmodel.EvroTixViewModel
import route.viewmodel.EvroTixWithTripShapesViewModel
import route.viewmodel.UnivWidgetConfigurationViewModel
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin properties read by the definitions of [containerModule]. */
fun containerProperties(baseUrl: String): Map<String, String> =
    mapOf("CONTAINER_REMOTE_RESOURCE_BASE_URL" to baseUrl)

/**
 * Every definition here is resolved from the Koin graph. FirebaseFirestore, RouteMapSource,
 * Authenticator, AdConfigurationProvider, LocationProvider, TimeProvider, RouteStopNamesSource and
 * UserWidgetRepository are not defined in this module, so a module loaded alongside it
 * must provide them. Otherwise resolution fails when the dependent instance is first created.
 */
val containerModule = module {

    // This is created once, on first resolution. getProperty fails if the base URL property was
    // never registered when Koin started, for example through containerProperties.
    // androidContext() fails unless a context was given at startup.
    single<AgencyElementsSource> {
        RemoteResourcesContainerProvider(
            context = androidContext(),
            baseUrl = getProperty("CONTAINER_REMOTE_RESOURCE_BASE_URL"),
            authenticator = get(),
            configurationsProvider = get()
        )
    }

    single<TransitRouteRepository> {
        // This resolves the AgencyElementsSource single above, so the repository and any direct
        // user of that source share one instance.
        CachedStaticDataProvider(get<AgencyElementsSource>())
    }

    // This and the next two sources take the same four inputs and the same property key as the
    // agency source. Changing the key in only one place would point that source at a different
    // Koin property.
    single<StopScheduleSource> {
        DefaultSollaViaScheduledTimesProvider(
            context = androidContext(),
            baseUrl = getProperty("CONTAINER_REMOTE_RESOURCE_BASE_URL"),
            authenticator = get(),
            configurationsProvider = get()
        )
    }

    single<StopRealTimeSource> {
        DefaultSollaViaRealTimesProvider(
            context = androidContext(),
            baseUrl = getProperty("CONTAINER_REMOTE_RESOURCE_BASE_URL"),
            authenticator = get(),
            configurationsProvider = get()
        )
    }

    single<StopPhotoSource> {
        DefaultSollaViaRealTimesImageProvider(
            context = androidContext(),
            baseUrl = getProperty("CONTAINER_REMOTE_RESOURCE_BASE_URL"),
            authenticator = get(),
            configurationsProvider = get()
        )
    }

    single<FavoritesRepository> {
        // The FirebaseFirestore instance must come from another module. Without it, resolution
        // fails when favorites are first requested.
        DefaultFavoritesProvider(get<FirebaseFirestore>())
    }

    // Several view models below resolve the same RouteMapSource definition as this renderer,
    // passed to them as their configuration provider.
    single<RouteIconRenderer>{
        RouteImageRenderer(
            androidContext(),
            get<RouteMapSource>()
        )
    }

    // This takes no parameters and injects nothing, and each resolution returns a new instance.
    factory { RouteActionsViewModel() }
    // Callers must pass the route list through parametersOf. Koin matches parameters by position
    // and type, so a missing or mistyped argument fails when the view model is created.
    factory { (routes: List<UnivAgencyAndType>) ->
        RouteListViewModel(
            configList = routes,
            staticDataProvider = get<TransitRouteRepository>()
        )
    }
    // Pass parameters as parametersOf(routeId, routeType). Swapping the two fails the type check
    // when they are destructured.
    factory { (routeId: UnivAgencyAndId, routeType: RouteType) ->
        GarlaLioShapesViewModel(
            composedRouteId = routeId,
            type = routeType,
            staticDataProvider = get<TransitRouteRepository>(),
            configurationsProvider = get<RouteMapSource>(),
            locationProvider = get<LocationProvider>()
        )
    }

    // This takes the same two positional parameters, in the same order, as the shapes view model
    // above.
    factory { (routeId: UnivAgencyAndId, routeType: RouteType) ->
        GarlaLioPostersViewModel(
            composedRouteId = routeId,
            type = routeType,
            staticDataProvider = get<TransitRouteRepository>(),
            garlaLioPostersProvider = get<RouteStopNamesSource>(),
            configurationsProvider = get<RouteMapSource>()
        )
    }

    // This injects the same repositories, authenticator and ad configuration as
    // StopFavoritesViewModel below, and also takes a single list parameter.
    factory { (routes: List<UnivAgencyAndType>) ->
        AllFavsViewModel(
           agencyAndTypes = routes,
           staticDataProvider = get<TransitRouteRepository>(),
           favoritesProvider = get<FavoritesRepository>(),
           authenticator = get<Authenticator>(),
           adsConfigurationProvider = get<AdConfigurationProvider>()
        )
    }

    // This takes three positional parameters: list, point, then Float. The Float is passed on as
    // maxInitialAutoCenterDistanceMeters, so a caller passing 500f sets that limit to 500.
    factory { (stops: List<UnivAgencyAndType>, point: GeoPoint, zoomInfo: Float) ->
        EvroTixViewModel(
            configList = stops,
            defaultCenter = point,
            maxInitialAutoCenterDistanceMeters = zoomInfo,
            staticDataProvider = get<TransitRouteRepository>(),
            locationProvider = get<LocationProvider>()
        )
    }

    // This has the same parameter order and dependencies as EvroTixViewModel; only the class it
    // builds differs.
    factory { (stops: List<UnivAgencyAndType>, point: GeoPoint, zoomInfo: Float) ->
        EvroTixWithTripShapesViewModel(
            configList = stops,
            defaultCenter = point,
            maxInitialAutoCenterDistanceMeters = zoomInfo,
            staticDataProvider = get<TransitRouteRepository>(),
            locationProvider = get<LocationProvider>()
        )
    }

    factory { (stops: List<UnivAgencyAndType>) ->
        StopFavoritesViewModel(
            configList = stops,
            staticDataProvider = get<TransitRouteRepository>(),
            favoritesProvider = get<FavoritesRepository>(),
            authenticator = get<Authenticator>(),
            adsConfigurationProvider = get<AdConfigurationProvider>()
        )
    }

    // Creating this forces the three stop sources defined above to be built if they have not been
    // already. Each of them also needs the base URL property.
    factory { (stop: UnivUiStop) ->
        SollaViaTimesViewModel(
            uiStop = stop,
            authenticator = get<Authenticator>(),
            favoritesProvider = get<FavoritesRepository>(),
            staticDataProvider = get<TransitRouteRepository>(),
            sollaViaScheduledTimesProvider = get<StopScheduleSource>(),
            sollaViaRealTimesProvider = get<StopRealTimeSource>(),
            sollaViaRealTimesImageProvider = get<StopPhotoSource>(),
            timeProvider = get<TimeProvider>(),
            appConfigurationsProvider = get<RouteMapSource>()
        )
    }

    // The single UnivAgencyAndType parameter becomes the configuration. UserWidgetRepository must
    // be defined in another module.
    factory { (id: UnivAgencyAndType) ->
        UnivWidgetConfigurationViewModel(
            configuration = id,
            staticDataProvider = get<TransitRouteRepository>(),
            userWidgetsProvider = get<UserWidgetRepository>()
        )
    }
}
