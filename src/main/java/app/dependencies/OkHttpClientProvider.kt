package app.dependencies

import network.BackendUrlInterceptor
import okhttp3.OkHttpClient

class OkHttpClientProvider {
    private val lazyClient: Lazy<OkHttpClient> = lazy { OkHttpClient.Builder().addInterceptor(BackendUrlInterceptor).build() }

    /**
     * Built on the first read. Later reads reuse
     * the same client.
     */
    val okHttpClient get() = lazyClient.value

    companion object
}
