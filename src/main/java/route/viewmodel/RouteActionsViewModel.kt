/*
 * Relays route-screen navigation requests from any thread to one observable stream, each request a
 * RouteAction variant carrying the stop, or the route id and route type, it needs. Because it is a
 * plain LiveData, only the latest action is held, and a new observer receives it on subscribing.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.route.RouteType
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivUiStop

class RouteActionsViewModel : ViewModel() {
    private val actions = MutableLiveData<RouteAction>()

    fun getActions(): LiveData<RouteAction> = actions

    fun showStopRouteTimes(uiStop: UnivUiStop) {
        actions.postValue(RouteAction.ShowStopRouteTimes(uiStop))
    }

    fun showGarlaLioPosters(routeId: UnivAgencyAndId, routeType: RouteType) {
        actions.postValue(RouteAction.ShowGarlaLioPosters(routeId, routeType))
    }

    fun showGarlaLioShapes(routeId: UnivAgencyAndId, routeType: RouteType) {
        actions.postValue(RouteAction.ShowGarlaLioShapes(routeId, routeType))
    }

    /**
     * Sealed so observers can handle every action in an exhaustive when.
     */
    sealed class RouteAction {
        data class ShowStopRouteTimes(val uiStop: UnivUiStop) : RouteAction()
        data class ShowGarlaLioPosters(val routeId: UnivAgencyAndId, val routeType: RouteType) :
            RouteAction()

        data class ShowGarlaLioShapes(val routeId: UnivAgencyAndId, val routeType: RouteType) :
            RouteAction()
    }
}
