/*
 * Drives a stop's arrival screen. On construction it reads the stop's map style flags to choose
 * which sources to fetch: a real-time list, a real-time image, scheduled times, or a pair of
 * these. It also checks whether the stop is a favorite. Each load writes a sequence of ViewState
 * values into one LiveData, from a Loading state to a Success, Error or Pair state. Paired loads
 * start the scheduled fetch concurrently and merge its result into whatever real-time state is
 * current when it finishes. handleViewState reads that current state to pick what to retry and
 * which loaded half to keep, while raw source results are mapped to UI models on Dispatchers.IO
 * before being published.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transit.data.FavoritesRepository
import app.transit.data.FavoritesRepository.FavoriteCheckResult
import app.transit.data.RouteMapSource
import app.transit.data.StopPhotoSource
import app.transit.data.StopRealTimeSource
import app.transit.data.StopScheduleSource
import app.transit.data.TransitRouteRepository
import callbacks.ItemCallbackHandler
import app.ui.ItemCallbacks
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivSollaViaRealTimes2
import com.torravel.univ.domain.entities.UnivSollaViaScheduledTimes
import com.torravel.univ.domain.entities.UnivUiStop
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import auth.Authenticator
import time.TimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import result.Failure
import result.Result
import result.Success
import sollavia.RouteArrival
import model.UiStopRouteRealTimes
import univ.mapping.toFavorite

// The stop's agency and type (field config).
private val UnivUiStop.agencyAndType get() = config

/**
 * All source calls pass this one uiStop's agencyAndId and agencyAndType, and every job runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
class SollaViaTimesViewModel(
    val uiStop: UnivUiStop,
    private val authenticator: Authenticator,
    private val favoritesProvider: FavoritesRepository,
    val staticDataProvider: TransitRouteRepository,
    val sollaViaScheduledTimesProvider: StopScheduleSource,
    private val sollaViaRealTimesProvider: StopRealTimeSource,
    private val sollaViaRealTimesImageProvider: StopPhotoSource,
    val timeProvider: TimeProvider,
    val appConfigurationsProvider: RouteMapSource,
) : ViewModel(), ItemCallbacks {

    /**
     * Each state names the source or sources it covers and their outcome. Pair states carry the
     * half that already succeeded so a retry can keep it. ErrorBothScheduledTimes and
     * ErrorOnlyScheduledImage are the states left when both halves of a paired load failed.
     */
    sealed class ViewState {
        object LoadingRealTimes : ViewState()
        object LoadingScheduledTimes : ViewState()
        object LoadingRealTimesImage : ViewState()
        object LoadingBoth : ViewState()
        object LoadingBothImage : ViewState()

        /**
         * ErrorBothRealTimes and ErrorOnlyRealImage are interim: they are set when the real-time
         * half of a paired load fails, and are replaced once the scheduled half completes.
         */
        object ErrorBothRealTimes : ViewState()
        object ErrorOnlyRealImage : ViewState()
        object ErrorOnlyRealTimes : ViewState()
        object ErrorOnlyRealTimesImage : ViewState()

        object ErrorOnlyScheduledTimes : ViewState()
        object ErrorBothScheduledTimes : ViewState()
        object ErrorOnlyScheduledImage : ViewState()
        data class SuccessOnlyScheduledTimes(val stopRouteScheduledTimeList: List<RouteArrival>) : ViewState()

        data class SuccessOnlyRealTimes(val sollaViaTimesList: List<UiStopRouteRealTimes>) : ViewState()
        /**
         * A data class compares ByteArray properties by reference, so this override compares the
         * bytes instead. Two loads that return the same image bytes give equal states, and
         * hashCode uses contentHashCode to stay consistent with equals.
         */
        data class SuccessOnlyRealTimesImage(val sollaViaTimesImage: ByteArray) : ViewState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as SuccessOnlyRealTimesImage
                if (!sollaViaTimesImage.contentEquals(other.sollaViaTimesImage)) return false
                return true
            }

            override fun hashCode(): Int = sollaViaTimesImage.contentHashCode()
        }

        data class PairSuccessRealLoadingScheduled(val sollaViaRealTimesList: List<UiStopRouteRealTimes>) : ViewState()
        data class PairSuccessRealSuccessScheduled(
            val sollaViaRealTimesList: List<UiStopRouteRealTimes>,
            val stopRouteScheduledTimeList: List<RouteArrival>,
        ) : ViewState()

        data class PairSuccessRealErrorScheduled(val sollaViaRealTimesList: List<UiStopRouteRealTimes>) : ViewState()
        data class PairErrorRealSuccessScheduled(val stopRouteScheduledTimeList: List<RouteArrival>) : ViewState()
        data class PairLoadingRealSuccessScheduled(val stopRouteScheduledTimeList: List<RouteArrival>) : ViewState()

        /**
         * Same content-based equality as SuccessOnlyRealTimesImage.
         */
        data class PairSuccessRealImageLoadingScheduled(val sollaViaRealTimesImage: ByteArray) : ViewState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as PairSuccessRealImageLoadingScheduled
                if (!sollaViaRealTimesImage.contentEquals(other.sollaViaRealTimesImage)) return false
                return true
            }

            override fun hashCode(): Int = sollaViaRealTimesImage.contentHashCode()
        }

        data class PairSuccessRealImageSuccessScheduled(
            val sollaViaRealTimesImage: ByteArray,
            val stopRouteScheduledTimeList: List<RouteArrival>,
        ) : ViewState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as PairSuccessRealImageSuccessScheduled
                if (!sollaViaRealTimesImage.contentEquals(other.sollaViaRealTimesImage)) return false
                if (stopRouteScheduledTimeList != other.stopRouteScheduledTimeList) return false
                return true
            }

            /**
             * Combines both fields the usual 31-based way. With an image hash of 5 and a list hash
             * of 7, the result is 5 * 31 + 7 = 162.
             */
            override fun hashCode(): Int =
                sollaViaRealTimesImage.contentHashCode() * 31 + stopRouteScheduledTimeList.hashCode()
        }

        data class PairSuccessRealImageErrorScheduled(val sollaViaRealTimesImage: ByteArray) : ViewState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as PairSuccessRealImageErrorScheduled
                if (!sollaViaRealTimesImage.contentEquals(other.sollaViaRealTimesImage)) return false
                return true
            }

            override fun hashCode(): Int = sollaViaRealTimesImage.contentHashCode()
        }

        data class PairErrorRealImageSuccessScheduled(val stopRouteScheduledTimeList: List<RouteArrival>) : ViewState()
        data class PairLoadingRealImageSuccessScheduled(val stopRouteScheduledTimeList: List<RouteArrival>) : ViewState()
    }

    /**
     * Loading is the starting value and also the value posted when the favorite check fails. While
     * it holds, onFavoriteClicked ignores clicks.
     */
    sealed class FavoriteState {
        data class Favorite(val favorite: UnivFavorite) : FavoriteState()
        object NotFavorite : FavoriteState()
        object Loading : FavoriteState()
    }

    companion object

    private val itemCallbackHandler: ItemCallbackHandler = ItemCallbackHandler()

    /**
     * The three flags are read once, at construction, from the stop's map style. Their
     * initializers run before the init block below, which depends on them.
     */
    private val hasRealTimes = appConfigurationsProvider.buildMapStyle(uiStop.agencyAndType).hasRealTimes
    private val hasRealTimesImage = appConfigurationsProvider.buildMapStyle(uiStop.agencyAndType).hasRealTimesImage
    private val hasScheduledTimes = appConfigurationsProvider.buildMapStyle(uiStop.agencyAndType).hasScheduledTimes
    /**
     * Seeded with the constructor's stop; this class never sets another value on it.
     */
    private val uiStopLiveData: LiveData<UnivUiStop> = MutableLiveData(uiStop)

    val uiStopState: LiveData<UnivUiStop> get() = uiStopLiveData

    /**
     * Starts empty. The first value is written by loadTimes during init, and it stays unset if no
     * branch of loadTimes matches.
     */
    private val viewStateLiveData = MutableLiveData<ViewState>()
    private val favoriteStateLiveData = MutableLiveData<FavoriteState>(FavoriteState.Loading)

    val viewState: LiveData<ViewState> get() = viewStateLiveData
    val favoriteState: LiveData<FavoriteState> get() = favoriteStateLiveData

    /**
     * Must stay below the property declarations. Kotlin runs initializers and init blocks in
     * source order, so the flags and LiveData fields would still be null if loadTimes ran earlier.
     * The favorite check and the time load are launched independently and may finish in either
     * order.
     */
    init {
        appConfigurationsProvider.buildMapStyle(uiStop.agencyAndType).hasRealTimes
        fetchFavoriteState()
        loadTimes()
    }

    /**
     * Branches are checked top to bottom and the first match wins. For example, hasRealTimes =
     * true, hasRealTimesImage = true and hasScheduledTimes = false picks loadOnlyRealTimes, not
     * the image path. With all three true it picks loadBothScheduledAndRealTimes. If neither
     * real-time flag is set and hasScheduledTimes is false, nothing loads.
     */
    private fun loadTimes() {
        when {
            !hasRealTimes && !hasRealTimesImage && hasScheduledTimes -> loadOnlyScheduledTimes()
            hasRealTimes && !hasScheduledTimes -> loadOnlyRealTimes()
            hasRealTimesImage && !hasScheduledTimes -> loadOnlyRealTimesImage()
            hasRealTimes && hasScheduledTimes -> loadBothScheduledAndRealTimes()
            hasRealTimesImage && hasScheduledTimes -> loadBothScheduledAndRealTimesImage()
        }
    }


    /**
     * The loading state is set synchronously before launching, so observers see LoadingRealTimes
     * before the request starts. On success the list is mapped on Dispatchers.IO, and the result
     * is then published back in the launch body, which runs on viewModelScope's main dispatcher.
     */
    private fun loadOnlyRealTimes() {
        viewStateLiveData.value = ViewState.LoadingRealTimes
        viewModelScope.launch {
            when (val result = sollaViaRealTimesProvider.loadStopRealTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    val mapped = mapForUiStopRouteRealTimesList(result.value)
                    viewStateLiveData.value = ViewState.SuccessOnlyRealTimes(mapped)
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.ErrorOnlyRealTimes
                }
            }
        }
    }

    /**
     * Publishes the photo bytes as returned, with no mapping step.
     */
    private fun loadOnlyRealTimesImage() {
        viewStateLiveData.value = ViewState.LoadingRealTimesImage
        viewModelScope.launch {
            when (val result = sollaViaRealTimesImageProvider.loadStopPhoto(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    viewStateLiveData.value = ViewState.SuccessOnlyRealTimesImage(result.value)
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.ErrorOnlyRealTimesImage
                }
            }
        }
    }

    /**
     * Unlike the real-time loaders, this one logs the failure before publishing the error state.
     */
    private fun loadOnlyScheduledTimes() {
        viewStateLiveData.value = ViewState.LoadingScheduledTimes
        viewModelScope.launch {
            when (val result = sollaViaScheduledTimesProvider.loadStopScheduledTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    val mapped = mapForUiStopRouteScheduledTimesList(result.value)
                    viewStateLiveData.value = ViewState.SuccessOnlyScheduledTimes(mapped)
                }

                is Failure -> {
                    Logger.error(result.error)
                    viewStateLiveData.value = ViewState.ErrorOnlyScheduledTimes
                }
            }
        }
    }

    /**
     * Starts the scheduled fetch with async before the real-time call, so both requests overlap.
     * Real times are published first, and the scheduled result is then merged by inspecting the
     * current state. Outcomes: real ok and scheduled ok gives PairSuccessRealSuccessScheduled;
     * real ok and scheduled failed gives PairSuccessRealErrorScheduled; real failed and scheduled
     * ok gives PairErrorRealSuccessScheduled; both failed gives ErrorBothScheduledTimes.
     */
    private fun loadBothScheduledAndRealTimes() {
        viewStateLiveData.value = ViewState.LoadingBoth
        viewModelScope.launch {
            val async = async {
                sollaViaScheduledTimesProvider.loadStopScheduledTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)
            }

            when (val result = sollaViaRealTimesProvider.loadStopRealTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    val mapped = mapForUiStopRouteRealTimesList(result.value)
                    viewStateLiveData.value = ViewState.PairSuccessRealLoadingScheduled(mapped)
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.ErrorBothRealTimes
                }
            }

            // The await comes after the real-time branch. A slow real-time call therefore delays
            // publishing the scheduled result, even if that result arrived first.
            when (val result = async.await()) {
                is Failure -> {
                    // Only PairSuccessRealLoadingScheduled carries a real-time list forward; any
                    // other current state is treated as a real-time failure.
                    val currentState = viewStateLiveData.value
                    viewStateLiveData.value =
                        if (currentState is ViewState.PairSuccessRealLoadingScheduled) {
                            ViewState.PairSuccessRealErrorScheduled(currentState.sollaViaRealTimesList)
                        } else {
                            ViewState.ErrorBothScheduledTimes
                        }
                }

                is Success -> {
                    val currentState = viewStateLiveData.value
                    viewStateLiveData.value =
                        if (currentState is ViewState.PairSuccessRealLoadingScheduled) {
                            val realList = currentState.sollaViaRealTimesList
                            ViewState.PairSuccessRealSuccessScheduled(
                                sollaViaRealTimesList = realList,
                                stopRouteScheduledTimeList = mapForUiStopRouteScheduledTimesList(result.value),
                            )
                        } else {
                            ViewState.PairErrorRealSuccessScheduled(
                                stopRouteScheduledTimeList = mapForUiStopRouteScheduledTimesList(result.value),
                            )
                        }
                }
            }
        }
    }

    /**
     * Same overlap and merge as loadBothScheduledAndRealTimes, with the photo in place of the
     * real-time list. Photo failed and scheduled failed ends in ErrorOnlyScheduledImage; photo
     * failed and scheduled ok ends in PairErrorRealImageSuccessScheduled.
     */
    private fun loadBothScheduledAndRealTimesImage() {
        viewStateLiveData.value = ViewState.LoadingBothImage
        viewModelScope.launch {
            val async = async {
                sollaViaScheduledTimesProvider.loadStopScheduledTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)
            }

            when (val result = sollaViaRealTimesImageProvider.loadStopPhoto(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    viewStateLiveData.value = ViewState.PairSuccessRealImageLoadingScheduled(result.value)
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.ErrorOnlyRealImage
                }
            }

            when (val result = async.await()) {
                is Failure -> {
                    val currentState = viewStateLiveData.value
                    viewStateLiveData.value =
                        if (currentState is ViewState.PairSuccessRealImageLoadingScheduled) {
                            ViewState.PairSuccessRealImageErrorScheduled(currentState.sollaViaRealTimesImage)
                        } else {
                            ViewState.ErrorOnlyScheduledImage
                        }
                }

                is Success -> {
                    val currentState = viewStateLiveData.value
                    viewStateLiveData.value =
                        if (currentState is ViewState.PairSuccessRealImageLoadingScheduled) {
                            val realImage = currentState.sollaViaRealTimesImage
                            ViewState.PairSuccessRealImageSuccessScheduled(
                                sollaViaRealTimesImage = realImage,
                                stopRouteScheduledTimeList = mapForUiStopRouteScheduledTimesList(result.value),
                            )
                        } else {
                            ViewState.PairErrorRealImageSuccessScheduled(
                                stopRouteScheduledTimeList = mapForUiStopRouteScheduledTimesList(result.value),
                            )
                        }
                }
            }
        }
    }

    /**
     * Toggles based on the current state: the provider call and the new state are issued in the
     * same step. A Favorite state built here holds uiStop.toFavorite(), not the favorite returned
     * by the check. Loading or an unset value falls to the else branch, so no call is made.
     */
    fun onFavoriteClicked() {
        when (val currentState = favoriteStateLiveData.value) {
            is FavoriteState.Favorite -> {
                favoritesProvider.removeFavorite(authenticator.getUid(), uiStop.toFavorite())
                favoriteStateLiveData.value = FavoriteState.NotFavorite
            }

            FavoriteState.NotFavorite -> {
                favoritesProvider.addFavorite(authenticator.getUid(), uiStop.toFavorite())
                favoriteStateLiveData.value = FavoriteState.Favorite(uiStop.toFavorite())
            }

            else -> Unit
        }
    }

    /**
     * Re-runs the load that matches the current state. Single-source states reload that source.
     * Paired states keep the half that succeeded and refetch the other; for
     * PairSuccessRealSuccessScheduled, the real-time half is refetched. States where both halves
     * failed restart the full paired load. Every loading state, plus the interim
     * ErrorBothRealTimes and ErrorOnlyRealImage, does nothing, so a retry during a load has no
     * effect.
     */
    fun handleViewState() {
        when (val currentState = viewStateLiveData.value!!) {
            is ViewState.ErrorBothRealTimes -> {}
            ViewState.ErrorOnlyRealImage -> {}
            ViewState.ErrorOnlyRealTimes,
            is ViewState.SuccessOnlyRealTimes -> loadOnlyRealTimes()

            ViewState.ErrorOnlyRealTimesImage,
            is ViewState.SuccessOnlyRealTimesImage -> loadOnlyRealTimesImage()

            is ViewState.ErrorOnlyScheduledTimes,
            is ViewState.SuccessOnlyScheduledTimes -> loadOnlyScheduledTimes()

            is ViewState.PairErrorRealSuccessScheduled -> keepScheduledTimesAndRetryRealTime(currentState.stopRouteScheduledTimeList)
            is ViewState.PairSuccessRealSuccessScheduled -> keepScheduledTimesAndRetryRealTime(currentState.stopRouteScheduledTimeList)
            is ViewState.PairSuccessRealErrorScheduled -> keepRealTimeAndRetryScheduled(currentState.sollaViaRealTimesList)

            is ViewState.ErrorBothScheduledTimes -> loadBothScheduledAndRealTimes()
            is ViewState.ErrorOnlyScheduledImage -> loadBothScheduledAndRealTimesImage()

            is ViewState.PairErrorRealImageSuccessScheduled -> keepScheduledTimesAndRetryRealTimeImage(currentState.stopRouteScheduledTimeList)
            is ViewState.PairSuccessRealImageSuccessScheduled -> keepScheduledTimesAndRetryRealTimeImage(currentState.stopRouteScheduledTimeList)
            is ViewState.PairSuccessRealImageErrorScheduled -> keepRealTimeImageAndRetryScheduled(currentState.sollaViaRealTimesImage)

            else -> Unit
        }.exhaustive
    }

    /**
     * Publishes the kept list in a loading pair state first, so the view keeps showing real times
     * while the scheduled half reloads. Whichever way the fetch ends, the kept list is carried
     * into the final state.
     */
    private fun keepRealTimeAndRetryScheduled(sollaViaRealTimesList: List<UiStopRouteRealTimes>) {
        viewModelScope.launch {
            viewStateLiveData.value = ViewState.PairSuccessRealLoadingScheduled(sollaViaRealTimesList)
            when (val result = sollaViaScheduledTimesProvider.loadStopScheduledTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    viewStateLiveData.value =
                        ViewState.PairSuccessRealSuccessScheduled(
                            sollaViaRealTimesList = sollaViaRealTimesList,
                            stopRouteScheduledTimeList = mapForUiStopRouteScheduledTimesList(result.value),
                        )
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.PairSuccessRealErrorScheduled(sollaViaRealTimesList)
                }
            }
        }
    }

    /**
     * Image counterpart of keepRealTimeAndRetryScheduled: the kept photo bytes survive either
     * outcome of the scheduled refetch.
     */
    private fun keepRealTimeImageAndRetryScheduled(sollaViaRealTimesImage: ByteArray) {
        viewModelScope.launch {
            viewStateLiveData.value = ViewState.PairSuccessRealImageLoadingScheduled(sollaViaRealTimesImage)
            when (val result = sollaViaScheduledTimesProvider.loadStopScheduledTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    viewStateLiveData.value =
                        ViewState.PairSuccessRealImageSuccessScheduled(
                            sollaViaRealTimesImage = sollaViaRealTimesImage,
                            stopRouteScheduledTimeList = mapForUiStopRouteScheduledTimesList(result.value),
                        )
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.PairSuccessRealImageErrorScheduled(sollaViaRealTimesImage)
                }
            }
        }
    }

    /**
     * The scheduled list passed in is already mapped, so it is reused as is; only the fresh real
     * times go through mapping.
     */
    private fun keepScheduledTimesAndRetryRealTime(stopRouteScheduledTimeList: List<RouteArrival>) {
        viewModelScope.launch {
            viewStateLiveData.value = ViewState.PairLoadingRealSuccessScheduled(stopRouteScheduledTimeList)
            when (val result = sollaViaRealTimesProvider.loadStopRealTimes(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    viewStateLiveData.value =
                        ViewState.PairSuccessRealSuccessScheduled(
                            sollaViaRealTimesList = mapForUiStopRouteRealTimesList(result.value),
                            stopRouteScheduledTimeList = stopRouteScheduledTimeList,
                        )
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.PairErrorRealSuccessScheduled(stopRouteScheduledTimeList)
                }
            }
        }
    }

    /**
     * Keeps the mapped scheduled list and refetches only the photo. On failure it returns to
     * PairErrorRealImageSuccessScheduled, so the next retry takes this same path again.
     */
    private fun keepScheduledTimesAndRetryRealTimeImage(stopRouteScheduledTimeList: List<RouteArrival>) {
        viewModelScope.launch {
            viewStateLiveData.value = ViewState.PairLoadingRealImageSuccessScheduled(stopRouteScheduledTimeList)
            when (val result = sollaViaRealTimesImageProvider.loadStopPhoto(uiStop.stop.agencyAndId, uiStop.agencyAndType)) {
                is Success -> {
                    viewStateLiveData.value =
                        ViewState.PairSuccessRealImageSuccessScheduled(
                            sollaViaRealTimesImage = result.value,
                            stopRouteScheduledTimeList = stopRouteScheduledTimeList,
                        )
                }

                is Failure -> {
                    viewStateLiveData.value = ViewState.PairErrorRealImageSuccessScheduled(stopRouteScheduledTimeList)
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO and does one loadRoute lookup per real-time entry, in the order the
     * entries arrive. The output keeps that order, with one UiStopRouteRealTimes per entry.
     */
    private suspend fun mapForUiStopRouteRealTimesList(sollaViaRealTimes: UnivSollaViaRealTimes2): List<UiStopRouteRealTimes> = withContext(
        Dispatchers.IO,
    ) {
        // now is taken once in the configured zone, so every arrival in this call is offset from
        // the same instant. For example, an arrivalTimeSeconds of 90 becomes now plus 90 seconds.
        val now = timeProvider.nowInZone(appConfigurationsProvider.getZoneId())
        val timesList: MutableList<UiStopRouteRealTimes> = mutableListOf()

        for (stopInRouteRealTimes in sollaViaRealTimes.stopInRouteRealTimesList) {
            val route = when (
                val routeResult: Result<UnivRoute, String> =
                    staticDataProvider.loadRoute(
                        uiStop.agencyAndType,
                        stopInRouteRealTimes.routeAgencyAndIdObject,
                    )
            ) {
                is Success -> {
                    routeResult.value
                }

                is Failure -> {
                    // When the route lookup fails, a placeholder route is built from what the
                    // real-time entry carries: the stop's type, the route id object and its id
                    // string, and the entry's headsign. That way a missing route does not drop the
                    // entry's arrivals.
                    UnivRoute(
                        uiStop.agencyAndType.type,
                        stopInRouteRealTimes.routeAgencyAndIdObject,
                        stopInRouteRealTimes.routeAgencyAndIdObject.getId(),
                        "000000",
                        stopInRouteRealTimes.head,
                        emptyList(),
                    )
                }
            }

            // Pair each arrival time (offset from now) with its extras
            val arrivalExtras = stopInRouteRealTimes.realTimeArrivalDataList
                .map { arrival ->
                    now.plusSeconds(arrival.arrivalTimeSeconds) to (arrival.extras ?: emptyMap())
                }

            // Null extras were replaced with an empty map above, so the arrivals built here never
            // carry null extras.
            timesList.add(
                UiStopRouteRealTimes(
                    route = route,
                    headsign = stopInRouteRealTimes.head,
                    arrivals = arrivalExtras,
                ),
            )
        }

        return@withContext timesList
    }

    /**
     * Hands the raw scheduled times and this view model to MapForUiStopRouteScheduledTimes and
     * runs its map() on Dispatchers.IO. The calling loaders resume on the main dispatcher
     * afterwards to publish.
     */
    private suspend fun mapForUiStopRouteScheduledTimesList(
        sollaViaScheduledTimes: UnivSollaViaScheduledTimes,
    ): List<RouteArrival> =
        withContext(Dispatchers.IO) {
            MapForUiStopRouteScheduledTimes(sollaViaScheduledTimes, this@SollaViaTimesViewModel).map()
        }

    /**
     * Checks by stop id and type, building a UnivFavorite with null as its third argument. On
     * failure it posts Loading, and since this check runs only from init, clicks on the favorite
     * toggle then have no effect for this instance.
     */
    private fun fetchFavoriteState() {
        viewModelScope.launch {
            when (
                val result: Result<FavoriteCheckResult, String> =
                    favoritesProvider.checkFavorite(
                        authenticator.getUid(),
                        UnivFavorite(
                            uiStop.stop.agencyAndId,
                            uiStop.agencyAndType.type,
                            null,
                        ),
                    )
            ) {
                is Success -> {
                    when (val check = result.value) {
                        FavoriteCheckResult.NotExists -> favoriteStateLiveData.postValue(FavoriteState.NotFavorite)
                        is FavoriteCheckResult.Exists -> favoriteStateLiveData.postValue(FavoriteState.Favorite(check.favorite))
                    }.exhaustive
                }

                is Failure -> {
                    favoriteStateLiveData.postValue(FavoriteState.Loading)
                }
            }
        }
    }

    // ——————————————————————————————————————————————
    //  ItemCallbacks delegation
    // ——————————————————————————————————————————————
    override fun onItemClicked(position: Int) {
        // Both item callbacks are forwarded unchanged to itemCallbackHandler.
        itemCallbackHandler.onItemClicked(position)
    }

    override fun onItemLongPressed(position: Int) {
        itemCallbackHandler.onItemLongPressed(position)
    }
}
