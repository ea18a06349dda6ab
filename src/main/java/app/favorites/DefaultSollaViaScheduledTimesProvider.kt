/*
 * Fetches the scheduled times for one stop from a backend and decodes the JSON into a Result whose
 * failure side is a message string. loadStopScheduledTimes takes the endpoint from the
 * RouteMapSource and the bearer token from the Authenticator. It then runs a blocking OkHttp call
 * through executeRequest on the IO dispatcher. Every call shares one lazily built client with an
 * on-disk cache, and each load takes at least one second, even when the token lookup fails.
 */
package app.favorites

import network.BackendUrlInterceptor
import android.content.Context
import app.transit.data.RouteMapSource
import app.transit.data.StopScheduleSource
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivSollaViaScheduledTimes
import kotlinx.serialization.json.Json
import result.Failure
import result.Result
import result.Success
import kotlinx.serialization.SerializationException
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import auth.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class DefaultSollaViaScheduledTimesProvider(
    private val context: Context,
    private val baseUrl: String,
    private val authenticator: Authenticator,
    private val configurationsProvider: RouteMapSource
) : StopScheduleSource {

    /**
     * The client is built on first use and then reused, so the cache folder and connection pool
     * are set up once per provider.
     */
    private val lazyClient by lazy {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Both logging interceptors stay in the chain, but with level NONE they log nothing.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val networkHttpLoggingInterceptor = HttpLoggingInterceptor()
        networkHttpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Application interceptors see the request in the order they are added, so
        // BackendUrlInterceptor runs before logging. The cache size is a byte limit on the
        // "scheduledTimesCache" folder under the app cache directory.
        OkHttpClient.Builder()
            .addInterceptor(BackendUrlInterceptor)
            .cache(/* cache = */ Cache(File(context.cacheDir, "scheduledTimesCache"), 12_328_960L))
            .connectTimeout(/* timeout = */ 20, /* unit = */ TimeUnit.SECONDS)
            .readTimeout(/* timeout = */ 20, /* unit = */ TimeUnit.SECONDS)
            .writeTimeout(/* timeout = */ 20, /* unit = */ TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addNetworkInterceptor(networkHttpLoggingInterceptor)
            .build()
    }

    /**
     * Non-2xx codes, I/O errors and JSON errors all turn into a Failure with text, which is "null"
     * when the exception has no message. use closes the response after the body is read.
     */
    private fun executeRequest(client: OkHttpClient, request: Request) = try {
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) Failure("getSollaViaScheduledTimesResult Error Code is ${response.code}")
            else Success(Json.decodeFromString<UnivSollaViaScheduledTimes>(response.body!!.string()))
        }
    } catch (ex: IOException) {
        Failure(ex.localizedMessage ?: "null")
    } catch (ex: SerializationException) {
        Failure(ex.localizedMessage ?: "null")
    }

    override suspend fun loadStopScheduledTimes(agencyAndId: UnivAgencyAndId, type: UnivAgencyAndType): Result<UnivSollaViaScheduledTimes, String> = withContext(Dispatchers.IO) {
        val style = configurationsProvider.buildMapStyle(type).scheduledTimesEndPoint
        val url = "$baseUrl/$style?s=${agencyAndId.agencyAndIdString}&t=${type.type}"
        // The result is not returned before at least one second has passed
        val minWaitDeferred = async { delay(1000) }
        val result = when (val result = authenticator.getLastTokenResult()) {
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
        // The delay runs alongside the request. A call taking 300 ms returns at about 1000 ms, and
        // one taking 1500 ms returns at about 1500 ms.
        minWaitDeferred.await()
        result
    }
}
