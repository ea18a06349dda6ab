/*
 * Presents two GDPR consent checkboxes, app consent and third-party consent, and keeps them
 * coupled: turning app consent off also turns third-party off, and turning third-party on also
 * turns app consent on. loadConsent shows the user id and pushes consent retrieved through
 * GdprUseCase into the view; each checkbox change is written back through the same use case,
 * saving both flags at once when one change forces the other. Policy and terms links are logged
 * before the view opens them.
 */
package app.gdpr.presenter

import com.alrofen.gdpr.mvp.domain.ConsentInfo
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import domain.GdprUseCase
import io.reactivex.rxkotlin.plusAssign
import app.log.Analytics
import services.UserIdProvider

class GdprConsentPresenter(private val view: ConsentView,
                           private val authenticator: UserIdProvider,
                           private val gdprUseCase: GdprUseCase,
                           private val urlTermsOfUse: String,
                           private val urlPrivacyPolicy: String) : BasePresenter(view) {

    private var appConsent = false
    private var thirdPartyConsent = false

    /**
     * Stores both values and sets both checkboxes; nothing is saved back here.
     */
    private fun onConsentLoaded(consentInfo: ConsentInfo) {
        appConsent = consentInfo.appConsent
        thirdPartyConsent = consentInfo.thirdPartyConsent
        view.setAppConsentChecked(consentInfo.appConsent)
        view.setThirdPartyConsentChecked(consentInfo.thirdPartyConsent)
    }

    fun onAppConsentChanged(checked: Boolean) {
        // E.g. (true, true) becomes (false, false), saved in one call.
        if (!checked) {
            view.setThirdPartyConsentChecked(false)
            gdprUseCase.saveConsent(false, false).subscribe()
            // 3rd party consent not allowed if app consent not given
        } else {
            // Only the app flag is saved; third-party keeps its value.
            gdprUseCase.saveAppConsent(checked).subscribe()
        }
    }

    fun showPrivacyPolicy() {
        Analytics.instance.logEvent("gdrp_show_privacy")
        view.openPrivacyPolicyUrl(urlPrivacyPolicy)
    }

    fun showTermsOfUse() {
        Analytics.instance.logEvent("gdrp_show_terms")
        view.openTermsOfUseUrl(urlTermsOfUse)
    }

    fun onThirdPartyConsentChanged(checked: Boolean) {
        if (checked) {
            view.setAppConsentChecked(true)
            gdprUseCase.saveConsent(true, true).subscribe()
            // 3rd party consent requires app consent
        } else {
            // Only the third-party flag is saved; app consent keeps its value.
            gdprUseCase.saveThirdPartyConsent(checked).subscribe()
        }
    }

    fun loadConsent() {
        view.showAuthenticationUrl(authenticator.getUserId())
        val disposable = gdprUseCase.retrieveUserConsent().subscribe {
            this.onConsentLoaded(it)
        }
        // Added to the inherited disposables so this subscription can be disposed with the others.
        disposables += disposable
    }


    interface ConsentView : BasePresenter.BaseView {
        /**
         * Shows authentication information for the current user.
         */
        fun showAuthenticationUrl(url: String)

        /**
         * Sets selection status of the app consent checkbox.
         */
        fun setAppConsentChecked(checked: Boolean)

        /**
         * Sets selection status of the 3rd party consent checkbox.
         */
        fun setThirdPartyConsentChecked(checked: Boolean)

        /**
         * Opens the Privacy Policy page.
         */
        fun openPrivacyPolicyUrl(url: String)

        /**
         * Opens the Terms of Use page.
         */
        fun openTermsOfUseUrl(url: String)
    }


}
