/*
 * start must run first, since it sets the scope that updates launch in. Updates begin only once:
 * the last known location comes first, then the balanced-power flow, and each fix goes through
 * onFix, which stores it and decides whether to move mapCenter. Presses and permission results
 * request permission, start updates or post a one-shot LocationEvent.
 */
package evrotix

import androidx.lifecycle.MutableLiveData
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import event.Event
import evrotix.EvroTixContract.LocationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location.LocationProvider

/**
 * Follows the user's location once permission is granted. With a default centre, the first fix
 * within maxAutoCenterDistance meters of it centres the map; a press centres it on the user.
 */
class EvroTixDelegate(private val locationProvider: LocationProvider) : EvroTixContract {
    override val myLocationEnabled = MutableLiveData(false)
    override val mapCenter = MutableLiveData<GeoPoint>()
    override val userLocation = MutableLiveData<GeoPoint>()
    override val locationEvent = MutableLiveData<Event<LocationEvent>>()

    /**
     * lateinit: a press that starts updates before start has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    private var defaultCenter: GeoPoint? = null
    /**
     * Meters; with the 0 default only a fix exactly at the default centre is within range.
     */
    private var maxAutoCenterDistance = 0f
    private var updates: Job? = null
    /**
     * Set by a press before any fix exists; the next fix centres the map and clears it.
     */
    private var centerOnNextFix = false
    /**
     * Set by the first refusal without rationale, so later refusals send the settings redirect.
     */
    private var deniedForGood = false

    fun start(scope: CoroutineScope, defaultCenter: GeoPoint? = null, maxAutoCenterDistance: Float = 0f) {
        this.scope = scope
        this.defaultCenter = defaultCenter
        this.maxAutoCenterDistance = maxAutoCenterDistance
        if (locationProvider.hasLocationPermission()) startUpdates()
    }

    private fun startUpdates() {
        // A job already running means updates started; starting again would collect the flow
        // twice.
        if (updates != null) return
        myLocationEnabled.value = true
        updates = scope.launch {
            // No last known location is skipped; the flow then gives the first fix.
            locationProvider.getLastKnownLocation()?.let { onFix(it) }
            locationProvider.getBalancedPowerLocationFlow().collect { onFix(it) }
        }
    }

    private suspend fun onFix(point: GeoPoint) {
        // Checked before storing the point, since afterwards userLocation is never null.
        val first = userLocation.value == null
        userLocation.value = point
        val center = defaultCenter
        // && binds tighter than ||, so a pending press centres on any fix, while auto-centring
        // needs a first fix and a default centre within the limit; with a limit of 500, a first
        // fix 320 m away centres and 800 m does not.
        if (centerOnNextFix || first && center != null &&
            locationProvider.calculateDistanceInMeters(center, point) <= maxAutoCenterDistance
        ) {
            centerOnNextFix = false
            mapCenter.value = point
        }
    }

    override fun onLocationPressed() {
        if (!locationProvider.hasLocationPermission()) {
            // The view asks for permission and reports back through onPermissionResult.
            locationEvent.value = Event(LocationEvent.RequestLocationPermission)
            return
        }
        startUpdates()
        val point = userLocation.value
        // A known position centres the map now; otherwise the next fix does.
        if (point != null) mapCenter.value = point else centerOnNextFix = true
    }

    /**
     * A first refusal for good shows why the position is missing; later ones offer the settings.
     */
    override fun onPermissionResult(granted: Boolean, showRationale: Boolean) {
        val event = when {
            // A grant repeats the press handling, so updates start and the map centres as for a
            // press.
            granted -> return onLocationPressed()
            showRationale -> LocationEvent.ShowLocationRationale
            // Order matters: an allowed rationale wins over the redirect, so refusing twice
            // without rationale gives ShowLocationDisabled, then ShowSettingsRedirect.
            deniedForGood -> LocationEvent.ShowSettingsRedirect
            else -> LocationEvent.ShowLocationDisabled.also { deniedForGood = true }
        }
        locationEvent.value = Event(event)
    }
}
