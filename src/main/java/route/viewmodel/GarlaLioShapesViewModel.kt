/*
 * Loads a route's trip shapes, keeps them in a list and exposes one of them at a time as UiState
 * through LiveData, with Loading and Empty states around each load. A later load replaces the list
 * and keeps the selected index when it is still in range. switchTrip steps through the list in a
 * loop. Stop taps and poster navigation are sent as one-time Event values, and the location
 * properties and callbacks are handed on to an EvroTixDelegate that is started in viewModelScope.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.domain.entities.UnivUiTripShape
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import event.Event as OneTimeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationProvider
import result.Failure
import result.Success
import app.transit.data.RouteMapSource
import app.transit.data.TransitRouteRepository
import app.route.RouteType
import evrotix.EvroTixContract
import evrotix.EvroTixDelegate
import stopselector.StopSelector
import stopselector.StopSelectorContract

/**
 * Route ids and the route type form the UnivAgencyAndType key used for both the style and the
 * route lookup.
 */
internal class GarlaLioShapesViewModel(
    private val composedRouteId: UnivAgencyAndId,
    private val type: RouteType,
    private val staticDataProvider: TransitRouteRepository,
    private val configurationsProvider: RouteMapSource,
    locationProvider: LocationProvider,
) : ViewModel(), StopSelectorContract by StopSelector(),
    EvroTixContract {

    /**
     * Success carries the shape to draw, plus flags the screen can use to show a shape switcher
     * and a posters entry.
     */
    sealed class UiState {
        object Loading : UiState()
        object Empty : UiState()
        data class Success(
            val uiShape: UnivUiTripShape,
            val hasMultipleShapes: Boolean,
            val hasPosters: Boolean,
        ) : UiState()
    }

    sealed class Event {
        data class CenterSelectedStop(val uiStop: UnivUiStop) : Event()
        data class StopPressed(val uiStop: UnivUiStop) : Event()
        data class NavigateToPosters(val composedRouteId: UnivAgencyAndId) : Event()
    }

    /**
     * Every location LiveData and callback of EvroTixContract reads from or calls this delegate.
     */
    private val evroTix: EvroTixDelegate = EvroTixDelegate(locationProvider)
    /**
     * Position in shapes of the shape being shown; it survives reloads and is reset to 0 only when
     * a new list is too short for it.
     */
    private var currentIndex: Int = 0
    private val uiState: MutableLiveData<UiState> = MutableLiveData()
    private val events: MutableLiveData<OneTimeEvent<Event>> = MutableLiveData()
    private val shapes: MutableList<UnivUiTripShape> = mutableListOf()
    /**
     * Set from the route's map style on each load, even if the route lookup then fails.
     */
    private var hasPosters: Boolean = false

    private fun hasMultipleShapes(): Boolean {
        return shapes.size > 1
    }

    /**
     * Both steps launch in viewModelScope, so the shape loading and the delegate run together
     * without blocking construction.
     */
    init {
        loadShapes()
        // The map delegate runs in viewModelScope.
        bindScope(viewModelScope)
    }

    /**
     * The index refers to the stops of the shape shown now, so it must be within that shape's
     * uiStops.
     */
    override fun onStopSelected(clickedStopIndex: Int) {
        val stop = shapes[currentIndex].uiStops[clickedStopIndex]
        events.value = OneTimeEvent(Event.CenterSelectedStop(stop))
    }

    override val myLocationEnabled: LiveData<Boolean> get() = evroTix.myLocationEnabled

    override val userLocation: LiveData<GeoPoint> get() = evroTix.userLocation

    override val mapCenter: LiveData<GeoPoint> get() = evroTix.mapCenter

    override val locationEvent: LiveData<OneTimeEvent<EvroTixContract.LocationEvent>> get() = evroTix.locationEvent

    fun bindScope(coroutineScope: CoroutineScope) {
        evroTix.start(coroutineScope)
    }

    /**
     * Change between shapes for routes with multiple shapes, wrapping around to the first one.
     */
    fun switchTrip() {
        // Loading is posted first, then after a 500 ms pause the next shape replaces it.
        viewModelScope.launch {
            uiState.postValue(UiState.Loading)
            delay(500)
            // Wraps to the start: with 3 shapes and index 2, the next index is 0.
            currentIndex = if (currentIndex + 1 == shapes.size) 0 else currentIndex + 1
            uiState.value = UiState.Success(
                shapes[currentIndex],
                hasMultipleShapes()
                , hasPosters
            )
        }
    }

    fun getNavigationEvents(): LiveData<OneTimeEvent<Event>> = events

    /**
     * Exposes the current state of this ViewModel
     */
    fun getUiState(): LiveData<UiState> = uiState

    /**
     * Centres the map on the user, asking for the permission first.
     */
    override fun onLocationPressed() {
        evroTix.onLocationPressed()
    }

    override fun onPermissionResult(granted: Boolean, showRationale: Boolean) = evroTix.onPermissionResult(granted, showRationale)

    /**
     * Publish an [Event.NavigateToPosters] event.
     */
    fun navigateToPosters() {
        events.value = OneTimeEvent(Event.NavigateToPosters(composedRouteId))
    }

    /**
     * Reloads the trip shapes.
     */
    fun reloadShapes() {
        loadShapes()
    }

    fun onStopPressed(uiStop: UnivUiStop) {
        events.value = OneTimeEvent(Event.StopPressed(uiStop))
    }

    /**
     * First loads the route style to know if this route has posters or not.
     * Then starts the route data fetching.
     */
    private fun loadShapes() {
        // Each step that fails ends the coroutine with Empty, so the screen never stays on Loading
        // after a failed lookup.
        viewModelScope.launch {
            uiState.value = UiState.Loading
            val univAgencyAndType = UnivAgencyAndType(
                composedRouteId.getAgency(),
                type.type
            )
            // The style is fetched before the route, and only its poster flag is kept.
            val style = configurationsProvider.buildMapStyle(univAgencyAndType)

            hasPosters = style.hasGarlaLioPosters

            // Load the route.
            val route = when (val result = staticDataProvider
                .loadRoute(univAgencyAndType, composedRouteId)) {
                is Success -> result.value
                is Failure -> {
                    uiState.value = UiState.Empty
                    return@launch
                }
            }

            // Found route, retrieve geometries.
            val routeInfo = when (val result = staticDataProvider
                .loadRouteInfo(route.agencyAndType, route.composedId)) {
                is Success -> result.value
                is Failure -> {
                    uiState.value = UiState.Empty
                    return@launch
                }
            }

            // This local list shadows the field, which is why the field is reached through
            // this@GarlaLioShapesViewModel below.
            val shapes = routeInfo.uiTripShapes

            if (shapes.isNotEmpty()) {
                // The old list is replaced, so a reload never mixes in shapes from an earlier
                // load.
                this@GarlaLioShapesViewModel.shapes.clear()
                this@GarlaLioShapesViewModel.shapes.addAll(shapes)
                // Example: if index 2 was shown and the reload returns 2 shapes, display falls
                // back to shape 0.
                if (currentIndex >= shapes.size) currentIndex = 0

                // Display the current shape for this route.
                uiState.value = UiState.Success(
                    this@GarlaLioShapesViewModel.shapes[currentIndex],
                    hasMultipleShapes(),
                    hasPosters
                )
            } else {
                // A route with no shapes is shown as Empty, and the previous shapes stay in the
                // list.
                uiState.value = UiState.Empty
            }
        }
    }
}
