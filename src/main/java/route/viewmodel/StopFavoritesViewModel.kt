/*
 * Builds the state of a favorite-stops screen by joining a live favorites stream with a one-shot
 * load of every stop, and sends one-off UI actions through a separate events LiveData. Both
 * sources and the state mediator switchMap on retryTrigger, so each retry reloads everything and
 * rebuilds the state from Idle. The state recomputes whenever either source emits, and it stays
 * Idle until both have a value. Click and long-press callbacks read the list from the current
 * Success state. The favorite requests emit confirmation events, while inserts and deletes go
 * straight to the favorites repository under the current uid.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.transit.data.FavoritesRepository
import app.transit.data.TransitRouteRepository

import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.domain.entities.UnivUiStop

import auth.Authenticator

import app.ui.ItemCallbacks

import event.Event

import kotlinx.coroutines.launch

import logging.Logger

import model.UiStopFavorite

import result.BindingException
import result.Failure as Err
import result.Success as Ok
import result.Result
import result.ResultCombiner

import ads.AdConfigurationProvider

class StopFavoritesViewModel(
    private val configList: List<UnivAgencyAndType>,
    private val staticDataProvider: TransitRouteRepository,
    private val favoritesProvider: FavoritesRepository,
    private val authenticator: Authenticator,
    private val adsConfigurationProvider: AdConfigurationProvider
) : ViewModel(), ItemCallbacks {

    sealed class ViewEvent {
        data class StopSelected(
            val uiStop: UnivUiStop
        ) : ViewEvent()

        data class StopLongPress(
            val uiStopFavorite: UiStopFavorite,
            val isPremium: Boolean
        ) : ViewEvent()

        data class ShowDeleteConfirmationDialog(
            val uiStopFavorite: UiStopFavorite
        ) : ViewEvent()

        data class ShowEditConfirmationDialog(
            val uiStopFavorite: UiStopFavorite
        ) : ViewEvent()
    }

    sealed class ViewState {
        object Idle : ViewState()
        data class Success(
            val uiStopFavorites: List<UiStopFavorite>,
            val allUiStops: List<UnivUiStop>
        ) : ViewState()

        object Error : ViewState()
    }

    private val eventsLiveData = MutableLiveData<Event<ViewEvent>>()
    /**
     * Starts with a value so that the switchMapped sources begin loading as soon as they are first
     * observed, without anyone calling retry().
     */
    private val retryTrigger = MutableLiveData<Event<Unit>>(Event(Unit))

    /**
     * The lambda reads favoritesLiveData and uiStopsLiveData, declared below; it runs lazily on
     * first use, after construction. Each retry builds a fresh mediator that
     * starts at Idle.
     */
    private val viewStateLiveData: MutableLiveData<ViewState> by lazy { retryTrigger.switchMap {
        val viewState = MediatorLiveData<ViewState>()
        viewState.value = ViewState.Idle

        viewState.addSource(uiStopsLiveData) {
            viewState.value = computeViewState()
        }

        viewState.addSource(favoritesLiveData) {
            viewState.value = computeViewState()
        }

        viewState
    } as MutableLiveData<ViewState> }

    /**
     * The uid is read inside the switchMap, so it is read again on every retry rather than fixed
     * at construction.
     */
    private val favoritesLiveData: LiveData<Result<List<UnivFavorite>, String>> = retryTrigger.switchMap {
        favoritesProvider
            .observeFavorites(authenticator.getUid(), configList)
            .asLiveData()
    }

    /**
     * The type is nullable only because of the null emitted at the start of each reload.
     */
    private val uiStopsLiveData: LiveData<Result<List<UnivUiStop>, String>?> = retryTrigger.switchMap {
        liveData {
            // Clears the previous result while the stops are reloaded.
            emit(null)
            val result = staticDataProvider.loadAllStops(configList)
            emit(result)
        }
    }

    private fun computeViewState(): ViewState {
        // While either source has no value yet, including the null emitted during a reload, the
        // screen shows Idle instead of stale or partial data.
        val uiStopsLiveData = uiStopsLiveData.value ?: return ViewState.Idle
        val favoritesLiveData = favoritesLiveData.value ?: return ViewState.Idle

        val combiner = ResultCombiner<String>()
        // A failed bind ends in the BindingException catch, where combiner.failure() supplies the
        // Err that the when below turns into ViewState.Error.
        val result: Result<ViewState, String> = try {
            with(combiner) {
                val uiStops: List<UnivUiStop> = uiStopsLiveData.bind()
                val favorites = favoritesLiveData.bind()

                Logger.d("Favorites: $favorites")

                val uiStopFavorites: MutableList<UiStopFavorite> = mutableListOf()
                // Favorites with no stop matching both agencyAndId and type are silently dropped,
                // so the list can be shorter than the favorites result.
                for (favorite in favorites) {
                    val stop = uiStops.find {
                        it.stop.agencyAndId == favorite.composedId && it.agencyAndType.type == favorite.type
                    }
                    if (stop != null) {
                        uiStopFavorites.add(
                            UiStopFavorite(stop, favorite)
                        )
                    }
                }
                // The sort key is the alias, a space, then the stop name. A favorite with alias
                // "Home" at stop "Main St" sorts as "Home Main St", and one with no alias sorts by
                // the stop name alone.
                if (uiStopFavorites.size > 1) {
                    uiStopFavorites.sortWith(StopFavoritesComparator())
                }

                Ok(ViewState.Success(uiStopFavorites, uiStops))
            }
        } catch (e: BindingException) {
            combiner.failure()
        }

        return when (result) {
            is Ok -> result.value
            is Err -> ViewState.Error
        }
    }

    /**
     * Each new Event makes all three switchMaps drop their old sources and start fresh ones.
     */
    fun retry() {
        retryTrigger.value = Event(Unit)
    }

    fun selectStop(uiStop: UnivUiStop) {
        eventsLiveData.value = Event(ViewEvent.StopSelected(uiStop))
    }

    /**
     * Clicks do nothing unless the current state is Success, since the item lookup is null
     * otherwise.
     */
    override fun onItemClicked(position: Int) {
        val item = (getViewState().value as? StopFavoritesViewModel.ViewState.Success)
            ?.uiStopFavorites?.get(position)

        if (item != null) {
            selectStop(item.uiStop)
        }
    }

    override fun onItemLongPressed(position: Int) {

        // The state is read inside the coroutine, so the position is resolved against the list
        // current when the coroutine runs.
        viewModelScope.launch {

            val item = (getViewState().value as? StopFavoritesViewModel.ViewState.Success)
                ?.uiStopFavorites?.get(position)

            if (item != null) {
                eventsLiveData.value = Event(
                    ViewEvent.StopLongPress(
                        item,
                        true
                    )
                )
            }
        }
    }

    fun getViewState(): LiveData<ViewState> = viewStateLiveData

    fun getEvents(): LiveData<Event<ViewEvent>> = eventsLiveData

    /**
     * Passes the favorite to updateFavorite, so the repository call is the same for a new favorite
     * and an edited one.
     */
    fun insertFavorite(uiStopFavorite: UiStopFavorite) {
        favoritesProvider.updateFavorite(authenticator.getUid(), uiStopFavorite.favorite)
    }

    fun requestDeleteFavorite(uiStopFavorite: UiStopFavorite) {
        eventsLiveData.value = Event(ViewEvent.ShowDeleteConfirmationDialog(uiStopFavorite))
    }

    fun deleteFavorite(uiStopFavorite: UiStopFavorite) {
        favoritesProvider.removeFavorite(authenticator.getUid(), uiStopFavorite.favorite)
    }

    fun requestEditFavorite(uiStopFavorite: UiStopFavorite) {
        // Launched in viewModelScope, so if the ViewModel is cleared before loadAdConfig()
        // returns, no edit event is posted.
        viewModelScope.launch {
            adsConfigurationProvider.loadAdConfig()

            // The edit dialog event is posted only after loadAdConfig() returns.
            eventsLiveData.value = Event(ViewEvent.ShowEditConfirmationDialog(uiStopFavorite))
        }
    }
}
