/*
 * Loads the routes for a fixed list of agency and type keys and shows them as one list. The view
 * can ask for a retry, which starts a new load. Clicks on list rows are turned into navigation
 * events. Row-shown callbacks are passed to a RouteSelector.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.transit.data.TransitRouteRepository
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivRoute
import event.Event
import result.Failure
import result.Result
import result.Success
import routelist.RouteListListener
import routelist.RouteSelector

class RouteListViewModel(
        private val configList: List<UnivAgencyAndType>,
        private val staticDataProvider: TransitRouteRepository
) : ViewModel(), RouteListListener {
    private val routeSelector: RouteSelector = RouteSelector()

    /**
     * Starts with a value, so switchMap begins a load as soon as viewState is observed. Each retry
     * sets a new value, and switchMap then drops the old load's LiveData for a new one.
     */
    private val retryEvents = MutableLiveData(Event(Unit))
    val viewState: LiveData<ViewState> = retryEvents.switchMap {
        createViewStateLiveData()
    }

    private val _navigationEvents: MutableLiveData<Event<NavigationEvent>> = MutableLiveData()
    val navigationEvents: LiveData<Event<NavigationEvent>>
        get() = _navigationEvents

    /**
     * Does nothing unless the routes have loaded. The index points into the routes of the current
     * Success state.
     */
    override fun onRouteClick(index: Int) {
        val viewState = viewState.value
        if (viewState is ViewState.Success) {
            viewState.routes[index].let { selectRoute(it) }
        }
    }

    /**
     * Passed unchanged to the RouteSelector this view model owns.
     */
    override fun onRouteShown(index: Int) {
        routeSelector.onRouteShown(index)
    }

    fun retry() {
        retryEvents.value = Event(Unit)
    }

    /**
     * Public, so a route can be chosen directly. onRouteClick reaches the same event by index.
     */
    fun selectRoute(route: UnivRoute) {
        _navigationEvents.value = Event(NavigationEvent.RouteSelected(route))
    }

    /**
     * Runs while observed and emits Loading first, then Success with the loaded routes or Error. A
     * Success with an empty list is emitted as it is.
     */
    private fun createViewStateLiveData(): LiveData<ViewState> = liveData {
        emit(ViewState.Loading)
        when (val result: Result<List<UnivRoute>, String> = staticDataProvider.loadRoutes(configList)) {
            is Success -> {
                emit(ViewState.Success(result.value))
            }
            is Failure -> {
                emit(ViewState.Error)
            }
        }

    }

    sealed class ViewState {
        data class Success(val routes: List<UnivRoute>) : ViewState()
        object Error : ViewState()
        object Loading : ViewState()
    }

    sealed class NavigationEvent {
        data class RouteSelected(val route: UnivRoute) : NavigationEvent()
    }
}
