/*
 * Shows a route poster in a zoomable image viewer and drives its loading, retry and navigation UI
 * from view model states. newInstance stores the route id and type as arguments, and the view
 * model is built from those same arguments on first access. onCreateView sets up the image library
 * and then inflates the layout, with the retry and progress views bound onto its root.
 * onViewCreated installs the loader callback, observes state and navigation events, and wires the
 * two buttons. A Success state hands the URL to the viewer, and the viewer's callback then drives
 * determinate progress and reveals the image.
 */
package garlalio.posters

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dependencies.OkHttpClientProvider
import event.EventObserver
import logging.Logger
import app.route.RouteType
import app.util.hide
import app.util.makeInvisible
import app.util.show
import com.torravel.univ.databinding.FragmentGarlaLioPostersBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.loader.ImageLoader
import com.alrofen.transit.shared.databinding.SharedRetrievingDataProgressBinding
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.viewmodel.GarlaLioPostersViewModel
import ui.common.ProgressController
import ui.common.RetryController

class GarlaLioPostersFragment : Fragment() {

    companion object {
        /**
         * The keys "route_id" and "univ_type" must match the ones read in the viewModel block, or
         * getString returns null and the !! there throws.
         */
        fun newInstance(
            routeId: UnivAgencyAndId,
            type: RouteType,
        ) = GarlaLioPostersFragment().apply {
            arguments = Bundle().apply {
                putString("route_id", routeId.agencyAndIdString)
                putInt("univ_type", type.type)
            }
        }
    }

    /**
     * The host context must implement this. It receives the navigate-to-shapes event.
     */
    interface GarlaLioPostersFragmentListener {
        fun onTripSelected(routeId: UnivAgencyAndId, type: RouteType)
    }

    private var _binding: FragmentGarlaLioPostersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws a
     * NullPointerException.
     */
    private val binding: FragmentGarlaLioPostersBinding get() = _binding!!
    private var _retryBinding: SharedRetryBinding? = null
    private val retryBinding get() = _retryBinding!!
    private var _progressBinding: SharedRetrievingDataProgressBinding? = null
    private val progressBinding get() = _progressBinding!!
    private var listener: GarlaLioPostersFragmentListener? = null
    private val retryController = RetryController()
    private val progressController = ProgressController()
    private val config: OkHttpClientProvider by inject()
    /**
     * Koin creates the view model lazily from the fragment arguments. requireArguments throws if
     * the fragment was created without arguments, for example not through newInstance.
     */
    private val viewModel: GarlaLioPostersViewModel by viewModel {
        parametersOf(
            UnivAgencyAndId(requireArguments().getString("route_id")!!),
            RouteType.fromType(requireArguments().getInt("univ_type"))
        )
    }


    /**
     * Calls imageLoader() as a probe and treats any exception as "not yet set up". It then
     * initializes with a Glide loader built on the application context and the injected OkHttp
     * client, so a recreated view does not initialize the library again.
     */
    private fun initBigImage() {
        try {
            // This throws exception if the library is not initialized; then, we can initialize
            BigImageViewer.imageLoader()
            Logger.log("BIG already initialized")
        } catch (e: Exception) {
            Logger.log("BIG initialize")
            BigImageViewer.initialize(
                GlideImageLoader.with(
                    requireContext().applicationContext,
                    config.okHttpClient
                )
            )
        }
    }


    /**
     * Maps loader events onto the progress UI. onStart switches from indeterminate to determinate
     * progress, onProgress forwards the value, and onSuccess hides progress and reveals the
     * viewer. A failure is reported through viewModel.showError instead of changing views here.
     */
    private fun setupImageLoader() {
        val callback = object : ImageLoader.Callback {

            override fun onCacheHit(progress: Int, file: File?) {
                Logger.log("BIG onCacheHit ${file?.path}")
            }

            override fun onCacheMiss(progress: Int, file: File?) {
                Logger.log("BIG onCacheMiss ${file?.path}")
            }

            override fun onStart() {
                Logger.log("BIG onStart")
                progressController.showDeterminateProgress()
            }

            override fun onProgress(progress: Int) {
                Logger.log("BIG onProgress $progress")
                updateProgress(progress)
            }

            override fun onFinish() {
                Logger.log("BIG onFinish")
            }

            override fun onSuccess(image: File?) {
                Logger.log("BIG onSuccess ${image?.path}")
                hideProgress()
                // The Success branch left the viewer invisible, so it appears only after the image
                // has actually loaded.
                binding.bigImageView.show()
            }

            override fun onFail(error: Exception?) {
                Logger.log("BIG onFail")
                viewModel.showError()
            }
        }

        binding.bigImageView.setImageLoaderCallback(callback)
    }

