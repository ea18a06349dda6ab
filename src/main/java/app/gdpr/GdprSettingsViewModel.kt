/*
 * Backs the GDPR settings screen with two streams. state holds Idle until the init coroutine loads
 * the uid and third-party consent, then holds Success. events carries one-shot requests to open
 * links or show dialogs. Account deletion is a two-call flow: onDeleteAccountPressed asks the UI
 * for confirmation, and the UI then calls onUserConfirmedFinalAccountAndDataElimination. That
 * method marks the user as deleted through GdprProvider and deletes the account through
 * Authenticator only if that first step succeeded. On any failure it restores the loaded state.
 */
package app.gdpr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Authenticator
import event.Event
import app.gdpr.GdprSettingsViewModel.SettingsEvent.ShowConsentRevokedConfirm
import app.gdpr.GdprSettingsViewModel.SettingsEvent.ShowEliminationConfirm
import app.gdpr.GdprSettingsViewModel.SettingsEvent.ShowEliminationFailed
import app.gdpr.GdprSettingsViewModel.SettingsEvent.ShowEliminationSucceeded
import app.gdpr.GdprSettingsViewModel.SettingsEvent.ShowPrivacyPolicy
import app.gdpr.GdprSettingsViewModel.SettingsEvent.ShowTerms
import app.gdpr.GdprSettingsViewModel.SettingsState.Idle
import app.gdpr.GdprSettingsViewModel.SettingsState.Success
import gdpr.GdprProvider
import app.log.Analytics
import logging.Logger
import result.Failure
import result.Result
import result.Success as Done
import kotlinx.coroutines.launch

internal class GdprSettingsViewModel(private val gdprProvider: GdprProvider,
                                              private val authenticator: Authenticator,
                                              private val urlTermsOfUse: String,
                                              private val urlPrivacyPolicy: String): ViewModel() {

    sealed class SettingsState {
        object Idle: SettingsState()
        data class Success(val uid: String, val thirdPartyConsent: Boolean): SettingsState()
    }

    sealed class SettingsEvent {
        data class ShowTerms(val url: String): SettingsEvent()
        data class ShowPrivacyPolicy(val url: String): SettingsEvent()
        object ShowEliminationConfirm: SettingsEvent()
        object ShowConsentRevokedConfirm: SettingsEvent()
        object ShowEliminationFailed: SettingsEvent()
        object ShowEliminationSucceeded: SettingsEvent()
    }

    /**
     * Idle also marks a deletion in progress.
     */
    private val mutableState = MutableLiveData<SettingsState>(Idle)
    private val mutableEvents = MutableLiveData<Event<SettingsEvent>>()

    val state: LiveData<SettingsState>
        get() = mutableState

    val events: LiveData<Event<SettingsEvent>>
        get() = mutableEvents

    init {
        viewModelScope.launch {
            val uid = authenticator.getUid()
            val thirdPartyConsent = gdprProvider.retrieveUserThirdPartyConsent(uid)
            mutableState.value = Success(uid, thirdPartyConsent)
        }
    }


    fun onPrivacyPolicyPressed() {
        Analytics.instance.logEvent("gdrp_show_privacy")
        mutableEvents.value = Event(ShowPrivacyPolicy(urlPrivacyPolicy))
    }

    fun onTermsPressed() {
        Analytics.instance.logEvent("gdrp_show_terms")
        mutableEvents.value = Event(ShowTerms(urlTermsOfUse));
    }

    /*
     * Re-emits the current state so observers redraw it
     */
    fun resetState() {
        // The let skips a null value; assigning the same object still notifies observers because
        // setValue always dispatches.
        mutableState.value?.let {
            mutableState.value = it
        }
    }

    fun onAppConsentChanged(consent: Boolean) {
        viewModelScope.launch {
            // Only revoking consent asks for confirmation; granting it does nothing here.
            if (!consent)
                mutableEvents.value = Event(ShowConsentRevokedConfirm)
        }
    }

    fun onThirdPartyConsentChanged(thirdPartyConsent: Boolean) {
        viewModelScope.launch {
            // State is updated before persisting so the switch reflects the choice at once; the
            // outcome of the update is not checked.
            mutableState.value = Success(authenticator.getUid(), thirdPartyConsent)
            gdprProvider.updateThirdPartyConsent(authenticator.getUid(), thirdPartyConsent)
        }
    }

    /**
     * Esto ocurre cuando confirma que quiere eliminar la cuenta
     */
    fun onUserConfirmedFinalAccountAndDataElimination() {
        viewModelScope.launch {
            mutableState.value = Idle
            val result: Result<Unit, String> = gdprProvider.addUserToDeletedCollectionResult(authenticator.getUid())
            // Short-circuits: if adding to the deleted collection fails, that Failure passes
            // through unchanged and getDeleteUserResult is never called. If the first step
            // succeeds and the delete fails, the delete's Failure reaches the branch below.
            val finalResult = if (result is Done) authenticator.getDeleteUserResult() else result
            when (finalResult) {
                is Done -> {
                    mutableEvents.value = Event(ShowEliminationSucceeded)
                }
                is Failure -> {
                    Logger.instance.logError(finalResult.error)
                    // The uid and consent are reloaded so the screen leaves Idle and shows its
                    // previous content again.
                    val uid = authenticator.getUid()
                    val thirdPartyConsent = gdprProvider.retrieveUserThirdPartyConsent(uid)
                    mutableState.value = Success(uid, thirdPartyConsent)
                    mutableEvents.value = Event(ShowEliminationFailed)
                }
            }
        }
    }

    fun onDeleteAccountPressed() {
        // Starts no deletion; that begins only when the UI confirms.
        mutableEvents.value = Event(ShowEliminationConfirm)
    }

}
