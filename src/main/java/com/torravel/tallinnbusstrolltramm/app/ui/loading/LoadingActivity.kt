/*
 * Shows a loading screen and, while the activity is at least started, feeds each navigation state
 * from the view model's flow to a private collector. Loading states only log. Two states open the
 * main screen and close this one, and one of those also initializes the injected ads provider. The
 * remaining states show a dialog that cannot be dismissed, whose OK button closes the activity.
 */
package com.torravel.tallinnbusstrolltramm.app.ui.loading

import ads.AdsProvider
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.app.ui.main.MainActivity
import com.torravel.tallinnbusstrolltramm.databinding.ActivityLoadingBinding
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import account.LoadingViewModel
import account.NavState
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.afollestad.materialdialogs.MaterialDialog

class LoadingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoadingBinding

    private val viewModel: LoadingViewModel by viewModel()
    private val dataSource: AdsProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Collection is cancelled when the activity falls below STARTED and restarts on
            // return, so no dialog or navigation is triggered while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel
                        .uiState
                        .collect(StateCollector(this@LoadingActivity))
                }
            }
        }
    }

    private fun navigateToMain() {
        MainActivity.start(this)
        // Removing the loading screen from the back stack keeps Back on the main screen from
        // returning here.
        finish()
    }

    private fun showPlayServicesError() {
        // Skipping the dialog on a finishing activity avoids showing it on a screen that is
        // already closing, such as after navigateToMain.
        if (!isFinishing) {
            MaterialDialog(this).apply {
                title(R.string.shared_dialog_init_error_title)
                message(R.string.shared_newer_google_play_services_version_needed)
                positiveButton(R.string.shared_dialog_ok) { finish() }
                // With cancelling disabled, OK is the only way out, and it closes the activity.
                cancelable(false)
                show()
            }
        }
    }

    private fun showInitError() {
        if (!isFinishing) {
            MaterialDialog(this).apply {
                title(R.string.shared_dialog_init_error_title)
                message(R.string.shared_dialog_init_error_content)
                positiveButton(R.string.shared_dialog_ok) { finish() }
                cancelable(false)
                show()
            }
        }
    }

    // Routes each loading state to navigation or an error dialog.
    private class StateCollector(private val activity: LoadingActivity) : FlowCollector<NavState> {
        override suspend fun emit(value: NavState) {
            // The trailing exhaustive call makes this when an expression, so Kotlin requires a
            // branch for every NavState case.
            when (value) {
                NavState.HomeState -> { Logger.log("Loading") }
                NavState.ProfileState -> activity.navigateToMain()
                NavState.SettingsState -> {
                    activity.navigateToMain()
                    // This runs after finish() has only scheduled the activity's destruction, so
                    // the injected provider is still reachable.
                    activity.dataSource.initialize()
                }

                NavState.AuthState.ResetState -> activity.showInitError()
                NavState.AuthState.SignUpState, NavState.AuthState.SignInState -> activity.showPlayServicesError()
            }.exhaustive
        }
    }

}
