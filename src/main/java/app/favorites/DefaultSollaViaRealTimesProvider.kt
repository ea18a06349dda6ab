/*
 * Loads a stop's real-time data as JSON and returns it decoded, or a text error, through a Result.
 * loadStopRealTimes resolves the endpoint from the modality's map style and builds the URL with
 * the stop id and type. It adds the authenticator's last token as a bearer header and runs the
 * call through executeRequest on a lazily created OkHttp client. Network and decoding errors come
 * back as Failure values rather than being thrown. Every answer waits until at least one second
 * has passed since the call started.
 */
package app.favorites

import network.BackendUrlInterceptor
import android.content.Context
import app.dependencies.OfflineCacheInterceptor
import app.transit.data.RouteMapSource
import app.transit.data.StopRealTimeSource
import auth.Authenticator
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivSollaViaRealTimes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import result.Failure
import result.Result
import result.Success
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Fetches a stop's route real times as JSON and decodes them into UnivSollaViaRealTimes2, using
 * its own disk cache.
 */
class DefaultSollaViaRealTimesProvider(
    private val context: Context,
    private val baseUrl: String,
    private val authenticator: Authenticator,
    private val configurationsProvider: RouteMapSource,
) : StopRealTimeSource {

    companion object {
        const val HTTP_CONNECT_TIMEOUT = 40L
        const val HTTP_READ_TIMEOUT = 40L
        const val HTTP_WRITE_TIMEOUT = 40L
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes, held in the realTimesCache directory, separate
         * from the realTimesImageCache directory used for stop images.
         */
        const val CACHE_SIZE = 100 * 1024 * 1024L // 100 MB
    }

    /**
     * Created on first access. Application interceptors run in the order they are added, while the
     * network interceptor sees only requests that actually reach the network, not cache hits.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BackendUrlInterceptor)
            .cache(Cache(File(context.cacheDir, "realTimesCache"), CACHE_SIZE))
            .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(HTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(OfflineCacheInterceptor(context))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .build()
    }

    private fun executeRequest(client: OkHttpClient, request: Request): Result<UnivSollaViaRealTimes2, String> {
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return Failure("Error Code is ${response.code}")
                val body = response.body!!
                // The whole body is read into a string before decoding, so malformed or mismatched
                // JSON raises SerializationException, which is caught below.
                return Success(Json.decodeFromString<UnivSollaViaRealTimes2>(body.string()))
            }
        } catch (e: IOException) {
            Logger.d("executeRequest", e)
            return Failure(e.localizedMessage ?: "null")
        } catch (e: SerializationException) {
            Logger.d("executeRequest", e)
            return Failure(e.localizedMessage ?: "null")
        }
    }

    override suspend fun loadStopRealTimes(
        stopId: UnivAgencyAndId,
        modality: UnivAgencyAndType,
    ): Result<UnivSollaViaRealTimes2, String> = withContext(Dispatchers.IO) {

        val mapStyle = configurationsProvider.buildMapStyle(modality)
        // The real-times endpoint from the map style becomes the path segment right after baseUrl.
        val imagePath = mapStyle.realTimesEndPoint

        // The result is not returned before at least one second has passed
        val job = async { delay(1000L) }

        val urlString =
            "${baseUrl}/$imagePath?stopId=${stopId.agencyAndIdString}&type=${modality.type}"

        val response = when (val result = authenticator.getLastTokenResult()) {
            is Success -> {
                val graphToken = result.value
                val request = Request.Builder()
                    .url(urlString)
                    .addHeader("Authorization", "Bearer $graphToken")
                    .get()
                    .build()
                executeRequest(
                    httpClient,
                    request = request,
                )
            }

            is Failure -> Failure(result.error)
        }

        job.await()

        return@withContext response
    }


}
