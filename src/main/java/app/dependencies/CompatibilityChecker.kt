/*
 * Reports whether Google Play services can be used on this device, as a Result type. The check
 * runs on the IO dispatcher. Any status other than SUCCESS becomes a Failure, and the error is
 * sorted into a case the user can resolve or one they cannot.
 */
package app.dependencies

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Failure
import result.Result
import result.Success
import services.CompatibilityRepository

class CompatibilityChecker(val context: Context) : CompatibilityRepository {

    override suspend fun checkCompatibilityState(): Result<CompatibilityRepository.CompatibilityState.Compatible, CompatibilityRepository.CompatibilityState.Incompatible> =
        withContext(Dispatchers.IO) {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            // The status comes from the Play services availability API for this context; only
            // ConnectionResult.SUCCESS counts as compatible.
            val status = googleApiAvailability.isGooglePlayServicesAvailable(context)

            if (status != ConnectionResult.SUCCESS) {
                // Resolvable covers errors the user can act on, such as a missing or outdated Play
                // services install. Every other failure status is reported as Unresolvable.
                return@withContext if (googleApiAvailability.isUserResolvableError(status)) {
                    Failure(CompatibilityRepository.CompatibilityState.Incompatible.Resolvable)

                } else {
                    Failure(CompatibilityRepository.CompatibilityState.Incompatible.Unresolvable)

                }
            }

            return@withContext Success(CompatibilityRepository.CompatibilityState.Compatible)
        }
}
