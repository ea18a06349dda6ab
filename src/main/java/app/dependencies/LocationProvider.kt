/*
 * Puts the fused location client behind the app's location service. It gives the last cached fix,
 * a permission check, a stream of balanced-power updates, and great-circle distances between two
 * points. The client is built lazily from the context and shared by every call. The update stream
 * registers a callback when it is collected and removes it when collection ends. Distances are
 * computed on the Default dispatcher from coordinates narrowed to Float.
 */
package app.dependencies

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import location.LocationProvider as LocationService

class LocationProvider(val context: Context) : LocationService {
    private val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val geocoder by lazy { Geocoder(context) }

    // Great-circle distance by the spherical law of cosines, degrees in, meters out
    private fun distanceBetween(latA: Float, lngA: Float, latB: Float, lngB: Float): Double {
        val earthRadiusMeters = 6366000

        // Dividing by 57.29578 turns degrees into radians before the trig calls.
        val latARad = (latA / 57.29578f).toDouble()
        val lngARad = (lngA / 57.29578f).toDouble()
        val latBRad = (latB / 57.29578f).toDouble()
        val lngBRad = (lngB / 57.29578f).toDouble()

        // Worked example: for (0,0) to (0,90) the sum is 0, and acos(0) is π/2, giving about
        // 6366000 × 1.5708 ≈ 9,999,700 m. For the same point the sum is exactly 1 in theory.
        // Rounding can push it just past 1, where acos would return NaN, so the value is clamped
        // to [-1, 1] and yields 0.
        return earthRadiusMeters * acos(
            (cos(latARad) * cos(lngARad) * cos(latBRad) * cos(lngBRad) +
                cos(latARad) * sin(lngARad) * cos(latBRad) * sin(lngBRad) +
                sin(latARad) * sin(latBRad)).coerceIn(-1.0, 1.0)
        )
    }

    override suspend fun getLastKnownLocation(): GeoPoint? {
        // await suspends until the Task finishes. The result is null when the client has no cached
        // fix, and then this method returns null.
        val lastLocation = fusedClient.lastLocation.await()

        return lastLocation?.let {
            GeoPoint(lat=lastLocation.latitude, lng=lastLocation.longitude, accuracy = lastLocation.accuracy)
        }
    }

    override fun hasLocationPermission(): Boolean {
        // Only ACCESS_FINE_LOCATION is checked, so an app granted coarse location alone gets false
        // here.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The lint warning is suppressed because no permission check happens here. Callers are
     * expected to check hasLocationPermission first, since location updates without permission
     * fail with a SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun getBalancedPowerLocationFlow(): Flow<GeoPoint> =
        callbackFlow<GeoPoint> {
            val interval = 5000L
            val locationRequest = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                this.interval = interval
                // With a 5000 ms interval, updates that other apps trigger can arrive as often as
                // every 500 ms.
                fastestInterval = interval / 10
            }

            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    locationResult
                        .lastLocation
                        ?.let {
                            // trySend does not suspend, which suits this callback on the main
                            // looper. If the channel is closed or its buffer is full, the point is
                            // simply not delivered.
                            trySend(
                                GeoPoint(
                                    lat = it.latitude,
                                    lng = it.longitude,
                                    accuracy = it.accuracy
                                )
                            )
                        }
                }
            }

            // Callbacks are delivered on the main looper, so this works without a looper on the
            // collecting thread.
            fusedClient.requestLocationUpdates(
                locationRequest,
                callback,
                Looper.getMainLooper()
            )

            // awaitClose keeps the flow open until the collector cancels. Removing the callback
            // then stops updates, and without it the registration would outlive the flow.
            awaitClose {
                fusedClient.removeLocationUpdates(callback)
            }
        }

    override suspend fun calculateDistanceInMeters(from: GeoPoint, to: GeoPoint): Double =
        withContext(Dispatchers.Default) {
            // The Double coordinates are narrowed to Float before the formula, so precision
            // matches the Float inputs of distanceBetween.
            distanceBetween(from.lat.toFloat(), from.lng.toFloat(), to.lat.toFloat(), to.lng.toFloat())
        }
}
