/*
 * Map screen view model that loads every stop for configList when built and publishes the load as
 * Loading, then Success or Failure, through state. Location behaviour is entirely delegated: the
 * four contract LiveData and both user actions pass straight to one EvroTixDelegate. A stop picked
 * by the UI is posted through selectedStop as an Event. reload repeats the stop load, while the
 * delegate is started once from init on viewModelScope.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
 * Map view model that loads every stop for configList and passes map, location and loading data
 * through from EvroTixDelegate.
 */
class EvroTixViewModel(
    private val configList: List<UnivAgencyAndType>,
    private val defaultCenter: GeoPoint,
    private val maxInitialAutoCenterDistanceMeters: Float,
    private val staticDataProvider: TransitRouteRepository,
    locationProvider: LocationProvider,

    ) : ViewModel(), EvroTixContract {

    /**
     * Single owner of location state; myLocationEnabled, mapCenter, userLocation and locationEvent
     * all read from it.
     */
    private val mapDelegate: EvroTixDelegate = EvroTixDelegate(locationProvider)
    private val mutableState: MutableLiveData<EvroTixState> = MutableLiveData<EvroTixState>()
    private val mutableSelectedStop = MutableLiveData<Event<UnivUiStop>>()

    val state: LiveData<EvroTixState>
        get() = mutableState

    val selectedStop: LiveData<Event<UnivUiStop>>
        get() = mutableSelectedStop

    /**
     * States in the order loadStops sets them: Loading first, then exactly one of Failure or
     * Success per completed load.
     */
    sealed class EvroTixState {
        object EvroTixLoading : EvroTixState()
        object EvroTixFailure : EvroTixState()
        data class EvroTixSuccess(val stops: List<UnivUiStop>) : EvroTixState() {
            /**
             * Shortens the printed form to "Success(...)" instead of the data class's full
             * generated name.
             */
            override fun toString(): String = "Success(stops=$stops)"
        }
    }

    override val myLocationEnabled: LiveData<Boolean>
        get() = mapDelegate.myLocationEnabled

    override val mapCenter: LiveData<GeoPoint>
        get() = mapDelegate.mapCenter

    override val userLocation: LiveData<GeoPoint>
        get() = mapDelegate.userLocation

    override val locationEvent: LiveData<Event<EvroTixContract.LocationEvent>>
        get() = mapDelegate.locationEvent

    /**
     * Public so the delegate can also be started with another scope and values; init already
     * starts it with viewModelScope and the constructor values.
     */
    fun start(coroutineScope: CoroutineScope, defaultCenter: GeoPoint, maxAutoCenterDistance: Float) {
        mapDelegate.start(coroutineScope, defaultCenter, maxAutoCenterDistance)
    }

    /**
     * Must stay below the property declarations, because Kotlin runs initializers top to bottom;
     * moved higher, mapDelegate and mutableState would still be null here.
     */
    init {
        loadStops()
        start(viewModelScope, defaultCenter, maxInitialAutoCenterDistanceMeters)
    }

    private fun loadStops() {
        viewModelScope.launch {
            // Loading is set before the suspending call so observers show progress on each reload.
            // Direct .value writes work because viewModelScope runs on the main dispatcher.
            mutableState.value = EvroTixState.EvroTixLoading
            val result = staticDataProvider.loadAllStops(configList)
            when (result) {
                is Success -> mutableState.value = EvroTixState.EvroTixSuccess(result.value)
                is Failure -> mutableState.value = EvroTixState.EvroTixFailure
            }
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
     * A new Event is created on each call, so selecting the same stop twice still posts a fresh
     * value.
     */
    fun selectStop(stop: UnivUiStop) {
        mutableSelectedStop.value = Event(stop)
    }
}
