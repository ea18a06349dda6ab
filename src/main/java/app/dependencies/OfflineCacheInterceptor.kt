/*
 * Sends every request through the chain unchanged while a network is available. Without one, it
 * rewrites the request to use only OkHttp's cache, so stored responses can still be served
 * offline.
 */
package app.dependencies

import android.content.Context
import app.util.isNetworkAvailable
import logging.Logger
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Without a network, answer from the HTTP cache only
        return if (!context.isNetworkAvailable()) {
            Logger.log("OkHttp", "No network available")

            val cacheRequest = originalRequest.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()

            // With FORCE_CACHE and no usable cached response, OkHttp returns a 504 response
            // instead of reaching the network.
            chain.proceed(cacheRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }
}
