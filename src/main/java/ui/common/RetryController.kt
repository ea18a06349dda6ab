/*
 * Shows or hides a shared retry group and sends retry-button taps to a given action. bind must
 * come first, because the binding is lateinit.
 */
package ui.common

import app.util.hide
import app.util.show
import com.alrofen.transit.shared.databinding.SharedRetryBinding

internal class RetryController {

    private lateinit var binding: SharedRetryBinding

    /**
     * Each bind replaces the click listener, so only the latest action runs.
     */
    fun bind(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
        this.binding = binding
        binding.retryButton.setOnClickListener {
            onRetryPressedAction()
        }
    }

    fun showRetry() {
        binding.retryGroup.show()
    }

    fun hideRetry() {
        binding.retryGroup.hide()
    }

}
