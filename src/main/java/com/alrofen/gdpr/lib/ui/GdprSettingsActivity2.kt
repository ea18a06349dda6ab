/*
 * Shows the GDPR settings screen, sending button clicks and checkbox toggles to a Koin-injected
 * GdprSettingsViewModel and drawing what it publishes back. The view model's state LiveData drives
 * the progress indicator, whether the checkboxes are enabled, and the uid text. One-shot events,
 * delivered through EventObserver, open URLs, show a toast or show confirmation dialogs. Account
 * deletion takes two steps: the revoked-consent dialog calls onDeleteAccountPressed, and a later
 * final dialog calls onUserConfirmedFinalAccountAndDataElimination. Cancel in either dialog calls
 * resetState.
 */
package com.alrofen.gdpr.lib.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alrofen.gdpr.R
import com.alrofen.gdpr.databinding.ActivityGdprSettings2Binding
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import event.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.hide as hideView
import app.util.openUrl
import app.util.show as showView
import app.gdpr.GdprSettingsViewModel

class GdprSettingsActivity2 : AppCompatActivity() {

    companion object {
        /**
         * Starts this screen from any Context with a plain explicit intent and no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, GdprSettingsActivity2::class.java))
        }
    }

    private lateinit var binding: ActivityGdprSettings2Binding
    private val viewModel: GdprSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityGdprSettings2Binding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.GDPR_SETTINGS)
        }
        // button2 leads to the terms event and button1 to the privacy-policy event, whatever the
        // handler names suggest.
        binding.button2.setOnClickListener(this::onAcceptAllClicked)
        binding.button1.setOnClickListener(this::onRejectAllClicked)
        // These listeners are attached before the state observer, so the isChecked changes made in
        // handleViewState also fire them and report back to the view model.
        binding.checkBox.setOnCheckedChangeListener(this::onPersonalizedAdsChanged)
        binding.checkBox2.setOnCheckedChangeListener(this::onAnalyticsChanged)
        viewModel.state.observe(this, this::handleViewState)
        viewModel.events.observe(this, EventObserver { event ->
            when (event) {
                is GdprSettingsViewModel.SettingsEvent.ShowTerms -> {
                    openUrl(event.url)
                }
                is GdprSettingsViewModel.SettingsEvent.ShowPrivacyPolicy -> {
                    openUrl(event.url)
                }
                GdprSettingsViewModel.SettingsEvent.ShowEliminationFailed -> {
                    Toast.makeText(this, getString(R.string.ELIMINATION_FAILED), Toast.LENGTH_LONG).show()
                }
                GdprSettingsViewModel.SettingsEvent.ShowEliminationSucceeded -> {
                    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Wipes all of the app's local data, and the platform then kills the app
                    // process, so nothing on this screen runs afterward. The boolean result is not
                    // checked.
                    activityManager.clearApplicationUserData()
                }
                GdprSettingsViewModel.SettingsEvent.ShowConsentRevokedConfirm -> {
                    MaterialAlertDialogBuilder(this@GdprSettingsActivity2).apply {
                        setTitle(R.string.DIALOG_TITLE_CONFIRM_ACCOUNT_ELIMINATION)
                        setMessage(R.string.DIALOG_MESSAGE_CONFIRM_ACCOUNT_ELIMINATION_1)
                        setPositiveButton(R.string.CONFIRM) { _, _ -> viewModel.onDeleteAccountPressed() }
                        setNegativeButton(R.string.CANCEL) { _, _ -> viewModel.resetState() }
                        // Back presses and outside touches cannot dismiss the dialog, so the flow
                        // ends only through one of the two buttons.
                        setCancelable(false)
                        show()
                    }
                }
                GdprSettingsViewModel.SettingsEvent.ShowEliminationConfirm -> {
                    MaterialAlertDialogBuilder(this@GdprSettingsActivity2).apply {
                        setTitle(R.string.DIALOG_TITLE_CONFIRM_FINAL_ACCOUNT_ELIMINATION)
                        setMessage(R.string.DIALOG_MESSAGE_CONFIRM_ACCOUNT_ELIMINATION)
                        setPositiveButton(R.string.CONFIRM) { _, _ -> viewModel.onUserConfirmedFinalAccountAndDataElimination() }
                        setNegativeButton(R.string.CANCEL) { _, _ -> viewModel.resetState() }
                        setCancelable(false)
                        show()
                    }
                }
            }.exhaustive
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow closes the screen, and returning true marks the item as
            // handled.
            android.R.id.home -> true.also { finish() }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun handleViewState(state: GdprSettingsViewModel.SettingsState) {
        when (state) {
            is GdprSettingsViewModel.SettingsState.Success -> {
                binding.progressIndicator.hideView()
                // When the box was unchecked, this change fires onPersonalizedAdsChanged(true),
                // which reports consent to the view model.
                binding.checkBox.isChecked = true
                binding.checkBox.isEnabled = true
                // The assignment only runs when the value differs, so a matching state does not
                // fire onAnalyticsChanged and echo the same consent back.
                if (binding.checkBox2.isChecked != state.thirdPartyConsent) {
                    binding.checkBox2.isChecked = state.thirdPartyConsent
                }
                binding.checkBox2.isEnabled = true
                binding.textView8.text = state.uid
            }
            // While loading, the spinner shows and both boxes are disabled, so no toggles reach
            // the view model until Success arrives.
            GdprSettingsViewModel.SettingsState.Idle -> {
                binding.progressIndicator.showView()
                binding.checkBox.isEnabled = false
                binding.checkBox2.isEnabled = false
            }
        }.exhaustive
    }

    /**
     * The click-listener signature needs the View parameter even though the handler ignores it.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onAcceptAllClicked(view: View) {
        viewModel.onTermsPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRejectAllClicked(view: View) {
        viewModel.onPrivacyPolicyPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPersonalizedAdsChanged(button: CompoundButton, flag: Boolean) {
        viewModel.onAppConsentChanged(flag)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAnalyticsChanged(button: CompoundButton, flag: Boolean) {
        viewModel.onThirdPartyConsentChanged(flag)
    }
}
