/*
 * Builds a home screen with five round navigation buttons and a small weather widget. onCreateView
 * inflates the view binding, onViewCreated wires the toolbar, click handlers and entry animation,
 * then binds the weather presenter and only afterwards starts observing the view model, so the
 * presenter is attached before the first state reaches it. Each state from the view model is
 * passed to the presenter, either as data with the user's units or as a placeholder. The binding
 * exists only between onCreateView and onDestroyView, and every helper here reads it through the
 * non-null accessor.
 */
package app.account

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.util.buttonAlphaAnimator as createAlphaAnimator
import app.util.buttonAngleAnimator as createAngleAnimator
import app.util.buttonRadiusAnimator as createRadiusAnimator
import app.util.logNotificationPermission
import app.weather.forecast.WeatherWidget
import app.weather.viewmodel.WeatherMiniWidgetViewModel
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.app.ui.tnnbus.TnnBusSectionActivity
import com.torravel.tallinnbusstrolltramm.app.ui.tnnrail.TnnRailSectionActivity
import com.torravel.tallinnbusstrolltramm.app.ui.tnntram.TnnTramSectionActivity
import com.torravel.tallinnbusstrolltramm.app.ui.tnntrolley.TnnTrolleySectionActivity
import com.torravel.tallinnbusstrolltramm.databinding.FragmentHomeBinding
import com.torravel.univ.lib.ui.allfavs.AllFavsActivity
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.ui.WeatherHolderActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : Fragment() {
    /**
     * Backing holder for the view binding, set in onCreateView and cleared in onDestroyView so the
     * fragment does not keep the view tree after the view is gone.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * call it while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * One presenter per fragment instance; it must be bound to a widget layout before it is asked
     * to show weather or placeholders.
     */
    private val presenter = WeatherWidget()

    private val viewModel: WeatherMiniWidgetViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the reference is
        // dropped here and recreated on the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setTitle(R.string.app_name)

        // Method references work as click listeners because each handler takes the clicked View,
        // which it ignores.
        binding.tnnTrammBt.setOnClickListener(::openTramSection)
        binding.tnnTrollBt.setOnClickListener(::openTrolleySection)
        binding.tnnBusBt.setOnClickListener(::openBusSection)
        binding.tnnRailBt.setOnClickListener(::openRailSection)
        binding.allFavsBt.setOnClickListener(::openAllFavorites)

        playEntryAnimations()

        val weatherWidgetRoot =
            binding.root.findViewById<ConstraintLayout>(R.id.weatherMiniWidgetCl)
        // The lambda is only stored here; it runs later on a tap and needs the fragment to still
        // be attached for requireContext.
        bindWeatherWidget(weatherWidgetRoot) {
            WeatherHolderActivity.startWeatherActivity(requireContext())
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the presenter is never driven after the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                WeatherMiniWidgetViewModel.WidgetState.Failure -> showWeatherPlaceholder()
                is WeatherMiniWidgetViewModel.WidgetState.Success -> showWeather(state.weatherData, state.userUnits)
            }
        }

        requireContext().logNotificationPermission()
    }

    private fun playEntryAnimations() {
        // Total angle duration in milliseconds; the fade uses 200 ms of it, and the radius
        // animators get the remainder, 1200 - 200 = 1000 ms.
        val duration = 1200L
        val alphaDuration = 200L

        // End angles step by 72 degrees, 360 / 5, starting at 36: 36, 108, 180, 252 and 324, which
        // spreads the five buttons evenly around a full circle.
        val tnnTrammButtonAngle = binding.tnnTrammBt.createAngleAnimator(
            duration = duration,
            startAngle = 0,
            endAngle = 36
        )

        val tnnBusButtonAngle = binding.tnnBusBt.createAngleAnimator(
            duration = duration,
            startAngle = 0,
            endAngle = 108
        )

        val tnnRailButtonAngle = binding.tnnRailBt.createAngleAnimator(
            duration = duration,
            startAngle = 0,
            endAngle = 180
        )

        val tnnTrollButtonAngle = binding.tnnTrollBt.createAngleAnimator(
            duration = duration,
            startAngle = 0,
            endAngle = 252
        )

        val allFavsButtonAngle = binding.allFavsBt.createAngleAnimator(
            duration = duration,
            startAngle = 0,
            endAngle = 324
        )

        // All five buttons move from radius 0 to 100 at the same time, so they fan out together
        // while they rotate.
        val tnnTrammButtonRadius = binding.tnnTrammBt.createRadiusAnimator(
            duration = duration - alphaDuration,
            startRadius = 0,
            endRadius = 100,
            context = requireContext()
        )

        val tnnBusButtonRadius = binding.tnnBusBt.createRadiusAnimator(
            duration = duration - alphaDuration,
            startRadius = 0,
            endRadius = 100,
            context = requireContext()
        )

        val tnnRailButtonRadius = binding.tnnRailBt.createRadiusAnimator(
            duration = duration - alphaDuration,
            startRadius = 0,
            endRadius = 100,
            context = requireContext()
        )

        val tnnTrollButtonRadius = binding.tnnTrollBt.createRadiusAnimator(
            duration = duration - alphaDuration,
            startRadius = 0,
            endRadius = 100,
            context = requireContext()
        )

        val allFavsButtonRadius = binding.allFavsBt.createRadiusAnimator(
            duration = duration - alphaDuration,
            startRadius = 0,
            endRadius = 100,
            context = requireContext()
        )

        // The fade is the shortest part, 200 ms, so the buttons become visible early in the 1200
        // ms rotation.
        val tnnTrammButtonAlpha = binding.tnnTrammBt.createAlphaAnimator(
            duration = alphaDuration
        )

        val tnnBusButtonAlpha = binding.tnnBusBt.createAlphaAnimator(
            duration = alphaDuration
        )

        val tnnRailButtonAlpha = binding.tnnRailBt.createAlphaAnimator(
            duration = alphaDuration
        )

        val tnnTrollButtonAlpha = binding.tnnTrollBt.createAlphaAnimator(
            duration = alphaDuration
        )

        val allFavButtonAlpha = binding.allFavsBt.createAlphaAnimator(
            duration = alphaDuration
        )

        AnimatorSet().apply {
            // Every animator in the set starts together after this 200 ms delay, so the radius
            // ends at 1200 ms and the rotation ends at 1400 ms after start is called.
            startDelay = alphaDuration
            play(tnnTrammButtonAngle).with(tnnBusButtonAngle).with(tnnRailButtonAngle)
                .with(tnnTrollButtonAngle).with(allFavsButtonAngle)
                .with(tnnTrammButtonRadius).with(tnnBusButtonRadius).with(tnnRailButtonRadius)
                .with(tnnTrollButtonRadius).with(allFavsButtonRadius).with(tnnTrammButtonAlpha)
                .with(tnnBusButtonAlpha).with(tnnRailButtonAlpha).with(tnnTrollButtonAlpha)
                .with(allFavButtonAlpha)
            start()
        }
    }

    /**
     * The View parameter is only there to match View.OnClickListener and is never read.
     */
    private fun openTramSection(unused: View) {
        TnnTramSectionActivity.launch(requireContext())
    }

    private fun openTrolleySection(unused: View) {
        TnnTrolleySectionActivity.launch(requireContext())
    }

    private fun openBusSection(unused: View) {
        TnnBusSectionActivity.start(requireContext())
    }

    private fun openRailSection(unused: View) {
        TnnRailSectionActivity.start(requireContext())
    }

    private fun openAllFavorites(unused: View) {
        AllFavsActivity.start(requireContext())
    }

    /**
     * Hands the widget layout and tap callback to the presenter; onViewCreated calls this before
     * observing state.
     */
    fun bindWeatherWidget(
        weatherWidget: ConstraintLayout,
        onClick: () -> Unit,
    ) {
        presenter.bind(
            weatherWidget,
            onClick
        )
    }

    /**
     * Passes the forecast and the user's chosen units straight through to the presenter for
     * display.
     */
    fun showWeather(
        weatherData: WeatherData,
        userUnits: Units,
    ) {
        presenter.updateWeather(weatherData, userUnits)
    }

    /**
     * Used when the view model reports Failure, so the widget shows placeholders in place of stale
     * or missing data.
     */
    fun showWeatherPlaceholder() {
        presenter.showPlaceholders()
    }

    companion object {
        /**
         * Takes no arguments, so a new fragment needs no state passed in a Bundle.
         */
        fun newInstance() = HomeFragment()
    }
}

// The code reads the buttons under shorter names than the binding declares.
private val FragmentHomeBinding.tnnTrammBt get() = tnnTrammButton
private val FragmentHomeBinding.tnnTrollBt get() = tnnTrollButton
private val FragmentHomeBinding.tnnBusBt get() = tnnBusButton
private val FragmentHomeBinding.tnnRailBt get() = tnnRailButton
private val FragmentHomeBinding.allFavsBt get() = allFavsButton
