/*
 * Builds the screen state for a list of favorite stops and turns list gestures into view events. A
 * retry trigger, seeded with one event, drives three switchMaps: one loads all stops, one observes
 * the user's favorites, and one builds a mediator that recomputes the whole state whenever either
 * source emits. The state stays Idle until both sources have a value, then becomes Success with
 * favorites matched to stops and sorted, or Error if either load failed. Item and dialog actions
 * go to a separate event LiveData, and add or remove calls go straight to the favorites repository
 * with the current user id.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import ads.AdConfigurationProvider
import auth.Authenticator
import event.Event
import logging.Logger
import result.BindingException
import result.Failure
import result.Result
import result.ResultCombiner
import result.Success
import model.UiStopFavorite
import app.transit.data.FavoritesRepository
import app.transit.data.TransitRouteRepository
import app.ui.ItemCallbacks
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.domain.entities.UnivUiStop
import kotlinx.coroutines.launch

class AllFavsViewModel(
    private val agencyAndTypes: List<UnivAgencyAndType>,
    private val staticDataProvider: TransitRouteRepository,
    private val favoritesProvider: FavoritesRepository,
    private val authenticator: Authenticator,
    private val adsConfigurationProvider: AdConfigurationProvider,
) : ViewModel(),
    ItemCallbacks {

    /**
     * Carries navigation and dialog requests to the screen, kept apart from viewState so that
     * sending one does not change the displayed state.
     */
    private val actionLiveData = MutableLiveData<Event<StopFavoritesViewModel.ViewEvent>>()
    /**
     * Seeded with one event so each switchMap loads once it is first observed; each later value
     * from retry() makes each switchMap drop its previous source and start a fresh one.
     */
    private val retryTrigger = MutableLiveData<Event<Unit>>(Event(Unit))

    /**
     * The lambda reads stopsResult and favoritesResult, which are declared below. This works
     * because it runs lazily on first use, after construction has finished.
     */
    val viewState: LiveData<StopFavoritesViewModel.ViewState> by lazy {
        retryTrigger.switchMap { createViewStateLiveData(it) } }

    val actionEvents: LiveData<Event<StopFavoritesViewModel.ViewEvent>> = actionLiveData

    /**
     * Backed by the repository's favorites stream, so it emits again whenever that stream does,
     * which recomputes the state without a retry.
     */
    private val favoritesResult: LiveData<Result<List<UnivFavorite>, String>> =
        retryTrigger.switchMap { loadFavorites(it) }

    /**
     * Gets one emission per trigger: the result of loading every stop for the configured agencies
     * and types.
     */
    private val stopsResult: LiveData<Result<List<UnivUiStop>, String>> =
        retryTrigger.switchMap { loadUiStops(it) }

    /**
     * The result argument is not read; the state is rebuilt from the current values of both
     * sources, so the order in which they arrive does not matter.
     */
    private fun <T> onFavoritesChanged(
        mediator: MediatorLiveData<StopFavoritesViewModel.ViewState>,
        result: Result<T, String>,
    ) {
        mediator.value = computeViewState()
    }

    /**
     * Same as onFavoritesChanged: recomputes from both sources rather than from result alone.
     */
    private fun <T> onStopsChanged(
        mediator: MediatorLiveData<StopFavoritesViewModel.ViewState>,
        result: Result<T, String>,
    ) {
        mediator.value = computeViewState()
    }

    private fun createViewStateLiveData(
        event: Event<Unit>,
    ): LiveData<StopFavoritesViewModel.ViewState> {
        // A new mediator per trigger starts at Idle; addSource then delivers each source's current
        // value, if it has one, once the mediator is active.
        val mediator = MediatorLiveData<StopFavoritesViewModel.ViewState>()
        mediator.value = StopFavoritesViewModel.ViewState.Idle
        mediator.addSource(stopsResult) { onStopsChanged(mediator, it) }
        mediator.addSource(favoritesResult) { onFavoritesChanged(mediator, it) }

        return mediator
    }

    /**
     * A null value here means that source has not emitted yet, not an empty list, so the state
     * stays Idle until both are present.
     */
    private fun computeViewState(): StopFavoritesViewModel.ViewState {
        val uiStops = stopsResult.value
        val favorites = favoritesResult.value
        if (uiStops != null && favorites != null) {
            val resultCombiner = ResultCombiner<String>()
            val result =
                resultCombiner.run {
                    try {
                        // unwrap throws BindingException when either result is a Failure. That
                        // turns the whole state into Error, not a partial list.
                        val uiStops = unwrap(uiStops)
                        val favorites = unwrap(favorites)

                        Logger.log("Favorites: $favorites")

                        // Favorites whose composedId and type match no loaded stop are dropped; if
                        // several stops match, the first in load order is used.
                        val uiStopFavorites =
                            favorites.mapNotNull { favorite ->
                                val stop =
                                    uiStops.firstOrNull { uiStop ->
                                        uiStop.stop.agencyAndId == favorite.composedId && uiStop.agencyAndType.type == favorite.type
                                    }

                                if (stop != null) {
                                    UiStopFavorite(stop, favorite)
                                } else {
                                    null
                                }
                            }.let {
                                // Sorting is skipped for zero or one item, where the order cannot
                                // change.
                                if (it.size > 1) {
                                    return@let it.sortedWith(StopFavoriteComparator())
                                } else {
                                    return@let it
                                }
                            }.toMutableList()

                        Success(
                            StopFavoritesViewModel.ViewState.Success(
                                uiStopFavorites = uiStopFavorites,
                                allUiStops = uiStops,
                            ),
                        )
                    } catch (e: BindingException) {
                        failure()
                    }
                }

            // Failure comes only from the caught BindingException, so any failed load maps to the
            // Error state.
            return when (result) {
                is Success -> result.value
                is Failure -> StopFavoritesViewModel.ViewState.Error
            }
        } else {
            return StopFavoritesViewModel.ViewState.Idle
        }
    }

    /**
     * Reads the state at click time; clicks in Idle or Error are ignored, and index must be a
     * valid position in that state's uiStopFavorites or the list access throws.
     */
    override fun onItemClicked(index: Int) {
        val state = viewState.value
        if (state is StopFavoritesViewModel.ViewState.Success) {
            val stopFavorite = state.uiStopFavorites[index]

            actionLiveData.postValue(
                Event(StopFavoritesViewModel.ViewEvent.StopSelected(stopFavorite.uiStop)),
            )
        }
    }

    override fun onItemLongPressed(index: Int) {
        // Same rules as onItemClicked: only a Success state is used and index must be in range.
        viewModelScope.launch {
            val state = viewState.value
            if (state is StopFavoritesViewModel.ViewState.Success) {
                val stopFavorite = state.uiStopFavorites[index]

                actionLiveData.postValue(
                    Event(StopFavoritesViewModel.ViewEvent.StopLongPress(stopFavorite, true)),
                )
            }
        }
    }

    /**
     * Only asks the screen for a delete confirmation; nothing is removed until removeFavorite is
     * called.
     */
    fun showStopFavorite(uiStopFavorite: UiStopFavorite) {
        actionLiveData.postValue(
            Event(StopFavoritesViewModel.ViewEvent.ShowDeleteConfirmationDialog(uiStopFavorite)),
        )
    }

    /**
     * The event argument is unused; the new liveData block created per trigger is what forces a
     * fresh load, and it emits a single result once active.
     */
    private fun loadUiStops(event: Event<Unit>): LiveData<Result<List<UnivUiStop>, String>> =
        liveData {
            val result =
                staticDataProvider.loadAllStops(
                    configList = agencyAndTypes,
                )
            emit(result)
        }

    /**
     * The user id is read when the trigger fires, and the stream is collected through asLiveData
     * while the LiveData has active observers.
     */
    private fun loadFavorites(event: Event<Unit>): LiveData<Result<List<UnivFavorite>, String>> =
        favoritesProvider
            .observeFavorites(
                uid = authenticator.getUid(), configList = agencyAndTypes,
            ).asLiveData()

    /**
     * postValue lets retry be called from any thread; the switchMaps react on the main thread.
     */
    fun retry() {
        retryTrigger.postValue(Event(Unit))
    }

    fun removeFavorite(uiStopFavorite: UiStopFavorite) {
        // Nothing here touches viewState directly; a removal shows up only if the favorites stream
        // emits it.
        favoritesProvider.removeFavorite(
            uid = authenticator.getUid(),
            favorite = uiStopFavorite.favorite,
        )
    }

    /**
     * Saves through updateFavorite, using the same user id lookup as removeFavorite.
     */
    fun addFavorite(uiStopFavorite: UiStopFavorite) {
        favoritesProvider.updateFavorite(
            uid = authenticator.getUid(),
            favorite = uiStopFavorite.favorite,
        )
    }

    fun onEditPressed(uiStopFavorite: UiStopFavorite) {
        // The edit dialog event is posted only after loadAdConfig returns inside the coroutine.
        viewModelScope.launch {
            adsConfigurationProvider.loadAdConfig()
            actionLiveData.postValue(
                Event(StopFavoritesViewModel.ViewEvent.ShowEditConfirmationDialog(uiStopFavorite)),
            )
        }
    }

    /**
     * Sorts by custom name plus stop name, or stop name alone: a favorite named "Home" at "Main
     * St" gets "Home Main St", which sorts after a plain "Avenue" under case-sensitive String
     * order.
     */
    private class StopFavoriteComparator : Comparator<UiStopFavorite> {
        override fun compare(
            lhs: UiStopFavorite,
            rhs: UiStopFavorite,
        ): Int {
            val lhsStopName = lhs.uiStop.stop.name
            val rhsStopName = rhs.uiStop.stop.name

            val lhsMix = lhs.favorite.customName?.let { "$it $lhsStopName" } ?: lhsStopName
            val rhsMix = rhs.favorite.customName?.let { "$it $rhsStopName" } ?: rhsStopName

            return compareValues(lhsMix, rhsMix)
        }
    }
}
