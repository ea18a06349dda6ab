package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Authenticator
import com.alrofen.transit.shared.mvp.domain.entities.User
import event.Event
import kotlinx.coroutines.launch
import logging.Logger
import result.Failure
import result.Success

class AccountViewModel(
    private val authenticator: Authenticator
) : ViewModel() {
    /**
     * Starts as Loading so observers get a state before the init check finishes.
     */
    private val mutableUserState = MutableLiveData<UiState>(UiState.Loading)
    private val mutableAuthResult = MutableLiveData<Event<AuthEvent>>()

    /**
     * Read-only view; only this class emits navigation and failure events.
     */
    val authResult: LiveData<Event<AuthEvent>>
        get() = mutableAuthResult

    val userState: LiveData<UiState>
        get() = mutableUserState

    /**
     * Runs once per view model instance; the check itself runs on viewModelScope.
     */
    init {
        updateSignedInStatus()
    }

    fun navigateToSignIn() {
        mutableAuthResult.o(Event(AuthEvent.NavigateSignIn))
    }

    fun navigateToSignUp() {
        mutableAuthResult.o(Event(AuthEvent.NavigateSignUp))
    }

    fun navigateToReset() {
        mutableAuthResult.o(Event(AuthEvent.NavigateReset))
    }

    fun navigateToSettings() {
        mutableAuthResult.o(Event(AuthEvent.NavigateSettings))
    }

    fun navigateToHelp() {
        mutableAuthResult.o(Event(AuthEvent.NavigateHelp))
    }

    fun signIn() {
        // The job is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            // Each attempt shows Loading again, even after an earlier failure.
            mutableUserState.o(UiState.Loading)
            val result = authenticator.signIn()
            if (result is Success) {
                mutableUserState.o(UiState.UserSignedIn(result.data))
            } else if (result is Failure) {
                Logger.log(result.error)
                mutableUserState.o(UiState.Idle)
                mutableAuthResult.o(Event(AuthEvent.SignInFailed))
            }
        }
    }

    private fun updateSignedInStatus() {
        viewModelScope.launch {
            if (authenticator.isSignedIn()) mutableUserState.o(UiState.Idle)
            else authenticator.getCurrentUser()?.let {
                mutableUserState.o(UiState.UserSignedIn(it))
            }
        }
    }

    sealed class UiState {
        object Loading : UiState()
        data class UserSignedIn(val user: User) : UiState()
        object Idle : UiState()
    }

    sealed class AuthEvent {
        object NavigateSignIn : AuthEvent()
        object NavigateHome : AuthEvent()
        object SignInFailed : AuthEvent()
        object NavigateSignUp : AuthEvent()
        object NavigateReset : AuthEvent()
        object NavigateSettings : AuthEvent()
        object NavigateHelp : AuthEvent()
    }
}
