/*
 * Location source for the map: a nullable last fix, a permission check, a flow of fixes and
 * distances in meters between two points.
 */
package location

import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import kotlinx.coroutines.flow.Flow

interface LocationProvider {
    suspend fun getLastKnownLocation(): GeoPoint?
    fun hasLocationPermission(): Boolean
    fun getBalancedPowerLocationFlow(): Flow<GeoPoint>
    suspend fun calculateDistanceInMeters(from: GeoPoint, to: GeoPoint): Double
}
