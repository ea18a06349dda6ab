/*
 * Fetches current and month weather from the backend through one lazily built OkHttp client with a
 * small disk cache. Each fetch takes the last token from the authenticator, builds a GET request
 * with the coordinates, app id and device language, runs it on the IO dispatcher and decodes the
 * JSON body into a Result. A token failure, an HTTP error, a missing body or an IOException is
 * returned as a Failure with a message. When the device reports no network, the offline
 * interceptor makes requests answerable only from the cache. getUnits picks a unit system from the
 * device country.
 */
package weather.provider

import network.BackendUrlInterceptor
import android.content.Context
import androidx.core.os.ConfigurationCompat
import auth.Authenticator
import logging.Logger
import result.Failure
import result.Result
import result.Success
import app.sunmoon.WeatherRepository
import app.util.isNetworkAvailable
import com.torravel.weather.domain.entities.MonthForecastWeatherData
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.domain.entities.Units
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides weather details from the weather backend, authenticated with a bearer token.
 */

internal class WeatherProvider(
    private val appContext: Context,
    private val authenticator: Authenticator,
    private val appId: String,
    private val lat: String,
    private val lng: String,
) : WeatherRepository {

    /**
     * The client is built on the first fetch and then reused. Application interceptors run in the
     * order they are added, so the offline interceptor comes last and its cache-control change
     * reaches the cache layer. The cache holds 1024 × 1024 = 1,048,576 bytes.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BackendUrlInterceptor)
            .cache(Cache(File(appContext.cacheDir, "weatherCache"), 1024L * 1024)) // 1 Mo
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(OfflineCacheInterceptor(this))
            .build()
    }

    private fun buildMonthRequest(lat: String, lng: String, token: String): Request {
        // The first configured locale supplies the language. For example, a French locale sends
        // lang=fr. The !! throws if the locale list is empty.
        val locale = ConfigurationCompat.getLocales(appContext.resources.configuration)[0]
        val lang = locale!!.language
        return Request.Builder()
            .url("https://functions.example/${monthWeatherEndpoint()}?lat=$lat&lng=$lng&appId=$appId&lang=$lang")
            .addHeader("Authorization", "Bearer $token")
            .get()
            .build()
    }

    private fun buildWeatherRequest(lat: String, lng: String, token: String): Request {
        val locale = ConfigurationCompat.getLocales(appContext.resources.configuration)[0]
        val lang = locale!!.language
        return Request.Builder()
            .url("https://functions.example/${weatherEndpoint()}?lat=$lat&lng=$lng&appId=$appId&lang=$lang")
            .addHeader("Authorization", "Bearer $token")
            .get()
            .build()
    }

    /**
     * A missing locale falls back to SI. For example, en_CA gives CA and fr_FR gives SI, while
     * both "GB" and "UK" give UK.
     */
    override fun getUnits(): Units {
        val currentLocale = ConfigurationCompat.getLocales(appContext.resources.configuration)[0]
        Logger.instance.debug("Weather, current locale ${currentLocale?.country}")
        return if (currentLocale == null) {
            Units.SI
        } else {
            when (currentLocale.country) {
                "US" -> Units.US
                "CA" -> Units.CA
                "GB" -> Units.UK
                "UK" -> Units.UK
                else -> Units.SI
            }
        }
    }

    private fun weatherEndpoint(): String {
        return "weather"
    }

    private fun monthWeatherEndpoint(): String {
        return "monthWeather"
    }

    /**
     * Uses the coordinates given to the constructor.
     */
    override suspend fun fetchMonthForecast(): Result<MonthForecastWeatherData, String> {
        return fetchMonthWeatherData(lat, lng)
    }

    override suspend fun fetchWeather(): Result<WeatherData, String> {
        return fetchWeatherData(lat, lng)
    }

    suspend fun fetchMonthWeatherData(lat: String, lng: String): Result<MonthForecastWeatherData, String> =
        withContext(Dispatchers.IO) {
            // A token failure is returned unchanged, and no request is sent.
            val token = when (val result = authenticator.getLastTokenResult()) {
                is Success -> result.value
                is Failure -> return@withContext result
            }
            try {
                // use closes the response once the block ends, so the body must be fully decoded
                // inside it.
                httpClient.newCall(buildMonthRequest(lat, lng, token)).execute().use { res ->
                    if (res.isSuccessful) {
                        val byteStream = res.body?.byteStream()
                        if (byteStream == null) {
                            Failure("Body is null or empty")
                        } else {
                            // A malformed body makes the decoder throw a serialization exception,
                            // which is not an IOException and so leaves this function.
                            val weatherData: MonthForecastWeatherData = Json.decodeFromStream(byteStream)
                            Success(weatherData)
                        }
                    } else {
                        // When the device is offline and the cache has no usable entry, OkHttp
                        // answers an only-if-cached request with 504, so this branch yields "Api
                        // Error code: 504".
                        val errorMsg = "Api Error code: ${res.code}"
                        Logger.instance.error(errorMsg)
                        Failure(errorMsg)
                    }
                }
            } catch (e: IOException) {
                // This covers connection failures and the 30-second timeouts set on the client.
                val errorMsg = "getMonthWeatherData error: ${e.localizedMessage}"
                Logger.instance.error(errorMsg, e)
                Failure(errorMsg)
            }
        }

    /**
     * Follows the same steps as the month fetch, but uses the weather endpoint and decodes the
     * body as WeatherData.
     */
    suspend fun fetchWeatherData(lat: String, lng: String): Result<WeatherData, String> =
        withContext(Dispatchers.IO) {
            val token = when (val result = authenticator.getLastTokenResult()) {
                is Success -> result.value
                is Failure -> return@withContext result
            }
            try {
                httpClient.newCall(buildWeatherRequest(lat, lng, token)).execute().use { res ->
                    if (res.isSuccessful) {
                        val byteStream = res.body?.byteStream()
                        if (byteStream == null) {
                            Failure("Body is null or empty")
                        } else {
                            val weatherData = Json.decodeFromStream<WeatherData>(byteStream)
                            Success(weatherData)
                        }
                    } else {
                        val errorMsg = "Api Error code: ${res.code}"
                        Logger.instance.error(errorMsg)
                        Failure(errorMsg)
                    }
                }
            } catch (e: IOException) {
                val errorMsg = "getWeatherData error: ${e.localizedMessage}"
                Logger.instance.error(errorMsg, e)
                Failure(errorMsg)
            }
        }

    /**
     * Holds the provider only to reach its context for the network check.
     */
    class OfflineCacheInterceptor(private val provider: WeatherProvider) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Without network, fall back to cached responses up to 15 minutes stale
            val response = chain.proceed(if (!provider.appContext.isNetworkAvailable()) {
                Logger.instance.debug("OkHttp", "Weather, No network available")
                // With only-if-cached set, OkHttp makes no network attempt and answers from the
                // cache alone.
                request.newBuilder()
                    .cacheControl(
                        CacheControl.Builder()
                            .onlyIfCached()
                            .maxStale(15 * 60, TimeUnit.SECONDS)
                            .build())
                    .build()
            } else {
                // With network available, the request passes through unchanged, so the server's
                // cache headers decide what is reused.
                request
            })
            return response
        }
    }


}
