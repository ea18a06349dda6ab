package evrotix

import androidx.lifecycle.LiveData
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import event.Event

/**
 * The user-location side of a stops map: what MapViewModelBinder and LocationBinder show, and the
 * two actions the view sends back.
 */
interface EvroTixContract {
    val myLocationEnabled: LiveData<Boolean>
    val mapCenter: LiveData<GeoPoint>
    val userLocation: LiveData<GeoPoint>
    val locationEvent: LiveData<Event<LocationEvent>>

    fun onLocationPressed()

    fun onPermissionResult(granted: Boolean, showRationale: Boolean)

    sealed class LocationEvent {
        object ShowLocationDisabled : LocationEvent()
        object ShowLocationRationale : LocationEvent()
        object RequestLocationPermission : LocationEvent()
        object ShowSettingsRedirect : LocationEvent()
    }
}
