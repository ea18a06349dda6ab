/*
 * Downloads the element container for one agency and type from a backend and decodes the JSON into
 * a Result whose failure side is a message string. loadAgencyElements takes the endpoint from the
 * RouteMapSource and builds a query from the agency id and type. It attaches the bearer token from
 * the Authenticator and runs the blocking call on the IO dispatcher. One lazily built client,
 * shared by all calls, caches responses on disk and adds Brotli and offline-cache interceptors.
 */
package app.favorites

import network.BackendUrlInterceptor
import android.content.Context
import app.dependencies.OfflineCacheInterceptor
import app.transit.data.AgencyElementsSource
import app.transit.data.RouteMapSource
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivElementsContainer
import kotlinx.serialization.json.Json
import result.Failure
import result.Result
import result.Success
import kotlinx.serialization.SerializationException
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import auth.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor

class RemoteResourcesContainerProvider(
    private val context: Context,
    private val baseUrl: String,
    private val authenticator: Authenticator,
    private val configurationsProvider: RouteMapSource
) : AgencyElementsSource {

    /**
     * The client is created once on first use, so the 40-second timeouts and the 100 MiB cache in
     * "containersCache" apply to every container request.
     */
    private val lazyClient by lazy {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val networkHttpLoggingInterceptor = HttpLoggingInterceptor()
        networkHttpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        OkHttpClient.Builder()
            .addInterceptor(BackendUrlInterceptor)
            .connectTimeout(/* timeout = */ 40, /* unit = */ TimeUnit.SECONDS)
            .readTimeout(/* timeout = */ 40, /* unit = */ TimeUnit.SECONDS)
            .writeTimeout(/* timeout = */ 40, /* unit = */ TimeUnit.SECONDS)
            .cache(/* cache = */ Cache( File(context.cacheDir, "containersCache"), 100L * 1024 * 1024))
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(OfflineCacheInterceptor(context))
            .addInterceptor(httpLoggingInterceptor)
            .addNetworkInterceptor(networkHttpLoggingInterceptor)
            .build()
    }

    /**
     * A status outside 200..299 gives "Unexpected code" plus the code. I/O and JSON decode errors
     * give their message, or "null" when it is missing.
     */
    private fun executeRequest(client: OkHttpClient, request: Request) = try {
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) Success(Json.decodeFromString<UnivElementsContainer>(response.body!!.string()))
            else Failure("Unexpected code ${response.code}")

        }
    } catch (ex: IOException) {
        Failure(ex.localizedMessage ?: "null")
    } catch (ex: SerializationException) {
        Failure(ex.localizedMessage ?: "null")
    }

    override suspend fun loadAgencyElements(type: UnivAgencyAndType): Result<UnivElementsContainer, String> = withContext(Dispatchers.IO) {
        val style = configurationsProvider.buildMapStyle(type).containerEndPoint
        val url = "$baseUrl/$style?a=${type.agencyId}&t=${type.type}"
        // A failed token lookup is returned as is, with no network call. For agencyId A and type T
        // the query is "?a=A&t=T" after the endpoint.
        when (val result = authenticator.getLastTokenResult()) {
            is Failure -> result
            is Success -> executeRequest(
                client = lazyClient,
                request = Request.Builder()
                    .url(url)
                    .addHeader("Authorization", "Bearer ${result.value}")
                    .get()
                    .build()
            )
        }
    }
}
