/*
 * Shows one transit stop with its name, id, route chips and favourite toggle, plus a list of
 * real-time and scheduled times for that stop. The stop arrives as JSON in the fragment arguments,
 * written by newInstance and read back when the view model is created. Three LiveData streams from
 * the view model drive the screen. uiStopState fills the header, favoriteState drives the
 * favourite button, and viewState is flattened into a list of items for the RecyclerView adapter.
 * The view binding exists only between onCreateView and onDestroyView, and every render method
 * depends on it.
 */
package sollavia

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.transit.data.RouteMapSource
import app.util.dpToPx
import app.util.fadeInAnimation as fadeIn
import app.util.hide
import com.torravel.univ.R
import com.torravel.univ.databinding.FragmentSollaViaTimesBinding
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.stoproutestimes.UnivRealTimesImageActivity
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.viewmodel.SollaViaTimesViewModel
import route.viewmodel.SollaViaTimesViewModel.FavoriteState
import route.viewmodel.SollaViaTimesViewModel.ViewState
import sollavia.adapter.RouteAdapter
import sollavia.items.RealTimeItem
import sollavia.items.RealTimesEmptyItem
import sollavia.items.RealTimesErrorItem
import sollavia.items.RealTimesHeaderItem
import sollavia.items.RealTimesImageItem
import sollavia.items.RealTimesLoadingItem
import sollavia.items.ScheduledEmptyItem
import sollavia.items.ScheduledErrorItem
import sollavia.items.ScheduledHeaderItem
import sollavia.items.ScheduledLoadingItem
import sollavia.items.ScheduledTimeItem
import sollavia.items.StopRouteItem

/**
 * Needs to be created through newInstance so the arguments hold the serialized stop that the view
 * model factory reads.
 */
class SollaViaTimesFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentSollaViaTimesBinding? = null
    private val routeMapSource by inject<RouteMapSource>()
    /**
     * The stop is decoded from the arguments the first time viewModel is used, so arguments
     * missing the "UI_STOP" key fail here with an exception.
     */
    private val viewModel by viewModel<SollaViaTimesViewModel> { parametersOf(requireArguments().readStop()) }
    /**
     * Lives as long as the fragment, not the view, so the same adapter is reattached when the view
     * is recreated; onDestroyView detaches it.
     */
    private val routesAdapter by lazy {
        RouteAdapter(::onRealTimeImagePressed)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, so observers must be tied to
     * viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Called by the adapter when an image row is tapped; the raw bytes are handed to the image
     * activity as they are.
     */
    private fun onRealTimeImagePressed(imageRawData: ByteArray) {
        UnivRealTimesImageActivity.start(
            context = requireContext(),
            realTimeImageBytes = imageRawData
        )
    }


    /**
     * Fills the header from the stop, then adds one chip per route to the chip group.
     */
    private fun renderStop(uiStop: UnivUiStop) {
        binding.secondText.text = uiStop.stop.name
        binding.firstText.text = uiStop.stop.humanId

        // The style built from the stop's config supplies both the service icon and the per-route
        // colour rule used below.
        val mapStyle = routeMapSource.buildMapStyle(uiStop.config)
        binding.imageView.setImageResource(mapStyle.serviceIconResId)

        uiStop.routes.forEach { route ->
            val colorHex = mapStyle.defaultRouteIconColoringLogic(route)

            val chip = Chip(
                requireContext(),
                null,
                R.attr.chipStyle).apply {
                    // The rule returns hex without the leading hash, so "1A2B3C" becomes
                    // "#1A2B3C"; Color.parseColor throws IllegalArgumentException if the string is
                    // not a valid colour.
                    chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#$colorHex"))
            }

            // Chips have a fixed height of 20dp converted to pixels, while the width wraps the
            // route id text.
            chip.layoutParams = ChipGroup.LayoutParams(
                ChipGroup.LayoutParams.WRAP_CONTENT,
                requireContext().dpToPx(20f)
            )

            chip.text = route.humanId
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * Favorite and NotFavorite differ only in the icon. Loading hides the button so it cannot be
     * pressed mid-update.
     */
    private fun renderFavorite(favoriteState: FavoriteState) {
        when (favoriteState) {
            is FavoriteState.Favorite -> {
                binding.firstButton.setImageResource(R.drawable.ic_favorite)
                // The visibility check makes sure the fade-in runs only when the button is
                // becoming visible, not on every repeated state.
                if (binding.firstButton.visibility != View.VISIBLE) binding.firstButton.fadeIn()
            }
            FavoriteState.NotFavorite -> {
                binding.firstButton.setImageResource(R.drawable.ic_favorite_border)
                if (binding.firstButton.visibility != View.VISIBLE) binding.firstButton.fadeIn()
            }
            FavoriteState.Loading -> {
                // Hides only if not already GONE, avoiding a redundant hide call on repeated
                // Loading states.
                if (binding.firstButton.visibility != View.GONE) binding.firstButton.hide()
            }
        }
    }

    /**
     * Turns each ViewState into a flat list. The real-time section comes first and the scheduled
     * section second, and each section starts with its header item. A section's body is a loading,
     * error or empty item, or one item per time. For example, SuccessOnlyRealTimes with an empty
     * list gives [RealTimesHeader, RealTimesEmpty].
     */
    private fun renderState(viewState: ViewState) {

        val items = mutableListOf<StopRouteItem>()

        when (viewState) {

            is ViewState.SuccessOnlyScheduledTimes -> {
                items += ScheduledHeaderItem()

                if (viewState.stopRouteScheduledTimeList.isEmpty()) {
                    items += ScheduledEmptyItem()
                } else {
                    items += viewState.stopRouteScheduledTimeList.map { ScheduledTimeItem(it) }
                }
            }

            is ViewState.SuccessOnlyRealTimes -> {
                items += RealTimesHeaderItem()

                if (viewState.sollaViaTimesList.isEmpty()) {
                    items += RealTimesEmptyItem()
                } else {
                    items += viewState.sollaViaTimesList.map { RealTimeItem(it) }
                }
            }

            is ViewState.SuccessOnlyRealTimesImage -> {
                items += RealTimesHeaderItem()
                items += RealTimesImageItem(viewState.sollaViaTimesImage)
            }

            is ViewState.PairErrorRealSuccessScheduled -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()

                items += ScheduledHeaderItem()

                if (viewState.stopRouteScheduledTimeList.isEmpty()) {
                    items += ScheduledEmptyItem()
                } else {
                    items += viewState.stopRouteScheduledTimeList.map { ScheduledTimeItem(it) }
                }
            }

            is ViewState.PairErrorRealImageSuccessScheduled -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()

                items += ScheduledHeaderItem()

                if (viewState.stopRouteScheduledTimeList.isEmpty()) {
                    items += ScheduledEmptyItem()
                } else {
                    items += viewState.stopRouteScheduledTimeList.map { ScheduledTimeItem(it) }
                }
            }

            is ViewState.PairLoadingRealSuccessScheduled -> {
                // Here, unlike the error-on-real-time cases, an empty scheduled list adds no
                // scheduled header or empty item at all. So a result of zero scheduled times
                // yields just [RealTimesHeader, RealTimesLoading].
                items += RealTimesHeaderItem()
                items += RealTimesLoadingItem()

                if (viewState.stopRouteScheduledTimeList.isNotEmpty()) {
                    items += ScheduledHeaderItem()
                    items += viewState.stopRouteScheduledTimeList.map { ScheduledTimeItem(it) }
                }
            }

            is ViewState.PairLoadingRealImageSuccessScheduled -> {
                items += RealTimesHeaderItem()
                items += RealTimesLoadingItem()

                if (viewState.stopRouteScheduledTimeList.isNotEmpty()) {
                    items += ScheduledHeaderItem()
                    items += viewState.stopRouteScheduledTimeList.map { ScheduledTimeItem(it) }
                }
            }

            is ViewState.PairSuccessRealErrorScheduled -> {
                items += RealTimesHeaderItem()
                if (viewState.sollaViaRealTimesList.isEmpty()) {
                    items += RealTimesEmptyItem()
                } else {
                    items += viewState.sollaViaRealTimesList.map { RealTimeItem(it) }
                }

                items += ScheduledHeaderItem()
                items += ScheduledErrorItem()
            }

            is ViewState.PairSuccessRealImageErrorScheduled -> {
                // The image variants put a single RealTimesImageItem where the list variants put
                // one RealTimeItem per entry.
                items += RealTimesHeaderItem()
                items += RealTimesImageItem(viewState.sollaViaRealTimesImage)

                items += ScheduledHeaderItem()
                items += ScheduledErrorItem()
            }

            is ViewState.PairSuccessRealImageLoadingScheduled -> {
                items += RealTimesHeaderItem()
                items += RealTimesImageItem(viewState.sollaViaRealTimesImage)

                items += ScheduledHeaderItem()
                items += ScheduledLoadingItem()
            }

            is ViewState.PairSuccessRealImageSuccessScheduled -> {
                items += RealTimesHeaderItem()
                items += RealTimesImageItem(viewState.sollaViaRealTimesImage)

                if (viewState.stopRouteScheduledTimeList.isNotEmpty()) {
                    items += ScheduledHeaderItem()
                    items += viewState.stopRouteScheduledTimeList.map { ScheduledTimeItem(it) }
                }
            }

            is ViewState.PairSuccessRealLoadingScheduled -> {
                items += RealTimesHeaderItem()
                if (viewState.sollaViaRealTimesList.isEmpty()) {
                    items += RealTimesEmptyItem()
                } else {
                    items += viewState.sollaViaRealTimesList.map { RealTimeItem(it) }
                }

                items += ScheduledHeaderItem()
                items += ScheduledLoadingItem()
            }

            is ViewState.PairSuccessRealSuccessScheduled -> {
                items += RealTimesHeaderItem()
                if (viewState.sollaViaRealTimesList.isEmpty()) {
                    items += RealTimesEmptyItem()
                } else {
                    items += viewState.sollaViaRealTimesList.map { RealTimeItem(it) }
                }

                // Same rule as the loading case: the scheduled section appears only when there is
                // at least one scheduled time, so two empty lists render [RealTimesHeader,
                // RealTimesEmpty].
                if (viewState.stopRouteScheduledTimeList.isNotEmpty()) {
                    items += ScheduledHeaderItem()
                    items += viewState.stopRouteScheduledTimeList.map { ScheduledTimeItem(it) }
                }
            }

            // ErrorBothRealTimes and ErrorOnlyRealImage build identical lists, with a real-time
            // error and a scheduled section still loading.
            ViewState.ErrorBothRealTimes -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()

                items += ScheduledHeaderItem()
                items += ScheduledLoadingItem()
            }

            ViewState.ErrorOnlyRealImage -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()

                items += ScheduledHeaderItem()
                items += ScheduledLoadingItem()
            }

            ViewState.ErrorBothScheduledTimes -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()

                items += ScheduledHeaderItem()
                items += ScheduledErrorItem()
            }

            // ErrorOnlyRealTimesImage and ErrorOnlyRealTimes show only the real-time section, with
            // no scheduled header at all.
            ViewState.ErrorOnlyRealTimesImage -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()
            }

            ViewState.ErrorOnlyRealTimes -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()
            }

            ViewState.ErrorOnlyScheduledImage -> {
                items += RealTimesHeaderItem()
                items += RealTimesErrorItem()

                items += ScheduledHeaderItem()
                items += ScheduledErrorItem()
            }

            // The only error state that shows the scheduled section alone, without a real-time
            // header.
            ViewState.ErrorOnlyScheduledTimes -> {
                items += ScheduledHeaderItem()
                items += ScheduledErrorItem()
            }

            ViewState.LoadingBoth -> {
                items += RealTimesHeaderItem()
                items += RealTimesLoadingItem()

                items += ScheduledHeaderItem()
                items += ScheduledLoadingItem()
            }

            ViewState.LoadingBothImage -> {
                items += RealTimesHeaderItem()
                items += RealTimesLoadingItem()

                items += ScheduledHeaderItem()
                items += ScheduledLoadingItem()
            }

            ViewState.LoadingRealTimesImage -> {
                items += RealTimesHeaderItem()
                items += RealTimesLoadingItem()
            }

            ViewState.LoadingRealTimes -> {
                items += RealTimesHeaderItem()
                items += RealTimesLoadingItem()
            }

            ViewState.LoadingScheduledTimes -> {
                items += ScheduledHeaderItem()
                items += ScheduledLoadingItem()
            }
        }

        // The full list is passed on every state, so each render replaces what the adapter showed
        // before.
        routesAdapter.submitItems(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSollaViaTimesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the adapter to null makes the RecyclerView unregister from the adapter, which
        // outlives this view, before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the toolbar up arrow enabled in onViewCreated by passing it to the activity as a
        // back press.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The binding is already set here, so the toolbar, list and observers are wired to the new
     * view. Observers use viewLifecycleOwner so they stop before onDestroyView clears the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).apply {
            // Requires the host to be an AppCompatActivity; the cast throws otherwise.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
        // Without this call the fragment does not receive onOptionsItemSelected for the up arrow.
        setHasOptionsMenu(true)

        binding.recyclerView.apply {
            // Items are stacked vertically in the order renderState builds them.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = routesAdapter
        }

        // This first read of viewModel builds it, which decodes the stop from the arguments.
        viewModel.uiStopState.observe(viewLifecycleOwner) { uiStop -> renderStop(uiStop) }
        viewModel.favoriteState.observe(viewLifecycleOwner) { state -> renderFavorite(state) }
        viewModel.viewState.observe(viewLifecycleOwner) { state -> renderState(state) }

        binding.firstButton.setOnClickListener(::onFavoriteClick)
        binding.secondButton.setOnClickListener(::onRefreshClick)
    }


    private fun onFavoriteClick(view: View) {
        viewModel.onFavoriteClicked()
    }

    private fun onRefreshClick(view: View) {
        // The refresh button asks the view model to recompute the state, and the result comes back
        // through the viewState observer above.
        viewModel.handleViewState()
    }

    companion object {

        /**
         * Shared by every instance and built on first use. KotlinJsonAdapterFactory lets Moshi map
         * UnivUiStop through Kotlin reflection.
         */
        private val moshiAdapter by lazy {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(UnivUiStop::class.java)
        }

        /**
         * The only path shown here that sets the arguments the view model factory relies on.
         */
        fun newInstance(uiStop: UnivUiStop) = SollaViaTimesFragment().apply {
            arguments = Bundle().writeStop(uiStop)
        }



        // The stop travels in the arguments as JSON.
        private fun Bundle.writeStop(uiStop: UnivUiStop): Bundle = apply {
            // The key must match the one readStop reads back.
            putString("UI_STOP", moshiAdapter.toJson(uiStop))
        }

        private fun Bundle.readStop(): UnivUiStop {
            // Both non-null assertions throw if the key is missing or the JSON decodes to null.
            val stopRaw = getString("UI_STOP")!!
            return moshiAdapter.fromJson(stopRaw)!!
        }
    }
}