    /**
     * Loading hides only firstButton, while Error hides both buttons. In Success, makeInvisible
     * keeps the viewer's layout space but hides it until the loader callback shows it.
     */
    private fun handleViewState(viewState: GarlaLioPostersViewModel.ViewState) {
        when (viewState) {
            GarlaLioPostersViewModel.ViewState.Loading -> {
                showLoading()
                hideRetry()
                binding.firstButton.hide()
            }

            is GarlaLioPostersViewModel.ViewState.Success -> {
                hideLoading()
                hideRetry()
                Logger.log("BIG ${viewState.url}")
                binding.bigImageView.makeInvisible()
                binding.bigImageView.showImage(Uri.parse(viewState.url))
                // firstButton cycles posters through showNextPoster, and secondButton navigates to
                // shapes. Each is visible only when its flag is true.
                if (viewState.hasMultipleMaps) binding.firstButton.show() else binding.firstButton.hide()
                if (viewState.hasShapes) binding.secondButton.show() else binding.secondButton.hide()
            }

            GarlaLioPostersViewModel.ViewState.Error -> {
                hideProgress()
                showRetry()
                binding.firstButton.hide()
                binding.secondButton.hide()
            }
        }.exhaustive
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes the safe cast return null. The
        // exception then fails fast at attach time rather than silently dropping navigation later.
        listener = context as? GarlaLioPostersFragmentListener
        if (listener == null) {
            throw ClassCastException("$context must implement GarlaLioPostersFragmentListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before inflation so the loader is in place by the time the layout's image view is
        // created.
        initBigImage()
        _binding = FragmentGarlaLioPostersBinding.inflate(inflater, container, false)
        // Both shared bindings attach to the same inflated root, so the retry and progress views
        // must be part of this layout.
        _retryBinding = SharedRetryBinding.bind(binding.root)
        _progressBinding = SharedRetrievingDataProgressBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here, after which the non-null accessors throw until the next onCreateView.
        _binding = null
        _retryBinding = null
        _progressBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupImageLoader()
        bindRetry(retryBinding, viewModel::reload)
        bindProgress(progressBinding)

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed and the
        // bindings are null.
        viewModel.viewState.observe(viewLifecycleOwner) { handleViewState(it) }
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is GarlaLioPostersViewModel.NavigationEvent.NavigateToShapes -> {
                    // Forwards the route id and type carried by the event to the host.
                    listener?.onTripSelected(event.composedRouteId, event.type)
                }
            }.exhaustive
        })

        binding.firstButton.setOnClickListener { viewModel.showNextPoster() }
        binding.secondButton.setOnClickListener { viewModel.navigateToShapes() }
    }

    fun updateProgress(progress: Int) {
        progressController.setProgress(progress)
    }

    fun showLoading() {
        progressController.showIndeterminateProgress()
    }

    fun hideLoading() {
        hideProgress()
    }

    fun hideRetry() {
        retryController.hideRetry()
    }

    fun bindProgress(binding: SharedRetrievingDataProgressBinding) {
        progressController.bind(binding)
    }

    fun bindRetry(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
        retryController.bind(binding, onRetryPressedAction)
    }

    /**
     * Hides the progress views directly through progressBinding rather than through
     * progressController. This needs a live view.
     */
    fun hideProgress() {
        progressBinding.run { listOf(primaryProgress, secondaryProgress, statusText).forEach { it.hide() } }
    }

    fun showRetry() {
        retryController.showRetry()
    }
}
