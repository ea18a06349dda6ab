/*
 * Switches a shared progress layout between three states: status text with both bars, only the
 * primary bar, or only the secondary bar. bind must come before any other call, since the binding
 * is lateinit.
 */
package ui.common

import app.util.hide
import app.util.show
import com.alrofen.transit.shared.databinding.SharedRetrievingDataProgressBinding

internal class ProgressController {

    private lateinit var binding: SharedRetrievingDataProgressBinding

    fun bind(binding: SharedRetrievingDataProgressBinding) {
        this.binding = binding
    }

    fun showAllProgress() {
        binding.statusText.show()
        binding.primaryProgress.show()
        binding.secondaryProgress.show()
    }

    fun showIndeterminateProgress() {
        binding.statusText.hide()
        binding.primaryProgress.show()
        binding.secondaryProgress.hide()
    }

    fun showDeterminateProgress() {
        binding.statusText.hide()
        binding.primaryProgress.hide()
        binding.secondaryProgress.show()
    }

    /**
     * Only the secondary bar takes a value, and that bar is the one shown by
     * showDeterminateProgress.
     */
    fun setProgress(progress: Int) {
        binding.secondaryProgress.progress = progress
    }

}
