/*
 * Map screen view model that loads route summaries with trip shapes for configList, rather than
 * stops, and exposes the outcome through state. Construction starts the route load and the
 * location delegate. After that, the map contract properties and actions go straight through to
 * EvroTixDelegate. selectStop posts the chosen stop as an Event, and reload runs the route load
 * again.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.route.RouteWithShapes
import app.transit.data.TransitRouteRepository
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import result.Failure
import result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.LocationProvider
import event.Event
import evrotix.EvroTixContract
import evrotix.EvroTixDelegate

/**
 * Same map wiring as EvroTixViewModel, but its state holds route summaries with trip shapes from
 * loadRouteSummaries.
 */
class EvroTixWithTripShapesViewModel(
    private val configList: List<UnivAgencyAndType>,
    private val defaultCenter: GeoPoint,
    private val maxInitialAutoCenterDistanceMeters: Float,
    private val staticDataProvider: TransitRouteRepository,
    locationProvider: LocationProvider,
) : ViewModel(), EvroTixContract {

    /**
     * Loading is set at the start of each load and is replaced by Failure or Success once the
     * repository returns.
     */
    sealed class EvroTixWithTripShapesState {
        object TripShapesLoading : EvroTixWithTripShapesState()
        object TripShapesFailure : EvroTixWithTripShapesState()
        data class TripShapesSuccess(val uiRoutes: List<RouteWithShapes>) : EvroTixWithTripShapesState() {
            /**
             * Prints as "Success(uiRoutes=...)" instead of the generated data class name.
             */
            override fun toString(): String = "Success(uiRoutes=$uiRoutes)"
        }
    }

    /**
     * Owns all location state; the four overridden LiveData properties below only return its
     * fields.
     */
    private val mapDelegate: EvroTixDelegate = EvroTixDelegate(locationProvider)
    private val mutableState = MutableLiveData<EvroTixWithTripShapesState>()
    private val mutableSelectedStop = MutableLiveData<Event<UnivUiStop>>()

    val state: LiveData<EvroTixWithTripShapesState>
        get() = mutableState

    val selectedStop: LiveData<Event<UnivUiStop>>
        get() = mutableSelectedStop

    override val myLocationEnabled: LiveData<Boolean>
        get() = mapDelegate.myLocationEnabled
    override val mapCenter: LiveData<GeoPoint>
        get() = mapDelegate.mapCenter

    override val userLocation: LiveData<GeoPoint>
        get() = mapDelegate.userLocation

    override val locationEvent: LiveData<Event<EvroTixContract.LocationEvent>>
        get() = mapDelegate.locationEvent

    /**
     * Callable again with a different scope or center; init passes viewModelScope and the
     * constructor's defaultCenter and distance.
     */
    fun start(coroutineScope: CoroutineScope, defaultCenter: GeoPoint, maxAutoCenterDistance: Float) {
        mapDelegate.start(coroutineScope, defaultCenter, maxAutoCenterDistance)
    }

    /**
     * Placed after the field declarations so mapDelegate and mutableState are already assigned
     * when loadStops and start use them.
     */
    init {
        loadStops()
        start(viewModelScope, defaultCenter, maxInitialAutoCenterDistanceMeters)
    }

    /**
     * Despite its name, calls loadRouteSummaries and puts RouteWithShapes lists into state.
     */
    private fun loadStops() {
        viewModelScope.launch {
            mutableState.value = EvroTixWithTripShapesState.TripShapesLoading
            val result = staticDataProvider.loadRouteSummaries(configList)
            // Two separate checks: a result that is neither Success nor Failure would leave the
            // state at Loading.
            if (result is Success) mutableState.value = EvroTixWithTripShapesState.TripShapesSuccess(result.value)
            if (result is Failure) mutableState.value = EvroTixWithTripShapesState.TripShapesFailure
        }
    }

    override fun onLocationPressed() {
        mapDelegate.onLocationPressed()
    }

    override fun onPermissionResult(granted: Boolean, showRationale: Boolean) = mapDelegate.onPermissionResult(granted, showRationale)

    fun reload() {
        loadStops()
    }

    /**
     * Wraps the stop in a new Event each time, so repeat selections are still delivered.
     */
    fun selectStop(uiStop: UnivUiStop) {
        mutableSelectedStop.value = Event(uiStop)
    }
}
