package route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transit.data.TransitRouteRepository
import app.transit.data.UserWidgetRepository
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import results.Failure
import results.Success

internal class UnivWidgetConfigurationViewModel(
    private val configuration: UnivAgencyAndType,
    private val staticDataProvider: TransitRouteRepository,
    private val userWidgetsProvider: UserWidgetRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow<UiState>(UiState.Initial)

    val state: StateFlow<UiState> = mutableState

    private val mutableUiStops = MutableLiveData<Event<Any>>()

    val uiStops: LiveData<Event<Any>> = mutableUiStops

    init {
        // Stops are requested once, when the view model is created; collectors of state see
        // Initial until the repository call returns.
        loadUiStops()
    }

    private fun loadUiStops() {
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared and
        // writes no state after that.
        viewModelScope.launch {
            when (val result = staticDataProvider.loadStops(configuration)) {
                is Failure -> mutableState.value = UiState.Loading
                is Success -> mutableState.value = UiState.Success(result.value)
            }
        }
    }

    sealed class UiState {
        object Initial : UiState()
        object Loading : UiState()
        data class Success(val uiStops: List<UnivUiStop>) : UiState()
    }
}
