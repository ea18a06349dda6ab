package network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The backend URLs in the code are placeholders on `.example` hosts. When the JVM property
 * `transit.backend.url` is set (e.g. http://127.0.0.1:8080), their requests go to that server.
 */
object BackendUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty("transit.backend.url")?.toHttpUrl()
        if (base == null || !request.url.host.endsWith(".example")) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
