package app.dependencies

import okhttp3.OkHttpClient

class OkHttpClientProvider {
    private lateinit var lazyClient: Lazy<OkHttpClient>

    /**
     * Throws UninitializedPropertyAccessException until lazyClient is assigned. Later reads reuse
     * the same client.
     */
    val okHttpClient get() = lazyClient.value

    companion object
}
