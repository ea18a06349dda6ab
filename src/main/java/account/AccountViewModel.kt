/*
 * Holds the account screen's user state and one-shot navigation events, each exposed as read-only
 * LiveData over a private mutable field. On construction it launches a coroutine that sets the
 * user state from the authenticator. signIn runs Google sign-in, posting the signed-in user on
 * success, or Idle plus a SignInFailed event on failure. The navigation methods only post an
 * AuthEvent wrapped in Event.
 */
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
     * Starts as Loading, so observers see loading until updateSignedInStatus or signIn posts a
     * result.
     */
    private val mutableUserState = MutableLiveData<UiState>(UiState.Loading)
    /**
     * Has no initial value, so observers receive nothing until a navigation method or a failed
     * sign-in posts.
     */
    private val mutableAuthResult = MutableLiveData<Event<AuthEvent>>()

    val authResult: LiveData<Event<AuthEvent>>
        get() = mutableAuthResult

    val userState: LiveData<UiState>
        get() = mutableUserState

    init {
        updateSignedInStatus()
    }

    fun navigateToSignIn() {
        mutableAuthResult.postValue(Event(AuthEvent.NavigateSignIn))
    }

    fun navigateToSignUp() {
        mutableAuthResult.postValue(Event(AuthEvent.NavigateSignUp))
    }

    fun navigateToReset() {
        mutableAuthResult.postValue(Event(AuthEvent.NavigateReset))
    }

    fun navigateToSettings() {
        mutableAuthResult.postValue(Event(AuthEvent.NavigateSettings))
    }

    fun navigateToHome() {
        mutableAuthResult.postValue(Event(AuthEvent.NavigateHome))
    }

    fun navigateToHelp() {
        mutableAuthResult.postValue(Event(AuthEvent.NavigateHelp))
    }

    fun signIn() {
        viewModelScope.launch {
            // postValue delivers on the main thread, and only the last of several quick posts
            // arrives, so observers may never see this Loading.
            mutableUserState.postValue(UiState.Loading)
            val result = authenticator.signInUserWithGoogleAccount()
            // A result that is neither Success nor Failure posts nothing and leaves the state at
            // Loading.
            if (result is Success) {
                mutableUserState.postValue(UiState.UserSignedIn(result.value))
            } else if (result is Failure) {
                Logger.log(result.error)
                mutableUserState.postValue(UiState.Idle)
                mutableAuthResult.postValue(Event(AuthEvent.SignInFailed))
            }
        }
    }

    private fun updateSignedInStatus() {
        viewModelScope.launch {
            // If the user is not anonymous and getCurrentUser returns null, nothing is posted and
            // the state stays Loading.
            if (authenticator.isAnonymousUser()) mutableUserState.postValue(UiState.Idle)
            else authenticator.getCurrentUser()?.let {
                mutableUserState.postValue(UiState.UserSignedIn(it))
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
