/*
 * Drives an account screen whose header switches between loading, signed-out and signed-in layouts
 * as the view model's user state changes, and turns one-shot auth events into screen launches, a
 * browser page, a toast or a logout callback to the host. The sign-in button, logo and drawer item
 * clicks never navigate directly; they call view-model methods, and the actual navigation happens
 * in handleEvent, driven by AuthEvent values observed from authResult. The binding exists only
 * between onCreateView and onDestroyView, so every view access must fall inside that window.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import account.AccountViewModel
import account.AccountViewModel.AuthEvent
import account.AccountViewModel.UiState
import app.koin.getScope
import app.util.hide
import app.util.openUrl
import app.util.show
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.app.ui.DataSourcesActivity
import com.torravel.tallinnbusstrolltramm.app.ui.SupportActivity
import com.torravel.tallinnbusstrolltramm.databinding.AccountHeaderBinding
import com.torravel.tallinnbusstrolltramm.databinding.FragmentAccountBinding
import com.bumptech.glide.Glide
import com.alrofen.gdpr.lib.ui.GdprSettingsActivity2
import com.alrofen.transit.shared.mvp.domain.entities.User
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.navigation.NavigationView
import event.EventObserver
import imaging.ImageLoadOptions

class AccountFragment : Fragment(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        fun newInstance() = AccountFragment()
    }

    interface Listener {
        fun onLogout()
    }

    /**
     * Set only when the attaching context implements Listener and cleared in onDetach, so a
     * NavigateReset event with no such host does nothing.
     */
    private var listener: Listener? = null
    private var _binding: FragmentAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why observers below are
     * tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Resolved through getScope on first access, which is the first observe call in onViewCreated.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getScope().get<AccountViewModel>(AccountViewModel::class, null, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance
        // survives, for example on the back stack.
        _binding = null
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewLifecycleOwner stops delivery at onDestroyView, so state updates never reach a null
        // binding.
        viewModel.userState.observe(viewLifecycleOwner) { onViewModelState(it) }
        viewModel.authResult.observe(viewLifecycleOwner, EventObserver<AuthEvent> { handleEvent(it) })
        binding.includeHeader.signInBt.setOnClickListener(::onSignInClicked)
        binding.navView.setNavigationItemSelectedListener(this)
        binding.logoImage.setOnClickListener(::onSignOutClicked)
        binding.versionNameText.text = "1.1.1.gab26"
    }

    /**
     * Each of the three header states sets all six header views, so the last state received fully
     * defines the header whatever was shown before.
     */
    private fun showLoadingState() {
        binding.includeHeader.userAvatarIv.hide()
        binding.includeHeader.userDisplayNameTv.hide()
        binding.includeHeader.userEmailTv.hide()
        binding.includeHeader.linkingProgressPb.show()
        binding.includeHeader.signInBt.hide()
        binding.includeHeader.explanationTv.hide()
    }

    private fun showSignedOutState() {
        binding.includeHeader.userAvatarIv.hide()
        binding.includeHeader.userDisplayNameTv.hide()
        binding.includeHeader.userEmailTv.hide()
        binding.includeHeader.linkingProgressPb.hide()
        binding.includeHeader.signInBt.show()
        binding.includeHeader.explanationTv.show()
    }

    private fun showSignedInState(user: User) {
        binding.includeHeader.userDisplayNameTv.text = user.displayName
        binding.includeHeader.userEmailTv.text = user.email
        // Glide.with(this) ties the avatar request to the fragment's lifecycle, so the load is
        // dropped when the fragment stops.
        Glide.with(this)
            .load(user.photoUrl)
            .apply(ImageLoadOptions.avatarOptions())
            .into(binding.includeHeader.userAvatarIv)
        binding.includeHeader.userAvatarIv.show()
        binding.includeHeader.userDisplayNameTv.show()
        binding.includeHeader.userEmailTv.show()
        binding.includeHeader.linkingProgressPb.hide()
        binding.includeHeader.signInBt.hide()
        binding.includeHeader.explanationTv.hide()
    }

    private fun onViewModelState(state: UiState) {
        when(state) {
            UiState.Loading -> showLoadingState()
            UiState.Idle -> showSignedOutState()
            is UiState.UserSignedIn -> showSignedInState(state.user)
        }.exhaustive
    }

    private fun onSignInClicked(view: View) {
        viewModel.signIn()
    }

    private fun onSignOutClicked(view: View) {
        viewModel.navigateToSignIn()
    }

    /**
     * Every branch needs a context, so events must arrive while the fragment is attached;
     * requireContext throws otherwise.
     */
    private fun handleEvent(event: AuthEvent) {
        when(event) {
            AuthEvent.NavigateHome -> DataSourcesActivity.start(requireContext())
            AuthEvent.NavigateSettings -> SupportActivity.start(requireContext())
            AuthEvent.NavigateHelp -> GdprSettingsActivity2.launch(requireContext())
            AuthEvent.NavigateSignUp -> navigateToSignUp()
            AuthEvent.NavigateSignIn -> requireContext().openUrl("https://www.appmaker.example")
            // Only reaches the host when it implements Listener; otherwise the reset is silently
            // ignored.
            AuthEvent.NavigateReset -> listener?.onLogout()
            AuthEvent.SignInFailed -> Toast.makeText(requireContext(), getString(R.string.shared_it_has_not_been_possible_to_sign_in), Toast.LENGTH_SHORT).show()
        }.exhaustive
    }

    /**
     * Returns true for every item, including IDs not matched here, so any selection is reported as
     * handled. For example, nav_oss_licenses calls navigateToSignUp, and the resulting
     * NavigateSignUp event opens the licenses list through navigateToSignUp below.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.nav_email -> viewModel.navigateToSettings()
            R.id.nav_terms_privacy -> viewModel.navigateToHelp()
            R.id.nav_oss_licenses -> viewModel.navigateToSignUp()
            R.id.nav_share_app -> viewModel.navigateToReset()
            R.id.nav_data_sources -> viewModel.navigateToHome()
        }
        return true
    }

    private fun navigateToSignUp() {
        // The title is set statically before the activity starts so the licenses screen picks it
        // up when it opens.
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.shared_os_licenses))
        val intent = Intent(requireContext(), OssLicensesMenuActivity::class.java)
        startActivity(intent)
    }
}

// The code reads the header views under other names than the binding declares.
private val AccountHeaderBinding.signInBt get() = signInButton
private val AccountHeaderBinding.userAvatarIv get() = avatarImage
private val AccountHeaderBinding.userDisplayNameTv get() = displayNameText
private val AccountHeaderBinding.userEmailTv get() = emailText
private val AccountHeaderBinding.linkingProgressPb get() = loadingIndicator
private val AccountHeaderBinding.explanationTv get() = explanationText
