/*
 * Wraps the Purchases SDK and a backend HTTP endpoint behind PurchaseService, turning callback
 * APIs and exceptions into Result values. Constructing it configures the shared Purchases instance
 * and registers a Firebase auth listener, so later sharedInstance calls rely on the constructor
 * having run. Whenever Firebase reports a signed-in user, the Purchases customer is logged in
 * under that user's uid. link asks the backend to tie a subscription to this app and user, while
 * isLinked reads the ads_free_user entitlement from customer info.
 */
package purchases

import network.BackendUrlInterceptor
import android.content.Context
import auth.Authenticator
import com.google.firebase.auth.FirebaseAuth
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import app.purchase.LinkResult
import app.purchase.PurchaseService
import result.Failure
import result.Result
import result.Success

class PurchasesProvider(
    private val context: Context,
    publicApiKey: String,
    private val authenticator: Authenticator
) : PurchaseService {

    /**
     * Built on the first link call; the interceptor applies to every request, and connect, read
     * and write each wait up to 30 seconds.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BackendUrlInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    init {
        Purchases.debugLogsEnabled = false
        Purchases.configure(context, publicApiKey)
        // The listener runs on each auth state change; when signed out, currentUser is null and
        // linkUserToPurchases does nothing.
        FirebaseAuth.getInstance().addAuthStateListener { linkUserToPurchases(it) }
    }

    private fun linkUserToPurchases(auth: FirebaseAuth) {
        val user = auth.currentUser
        if (user != null) {
            // The outcome is only logged, so a failed login is neither retried nor reported to
            // callers.
            Purchases.sharedInstance.logInWith(
                user.uid,
                onError = {
                    Logger.error("Purchases auth linking error: ${it.message}")
                },
                onSuccess = { _, created ->
                    Logger.log("Purchases auth linking successful for ${user.uid}; created = $created")
                }
            )
        }
    }

    /**
     * True only when the entitlement exists and is active; a missing entitlement gives false
     * rather than a Failure, while customer info errors pass through unchanged.
     */
    override suspend fun isLinked(): Result<Boolean, String> = withContext(Dispatchers.IO) {
        when (val customerInfoResult = getCustomerInfo()) {
            is Success -> Success((customerInfoResult.value.entitlements["ads_free_user"]?.isActive == true))
            is Failure -> Failure(customerInfoResult.error)
        }
    }

    override suspend fun getCustomerInfo(): Result<CustomerInfo, String> = withContext(Dispatchers.IO) {
        // Bridges the callback API into suspension; whichever callback runs resumes with Success
        // or with a Failure holding the error's string form.
        suspendCoroutine {
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = { error -> it.resume(Failure(error.toString())) },
                onSuccess = { customerInfo -> it.resume(Success(customerInfo)) }
            )
        }
    }

    override suspend fun link(): Result<LinkResult, String> = withContext(Dispatchers.IO) {
        // Clearing the cache makes later customer info reads fetch fresh state instead of cached
        // pre-link entitlements.
        Purchases.sharedInstance.invalidateCustomerInfoCache()
        Logger.log("Current package; ${context.packageName}")

        // The request is only built when an auth token could be obtained
        val requestResult: Result<Request, String> = when (val tokenResult = authenticator.getLastTokenResult()) {
            is Success -> {
                val authToken = tokenResult.value
                val uid = authenticator.getUid()
                // The app id comes from the running package name, so the backend learns which app
                // is linking.
                val companyAppId = CompanyApp.getCompanyAppByPackage(context.packageName).id
                val request = Request.Builder()
                    .get()
                    .url("https://backend.example/linkSubscription?appId=$companyAppId&uid=$uid")
                    .addHeader("Authorization", "Bearer $authToken")
                    .build()

                Success(request)
            }
            is Failure -> Failure(tokenResult.error)
        }

        // A token failure skips the network call and returns its error as the Failure.
        when (requestResult) {
            is Success -> {
                try {
                    // use closes the response on every path; a non-2xx code such as 401 yields
                    // Failure("Error response code 401").
                    httpClient.newCall(requestResult.value).execute().use { response ->
                        if (!response.isSuccessful) {
                            Failure("Error response code ${response.code}")
                        } else {
                            val responseJson = JSONObject(response.body!!.string())
                            // A missing "message" field throws JSONException, which is caught
                            // below.
                            val result = responseJson.getString("message")
                            Logger.log(responseJson.toString())
                            Success(LinkResult.fromId(result))
                        }
                    }
                } catch (e: IOException) {
                    // Network errors and malformed JSON both end as a Failure carrying the
                    // exception's message.
                    Failure(e.localizedMessage)
                } catch (e: JSONException) {
                    Failure(e.localizedMessage)
                }
            }
            is Failure -> Failure(requestResult.error)
        }
    }

    override suspend fun getOffering(): Result<Offering, String> = withContext(Dispatchers.IO) {
        suspendCoroutine {
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error -> it.resume(Failure(error.toString())) },
                onSuccess = { offerings ->
                    val current = offerings.current
                    if (current != null) {
                        it.resume(Success(current))
                    } else {
                        // Having offerings but no current one counts as a failure, since only the
                        // current offering is returned.
                        it.resume(Failure("Current Offering is null"))
                    }
                }
            )
        }
    }

    companion object {
    }
}
