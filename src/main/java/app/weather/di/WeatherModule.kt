/*
 * Builds the Koin module for weather: config, sun and moon data, the weather repository, three
 * view models, a tiles HTTP client, an app id and the holder presenter. Several bindings read Koin
 * properties whose keys match the map buildWeatherDefaults returns, so that map must be loaded as
 * properties before those bindings resolve. WeatherModule repeats the module and builder as object
 * members.
 */
package app.weather.di

import config.WeatherConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import weather.provider.CustomWeatherTilesProvider
import weather.provider.WeatherProvider
import app.sunmoon.SunAndMoonCalculator
import app.sunmoon.SunAndMoonProvider
import app.sunmoon.WeatherRepository
import app.weather.viewmodel.WeatherMapsViewModel
import app.weather.viewmodel.WeatherMiniWidgetViewModel
import app.weather.viewmodel.WeatherViewModel
import holder.WeatherHolderPresenter

private val module: Module = module {
    // Each resolution builds a new WeatherConfig from the Args given at injection plus one
    // injected dependency.
    factory { (args: WeatherConfig.Args) ->
        WeatherConfig(args, get())
    }

    // The cast binds it as SunAndMoonProvider, so requests for that type get this single instance.
    single { SunAndMoonCalculator() as SunAndMoonProvider }

    // Reads app id and coordinates from properties without defaults, so they must be set first.
    single {
        WeatherProvider(
            androidContext(),
            get(),
            getProperty("weather_default_app_id"),
            getProperty("weather_default_lat"),
            getProperty("weather_default_lng")
        ) as WeatherRepository
    }

    viewModel {
        WeatherViewModel(
            weatherProvider = get(),
            weatherLocationName = getProperty("weather_location_name"),
            timeProvider = get(),
            weatherSettings = get(),
            sunAndMoonDataProvider = get(),
            permissionsProvider = get()
        )
    }

    viewModel {
        WeatherMiniWidgetViewModel(
            weatherProvider = get()
        )
    }

    viewModel {
        WeatherMapsViewModel(timeProvider = get())
    }

    single(named("weather_tiles_client")) {
        // OkHttp client for weather tile downloads
        CustomWeatherTilesProvider.createHttpClient(androidContext())
    }

    single(named("weather_app_id")) {
        // Unlike the repository, this falls back to the given default when the property is
        // missing.
        getProperty("weather_default_app_id", "your-weather-app-id")
    }

    factory { (view: WeatherHolderPresenter.View) -> WeatherHolderPresenter(view, get()) }
}

fun buildWeatherDefaults(
    weatherLocationName: String, lat: String, lng: String,
    appId: String
) = mapOf(
    "weather_location_name" to weatherLocationName,
    "weather_default_lat" to lat,
    "weather_default_lng" to lng,
    "weather_default_app_id" to appId
)

fun getModule(): Module {
    return module
}

/**
 * The form the app's start uses.
 */
object WeatherModule {
    fun getModule() = module

    fun buildWeatherDefaults(villageName: String, villageLatitude: String, villageLongitude: String, weatherOwm: String) =
        app.weather.di.buildWeatherDefaults(villageName, villageLatitude, villageLongitude, weatherOwm)
}
