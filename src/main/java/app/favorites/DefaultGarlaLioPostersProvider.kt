/*
 * Implements RouteStopNamesSource with one authenticated GET: it takes the current token from the
 * authenticator, asks the backend for the route's posters with its agency-and-id string and type
 * as query parameters, and returns the JSON array's strings. Token, HTTP-status, I/O and JSON
 * errors come back as Failure values.
 */
package app.favorites

import network.BackendUrlInterceptor
import app.transit.data.RouteStopNamesSource
import auth.Authenticator
import com.torravel.univ.domain.entities.UnivRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import result.Failure
import result.Result
import result.Success
import java.io.IOException

/**
 * Fetches the poster image URLs of a route with a bearer token. The URLs carry their own token, so
 * the image loader needs none.
 */
class DefaultGarlaLioPostersProvider(
    private val baseUrl: String,
    private val authenticator: Authenticator,
) : RouteStopNamesSource {
    private val httpClient = OkHttpClient.Builder().addInterceptor(BackendUrlInterceptor).build()

    /**
     * Runs on Dispatchers.IO because execute() blocks the calling thread.
     */
    override suspend fun loadRouteStopNames(route: UnivRoute): Result<List<String>, String> = withContext(Dispatchers.IO) {
        val token = when (val result = authenticator.getLastTokenResult()) {
            is Success -> result.value
            is Failure -> return@withContext result
        }
        val request = Request.Builder()
            .url("$baseUrl/tnnPosters?r=${route.agencyAndIdString}&t=${route.type}")
            .addHeader("Authorization", "Bearer $token")
            .build()
        try {
            // use closes the response, also on the early return for a code outside 200 to 299.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext Failure("Error Code is ${response.code}")
                val urls = JSONArray(response.body!!.string())
                // A body of ["a","b"] gives the list a, b, in array order.
                Success(List(urls.length()) { urls.getString(it) })
            }
        } catch (e: IOException) {
            Failure(e.localizedMessage ?: "null")
        } catch (e: JSONException) {
            Failure(e.localizedMessage ?: "null")
        }
    }
}
