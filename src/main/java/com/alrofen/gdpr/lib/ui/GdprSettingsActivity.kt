/*
 * Lets the user review and change two consent choices, open the privacy policy and terms of use,
 * and see a URL supplied by the presenter. The activity serves as the presenter's view: Koin
 * builds GdprConsentPresenter with this activity as a parameter, and the base class obtains it
 * through getPresenter. Button and checkbox input flows into presenter methods. The presenter
 * pushes state back through the ConsentView methods, starting after loadConsent on the first
 * resume. State coming from the presenter is applied with listeners detached, so it is not echoed
 * back as a user change.
 */
package com.alrofen.gdpr.lib.ui

import android.os.Bundle
import android.view.MenuItem
import com.alrofen.gdpr.R
import com.alrofen.gdpr.databinding.ActivityGdprSettingsBinding
import com.alrofen.transit.shared.lib.ui.BasePresenterActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.alrofen.transit.shared.R as CommonR
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.gdpr.presenter.GdprConsentPresenter
import app.util.openUrl

internal class GdprSettingsActivity : BasePresenterActivity(), GdprConsentPresenter.ConsentView {

    companion object {
    }

    private lateinit var binding: ActivityGdprSettingsBinding

    /**
     * parametersOf(this) hands this activity to the presenter's factory as its view; resolution is
     * lazy, on first access.
     */
    val settingsPresenter: GdprConsentPresenter by inject {
        parametersOf(this)
    }

    override fun getPresenter(): BasePresenter {
        return settingsPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGdprSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            // Home-as-up shows the toolbar arrow, which onOptionsItemSelected handles by
            // finishing.
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.setting_gdpr)
        }
        binding.button2.setOnClickListener {
            settingsPresenter.showTermsOfUse()
        }
        binding.button1.setOnClickListener {
            settingsPresenter.showPrivacyPolicy()
        }
        // checkBox maps to app consent and checkBox2 to third-party consent; the setters below
        // keep the same mapping when they reattach listeners.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            settingsPresenter.onAppConsentChanged(isChecked)
        }
        binding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            settingsPresenter.onThirdPartyConsentChanged(isChecked)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { // back button
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Reverse slide animations are applied only when leaving for good, not when another screen
        // covers this one.
        if (isFinishing) {
            overridePendingTransition(CommonR.anim.activity_slide_in_reverse, CommonR.anim.activity_slide_out_reverse)
        }
    }

    override fun onFirstResume() {
        // Asks the presenter for the stored consent, which it can report back through the setters
        // below.
        settingsPresenter.loadConsent()
    }

    override fun setAppConsentChecked(checked: Boolean) {
        // Detaching first keeps the programmatic change silent. For example, loading true would
        // otherwise fire onAppConsentChanged(true) as if the user had ticked the box.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = checked
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onAppConsentCheckChanged(isChecked)
        }
    }

    override fun setThirdPartyConsentChecked(checked: Boolean) {
        // Same detach, set and reattach order as for app consent, so a loaded value is not sent
        // back through onThirdPartyConsentChanged.
        binding.checkBox2.setOnCheckedChangeListener(null)
        binding.checkBox2.isChecked = checked
        binding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            onAnalyticsCheckChanged(isChecked)
        }
    }

    override fun openPrivacyPolicyUrl(url: String) {
        openUrl(url)
    }

    override fun showAuthenticationUrl(url: String) {
        // The authentication URL is only displayed as text in textView7, not opened.
        binding.textView7.text = url
    }

    override fun openTermsOfUseUrl(url: String) {
        openUrl(url)
    }

    private fun onAppConsentCheckChanged(it: Boolean) {
        settingsPresenter.onAppConsentChanged(it)
    }

    private fun onAnalyticsCheckChanged(it: Boolean) {
        settingsPresenter.onThirdPartyConsentChanged(it)
    }
}
