package ui.common

import app.util.hide
import app.util.show
import com.alrofen.transit.shared.databinding.SharedRetrievingDataProgressBinding

/**
 * Switches the shared progress views between modes. Call bind first. Only showAllProgress shows
 * the text.
 */
internal class ProgressController {

    private lateinit var binding: SharedRetrievingDataProgressBinding

    fun bind(binding: SharedRetrievingDataProgressBinding) {
        this.binding = binding
    }

    fun showAllProgress() {
        binding.progressTv.show()
        binding.indeterminatePb.show()
        binding.determinatePb.show()
    }

    fun showIndeterminateProgress() {
        binding.progressTv.hide()
        binding.indeterminatePb.show()
        binding.determinatePb.hide()
    }

    fun showDeterminateProgress() {
        binding.progressTv.hide()
        binding.indeterminatePb.hide()
        binding.determinatePb.show()
    }

    /**
     * Updates only the determinate bar, which stays hidden unless showDeterminateProgress or
     * showAllProgress was called.
     */
    fun setProgress(progress: Int) {
        binding.determinatePb.progress = progress
    }

}
