/*
 * Wires GDPR consent into Koin: one consent provider kept under the GDPR qualifier, plus a use
 * case, two view models and a presenter that draw on it. The terms and privacy addresses are read
 * as Koin properties, and termsParams builds a map under exactly those keys, so loading that map
 * as properties supplies every getProperty call below.
 */
package terms

import app.gdpr.GdprNoticeViewModel
import app.gdpr.GdprSettingsViewModel
import app.gdpr.consent.GdprConsentProvider
import app.gdpr.presenter.GdprConsentPresenter
import domain.GdprUseCase
import gdpr.GdprProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * GDPR consent: the remote provider, its screens and the terms and privacy URLs they link to.
 */
object TermsConfig {
    private const val TERMS_OF_USE_URL = "terms_of_use_url"
    private const val TERMS_PRIVACY_URL = "terms_privacy_url"
    /**
     * The qualifier keeps this consent provider apart from any other GdprProvider binding; each
     * get(GDPR) below asks for this one by it.
     */
    private val GDPR = named("GDPR_REMOTE_PROVIDER")

    fun termsParams(termsOfUseUrl: String, termsPrivacyUrl: String): Map<String, String> =
        mapOf(TERMS_OF_USE_URL to termsOfUseUrl, TERMS_PRIVACY_URL to termsPrivacyUrl)

    fun module(): Module = module {
        single<GdprProvider>(GDPR) { GdprConsentProvider(get(), get(), androidContext()) }
        factory { GdprUseCase(get(GDPR), get()) }
        viewModel {
            GdprSettingsViewModel(get(GDPR), get(), getProperty(TERMS_OF_USE_URL), getProperty(TERMS_PRIVACY_URL))
        }
        viewModel { GdprNoticeViewModel(getProperty(TERMS_PRIVACY_URL), get(GDPR), get()) }
        // The view is passed as a parameter when the presenter is requested, so each request
        // builds a new presenter tied to its own view.
        factory { (view: GdprConsentPresenter.ConsentView) ->
            GdprConsentPresenter(view, get(), get(), getProperty(TERMS_OF_USE_URL), getProperty(TERMS_PRIVACY_URL))
        }
    }
}
