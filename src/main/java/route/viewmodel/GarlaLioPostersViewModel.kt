/*
 * Shows a route's posters one at a time. Loading starts in init and again on reload. Each load
 * builds the map style, which sets the shapes flag, then loads the route and from it a list of
 * poster URLs. The view reads viewState and navigationEvents. showNextPoster steps through the
 * stored list, and navigateToShapes sends the route id and type onward.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.route.RouteType
import app.transit.data.RouteMapSource
import app.transit.data.RouteStopNamesSource
import app.transit.data.TransitRouteRepository
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivRoute
import event.Event
import kotlinx.coroutines.launch
import result.Failure
import result.Result
import result.Success

class GarlaLioPostersViewModel(
        private val composedRouteId: UnivAgencyAndId,
        private val type: RouteType,
        private val staticDataProvider: TransitRouteRepository,
        private val garlaLioPostersProvider: RouteStopNamesSource,
        private val configurationsProvider: RouteMapSource
) : ViewModel() {
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    private val _navigationEvents = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvents: LiveData<Event<NavigationEvent>>
        get() = _navigationEvents

    /**
     * Cleared and refilled on each successful load. Its size sets where showNextPoster wraps and
     * the value of hasMultipleMaps.
     */
    private val posterUrls: MutableList<String> = mutableListOf()
    /**
     * Set from the map style before the route is loaded, so it changes even when the route or
     * poster lookup then fails.
     */
    private var hasShapes: Boolean = false
    /**
     * Kept by reload while still in range, so a reload shows the same position in the new list.
     */
    private var currentIndex: Int = 0

    /**
     * Sets Loading as soon as the view model is created, with no call needed from the view.
     */
    init {
        retrievePosterUrls()
    }

    /**
     * Sets Loading and then Success in the same call. With three posters at index 2, the next
     * index is 0.
     */
    fun showNextPoster() {
        _viewState.value = ViewState.Loading
        // Wraps around to the first poster after the last one
        if (currentIndex + 1 == posterUrls.size) {
            currentIndex = 0
        } else {
            currentIndex += 1
        }
        _viewState.value = ViewState.Success(posterUrls[currentIndex], hasMultipleMaps(), hasShapes)
    }

    /**
     * True only when there are two or more URLs, so a single poster gives false.
     */
    private fun hasMultipleMaps() = posterUrls.size > 1

    fun showError() {
        _viewState.value = ViewState.Error
    }

    fun reload() {
        retrievePosterUrls()
    }

    fun navigateToShapes() {
        _navigationEvents.value = Event(NavigationEvent.NavigateToShapes(composedRouteId, type))
    }

    private fun retrievePosterUrls() {
        viewModelScope.launch {
            _viewState.value = ViewState.Loading

            // The style lookup and the route lookup both use one key, built from composedRouteId's
            // agency and type.type.
            val style = configurationsProvider.buildMapStyle(UnivAgencyAndType(composedRouteId.getAgency(), type.type))
            hasShapes = style.hasGarlaLioShapes

            // A failed route lookup skips the poster lookup and ends in Error. Each result path
            // replaces Loading with Success or Error.
            when (val routeResult: Result<UnivRoute, String> = staticDataProvider.loadRoute(UnivAgencyAndType(composedRouteId.getAgency(), type.type), composedRouteId)) {
                is Success -> {
                    when (val posterUrlResult: Result<List<String>, String> = garlaLioPostersProvider.loadRouteStopNames(routeResult.value)) {
                        is Success -> {
                            posterUrls.clear()
                            posterUrls.addAll(posterUrlResult.value)
                            // A new, shorter list resets an index that is out of range. With index
                            // 4 and three URLs, it becomes 0. An empty list gives Error and is not
                            // indexed.
                            if (currentIndex >= posterUrls.size) currentIndex = 0
                            _viewState.value = if (posterUrls.isEmpty()) ViewState.Error else ViewState.Success(posterUrls[currentIndex], hasMultipleMaps(), hasShapes)
                        }
                        is Failure -> {
                            _viewState.value = ViewState.Error
                        }
                    }
                }
                is Failure -> {
                    _viewState.value = ViewState.Error
                }
            }
        }


    }

    /**
     * Success holds the URL to show and both flags as they were when the state was built.
     */
    sealed class ViewState {
        data class Success(val url: String, val hasMultipleMaps: Boolean, val hasShapes: Boolean) : ViewState()
        object Loading : ViewState()
        object Error : ViewState()
    }

    sealed class NavigationEvent {
        data class NavigateToShapes(val composedRouteId: UnivAgencyAndId, val type: RouteType) : NavigationEvent()
    }
}
