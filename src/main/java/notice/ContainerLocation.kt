/*
 * Shows a bottom sheet that stays open until the view model reports acceptance, sends its three
 * taps to that model, and reacts to each state the model emits with a toast, a browser URL, the
 * settings screen or a dismissal. The model is told in onStart and onStop when the sheet becomes
 * visible and hidden.
 */
package notice

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.gdpr.GdprNoticeViewModel
import app.gdpr.GdprNoticeViewModel.NoticeState
import app.util.openUrl
import com.alrofen.gdpr.R
import com.alrofen.gdpr.databinding.BottomSheetGdprNotice2Binding
import com.alrofen.gdpr.lib.ui.GdprSettingsActivity2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import event.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The GDPR notice sheet; the hosting activity hears of its dismissal through [DismissListener].
 */
internal class ContainerLocation : BottomSheetDialogFragment() {

    interface DismissListener {
        fun onDismissed()
    }

    companion object {
        /**
         * Takes no arguments, so the sheet keeps nothing in its arguments Bundle.
         */
        fun instance() = ContainerLocation()
    }

    /**
     * Obtained through Koin's viewModel delegate on first access, so it survives configuration
     * changes with the fragment.
     */
    private val viewModel: GdprNoticeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches cannot close the sheet; in this class dismiss() is
        // called only for the Accepted state.
        isCancelable = false
        val binding = BottomSheetGdprNotice2Binding.inflate(inflater, container, false)
        binding.button1.setOnClickListener { viewModel.onAcceptPressed() }
        binding.button2.setOnClickListener { viewModel.onAdminConfigurationPressed() }
        binding.textView2.setOnClickListener { viewModel.showPrivacyPolicy() }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // recreated view registers a new one.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                // Which state follows a press is the model's choice; this branch only shows a long
                // toast and leaves the sheet open.
                NoticeState.ConfirmReadRequired ->
                    Toast.makeText(requireContext(), R.string.gdpr_notice_confirm_read, Toast.LENGTH_LONG).show()
                is NoticeState.ShowPrivacyPolicy -> requireContext().openUrl(state.url)
                NoticeState.AdminConfiguration -> GdprSettingsActivity2.launch(requireContext())
                NoticeState.Accepted -> dismiss()
            }
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.showNotice()
    }

    override fun onStop() {
        super.onStop()
        viewModel.hideNotice()
    }

    /**
     * Runs on every dismissal; if the activity does not implement DismissListener, as? yields null
     * and nothing is called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onDismissed()
    }
}
