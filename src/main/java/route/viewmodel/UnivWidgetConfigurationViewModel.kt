/*
 * Loads the stops for one agency-and-type configuration as soon as the view model is built, and
 * publishes the result in two ways: as a StateFlow of UI states and as an Event on LiveData. The
 * state moves from Initial to Loading straight away in the constructor, then to Success or Error
 * when the repository call finishes. On success both outputs carry the same stop list. Saving a
 * widget goes straight to the user widget repository.
 */
package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transit.data.TransitRouteRepository
import app.transit.data.UserWidgetRepository
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.domain.entities.UnivUserWidget
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.Failure
import result.Success

internal class UnivWidgetConfigurationViewModel(
    private val configuration: UnivAgencyAndType,
    private val staticDataProvider: TransitRouteRepository,
    private val userWidgetsProvider: UserWidgetRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow<UiState>(UiState.Initial)

    val state: StateFlow<UiState> = mutableState

    /**
     * The Event is typed Any, so observers receive the stop list untyped and must cast it to use
     * it.
     */
    private val mutableUiStops = MutableLiveData<Event<Any>>()

    val uiStops: LiveData<Event<Any>> = mutableUiStops

    init {
        // Stops are requested once, when the view model is created; collectors of state see
        // Loading until the repository call returns.
        loadUiStops()
    }

    private fun loadUiStops() {
        mutableState.value = UiState.Loading
        viewModelScope.launch {
            // A Failure keeps none of its details: only Error is published, the LiveData is left
            // unset, and nothing retries the load.
            when (val result = staticDataProvider.loadStops(configuration)) {
                is Failure -> mutableState.value = UiState.Error
                is Success -> {
                    // viewModelScope runs on the main dispatcher, so calling setValue here is
                    // allowed. The event is set before the Success state.
                    mutableUiStops.value = Event(result.value)
                    mutableState.value = UiState.Success(result.value)
                }
            }
        }
    }

    /**
     * Returns whatever the repository returns, and nothing here changes state after a save.
     */
    fun save(userWidget: UnivUserWidget) = userWidgetsProvider.saveUserWidget(userWidget)

    sealed class UiState {
        object Initial : UiState()
        object Loading : UiState()
        object Error : UiState()
        data class Success(val uiStops: List<UnivUiStop>) : UiState()
    }
}
