package base

import androidx.lifecycle.ViewModel
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

interface UiState

interface UiEvent

/**
 * Keeps a screen's latest state and its last one-off event; the event comes wrapped so that a
 * collector handles it once.
 */
abstract class BaseViewModel<S : UiState, E : UiEvent> : ViewModel() {
    private val mutableUiState = MutableStateFlow<S?>(null)
    val uiState: StateFlow<S?> = mutableUiState.asStateFlow()

    private val mutableEvent = MutableStateFlow<Event<E>?>(null)
    val usedEvent: StateFlow<Event<E>?> = mutableEvent.asStateFlow()

    protected fun setState(state: S) {
        mutableUiState.value = state
    }

    protected fun sendEvent(event: E) {
        mutableEvent.value = Event(event)
    }
}
