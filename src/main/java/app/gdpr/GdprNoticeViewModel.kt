/*
 * Runs the GDPR notice screen. The UI calls showNotice and hideNotice to record whether the notice
 * dialog is on screen. The accept and admin-configuration handlers act only while it is visible;
 * otherwise they emit ConfirmReadRequired. Accepting stores either a direct acceptance or, once
 * the admin path has been taken, a notice-seen record through GdprProvider under the
 * authenticator's uid. Results reach the UI as one-shot Event wrappers on events, and each step is
 * logged to Analytics.
 */
package app.gdpr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Authenticator
import event.Event
import app.gdpr.GdprNoticeViewModel.NoticeState.Accepted
import app.gdpr.GdprNoticeViewModel.NoticeState.AdminConfiguration
import app.gdpr.GdprNoticeViewModel.NoticeState.ConfirmReadRequired
import app.gdpr.GdprNoticeViewModel.NoticeState.ShowPrivacyPolicy
import gdpr.GdprProvider
import app.log.Analytics
import kotlinx.coroutines.launch

internal class GdprNoticeViewModel(
    private val urlPrivacyPolicy: String,
    private val gdprProvider: GdprProvider,
    private val authenticator: Authenticator
) : ViewModel() {

    sealed class NoticeState {
        object ConfirmReadRequired: NoticeState()
        data class ShowPrivacyPolicy(val url: String): NoticeState()
        object AdminConfiguration: NoticeState()
        object Accepted: NoticeState()
    }

    /**
     * Changed only by showNotice and hideNotice; both button handlers read it before doing
     * anything else.
     */
    private var dialogVisible = false
    /**
     * Set on the first admin press while the dialog is visible and never cleared, so third-party
     * consent is written at most once per ViewModel instance.
     */
    private var adminRequested = false
    private val mutableEvents = MutableLiveData<Event<NoticeState>>()

    val events: LiveData<Event<NoticeState>>
        get() = mutableEvents

    init {
        Analytics.instance.logEvent("gdpr_show_notice")
    }

    fun showPrivacyPolicy() {
        Analytics.instance.logEvent("gdrp_show_privacy")
        mutableEvents.value = Event(ShowPrivacyPolicy(urlPrivacyPolicy))
    }

    fun onAcceptPressed() {
        viewModelScope.launch {
            if (!dialogVisible) {
                Analytics.instance.logEvent("gdpr_show_confirm_read")
                mutableEvents.value = Event(ConfirmReadRequired)
                return@launch
            }

            // After the admin path, accepting records only that the notice was seen, because
            // consent was already written in onAdminConfigurationPressed.
            if (!adminRequested) {
                gdprProvider.saveGdprNoticeDirectAcceptation(authenticator.getUid())
                Analytics.instance.logEvent("gdpr_direct_aceptation")
            } else {
                gdprProvider.saveGdprNoticeSeen(authenticator.getUid())
                Analytics.instance.logEvent("gdpr_indirect_aceptation")
            }
            // Emitted after the save call in either branch has run.
            mutableEvents.value = Event(Accepted)
        }
    }

    fun onAdminConfigurationPressed() {
        viewModelScope.launch {
            if (!dialogVisible) {
                Analytics.instance.logEvent("gdpr_show_confirm_read")
                mutableEvents.value = Event(ConfirmReadRequired)
                return@launch
            }

            Analytics.instance.logEvent("gdpr_admin")
            if (!adminRequested) {
                adminRequested = true
                gdprProvider.updateThirdPartyConsent(authenticator.getUid(), true)
            }
            // Emitted on every visible press, including repeats that skip the consent write.
            mutableEvents.value = Event(AdminConfiguration)
        }
    }

    fun showNotice() {
        dialogVisible = true
    }

    fun hideNotice() {
        dialogVisible = false
    }
}
