/*
 * Supplies weather overlay tiles to a Google Maps TileProvider by fetching each tile over HTTP.
 * getTile blocks its calling thread while it reads the last auth token. It then builds a URL from
 * the layer code, tile coordinates, timestamp and app id, and sends the request with a bearer
 * header through the injected OkHttpClient. A missing token, an out-of-range zoom, a failed
 * status, an empty body or an IOException each give NO_TILE rather than an error. createHttpClient
 * builds a client with a disk cache so that repeated tiles can be served from that cache.
 */
package weather.provider

import network.BackendUrlInterceptor
import android.content.Context
import auth.Authenticator
import com.torravel.weathersubmodule.domain.entities.MapLayerType
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import logging.Logger
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import result.valueOrNull
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider

class CustomWeatherTilesProvider(
    private val client: OkHttpClient,
    private val layerType: MapLayerType,
    private val epochSecond: Long,
    private val authenticator: Authenticator,
    private val appId: String
) : TileProvider, CoroutineScope {

    private val scope = Job()
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.IO

    // Tiles are only requested for zoom levels 0 to 10
    private fun buildTileUrl(x: Int, y: Int, zoom: Int): String? {
        // For example, zoom 11 or -1 returns null, and getTile turns that into NO_TILE before any
        // request is made.
        if (zoom !in 0..10) return null
        // apply logs the finished URL and returns it unchanged.
        return "$ENDPOINT?o=${layerType.code}&x=$x&y=$y&z=$zoom&t=$epochSecond&appId=$appId".apply {
            Logger.log("Tile request = $this")
        }
    }

    /**
     * runBlocking lets getTile return a Tile directly. The calling thread waits for the token
     * lookup and the network call.
     */
    override fun getTile(x: Int, y: Int, zoom: Int): Tile = runBlocking {
        // If there is no usable last token, the result is NO_TILE and no network request is sent.
        val authToken =
            authenticator.getLastTokenResult().valueOrNull() ?: return@runBlocking TileProvider.NO_TILE
        val tileUrl = buildTileUrl(x, y, zoom) ?: return@runBlocking TileProvider.NO_TILE
        val request =
            Request.Builder().get().url(tileUrl).header("Authorization", "Bearer $authToken")
                .build()

        // use closes the response on every path. A non-2xx status or a missing body gives NO_TILE,
        // and an IOException from execute also gives NO_TILE.
        return@runBlocking try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    if (response.cacheResponse != null) Logger.log(
                        "Response is from cache $tileUrl"
                    )
                    // The whole body is read into memory as the image bytes. The tile size is
                    // fixed at 256 by 256, not read from the image.
                    response.body?.bytes()
                        ?.let { Tile(TILE_WIDTH, TILE_HEIGHT, it) }
                        ?: TileProvider.NO_TILE
                } else
                    TileProvider.NO_TILE
            }
        } catch (e: IOException) {
            TileProvider.NO_TILE
        }

    }

    companion object {
        private const val ENDPOINT =
            "https://functions.example/tiles"
        private const val TILE_WIDTH = 256
        private const val TILE_HEIGHT = 256

        fun createHttpClient(context: Context): OkHttpClient {
            val httpLoggingLevel =
                HttpLoggingInterceptor.Level.NONE
            // 10 * 1024 * 1024 = 10,485,760 bytes. The L suffix makes the product a Long, which is
            // what Cache takes.
            val cacheSize = 10 * 1024 * 1024L
            // The same logging level is used for the application interceptor and the network
            // interceptor. BackendUrlInterceptor is added after the first logger.
            return OkHttpClient.Builder().cache(
                Cache(File(context.cacheDir, "weatherTilesCache"), cacheSize)
            ).addInterceptor(
                HttpLoggingInterceptor().setLevel(httpLoggingLevel)
            ).addNetworkInterceptor(
                HttpLoggingInterceptor().setLevel(httpLoggingLevel)
            ).addInterceptor(BackendUrlInterceptor
            ).build()
        }
    }
}
