/*
 * Shows transit stops as markers on a Google map, adding a marker for a stop only once it lies
 * inside the visible region. The arguments bundle carries the agency config list, a start point, a
 * zoom and a distance limit, and the view model is built from these. onViewCreated wires the retry
 * view and requests the map. onMapReady styles the map, positions it and installs the listeners,
 * then subscribes to view-model state, so states arrive only after the map is set. A success state
 * stores the stops and runs the camera-idle marker pass, and an info-window click travels through
 * the view model to the host listener.
 */
package evrotix

import args.ArgsCodec
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.mapping.LayeredBitmapParams
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import app.util.dpToPx
import app.util.hide
import app.util.show
import com.torravel.univ.R
import com.torravel.univ.databinding.FragmentEvroTixBinding
import com.torravel.univ.databinding.UnivStopInfoWindowBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.lib.ui.TintedLayersDrawable
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import event.EventObserver
import logging.Logger
import evrotix.EvroTixContract as StopsMapContract
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.viewmodel.EvroTixViewModel
import route.viewmodel.EvroTixViewModel.EvroTixState
import ui.common.LocationBinder
import ui.common.MapViewModelBinder
import ui.common.RetryController

class EvroTixFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowClickListener {
    private val iconFactory: RouteMapSource by inject()
    private val bitmapFactory: RouteIconRenderer by inject()

    /**
     * Serialises the config list into the arguments bundle and back; configToBundle and
     * configFromBundle both go through this one codec.
     */
    private val mapStateHolder = ArgsCodec()
    private val stateViews: RetryController = RetryController()
    private val mapBinder = MapViewModelBinder()
    private val locationBinder = LocationBinder()


    /**
     * Built lazily from arguments written by newInstance; requireArguments throws if none were
     * set, and a missing float key reads as 0.
     */
    private val viewModel: EvroTixViewModel by viewModel {
        parametersOf(
                configFromBundle(requireArguments()),
                GeoPoint(
                        requireArguments().getFloat("lat").toDouble(),
                        requireArguments().getFloat("lng").toDouble(),
                ),
                requireArguments().getFloat("max_auto_center_distance_meters")
        )
    }

    /**
     * Stays null until the first success state, and until then onCameraIdle stops before adding
     * markers.
     */
    private var uiStops: List<UnivUiStop>? = null

    /**
     * Assigned at the start of onMapReady, before bindObservers, so the setStops path never
     * reaches it uninitialised.
     */
    private lateinit var map: GoogleMap

    private var _binding: FragmentEvroTixBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding: FragmentEvroTixBinding get() = _binding!!

    private var _retryBinding: SharedRetryBinding? = null
    private val retryBinding: SharedRetryBinding get() = _retryBinding!!

    private var listener: EvroTixFragmentListener? = null

    /**
     * Runs the same pass as a camera stop, so stops inside the current viewport appear without
     * waiting for the user to move the map.
     */
    private fun setStops(list: List<UnivUiStop>) {
        uiStops = list
        onCameraIdle()
    }

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed rather than the
     * fragment.
     */
    private fun bindObservers() {
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.selectedStop.observe(viewLifecycleOwner, EventObserver { uiStop: UnivUiStop -> listener?.onStopSelected2(uiStop) })

        binding.floatingButton.setOnClickListener { viewModel.onLocationPressed() }
    }

    /**
     * Success and failure both hide the progress indicator, and loading and success both hide
     * retry, so a reload after a failure clears the retry view.
     */
    private fun renderState(state: EvroTixState) {
        when (state) {
            EvroTixState.EvroTixLoading -> {
                binding.progressIndicator.show()
                hideRetry()
            }
            is EvroTixState.EvroTixSuccess -> {
                setStops(state.stops)
                binding.progressIndicator.hide()
                hideRetry()
            }
            EvroTixState.EvroTixFailure -> {
                binding.progressIndicator.hide()
                showRetry()
            }
        }.exhaustive
    }

    /**
     * Agency ids of stops that already have a marker; this code never removes markers, so the set
     * only grows until onDestroyView.
     */
    private val visibleStopIds = HashSet<UnivAgencyAndId>()

    /**
     * Returns null for markers not tagged with a UnivUiStop, and the map then draws its default
     * contents for them.
     */
    private fun buildInfoWindow(marker: Marker): View? {

        if (marker.tag is UnivUiStop) {
            val uiStop = marker.tag as UnivUiStop

            // Inflated fresh with no parent on each call, so chips from an earlier window never
            // carry over.
            val windowBinding = UnivStopInfoWindowBinding.inflate(layoutInflater, null, false)

            // Set background
            val background = TintedLayersDrawable(requireContext())
            background.setTintColor(ContextCompat.getColor(requireContext(), R.color.info_window_tint))
            windowBinding.contentLayout.background = background

            // Set title and subtitle
            windowBinding.titleView.text = uiStop.stop.name
            windowBinding.subtitleView.text = uiStop.stop.humanId

            // Set icon
            val icon = iconFactory
                    .buildMapStyle(uiStop.config)
                    .serviceIconResId
                    .let { bitmapFactory.createIconBitmapWithoutContext(LayeredBitmapParams(null, null, it), 0.8f) }

            windowBinding.imageView.setImageBitmap(icon)

            // Populate routes list
            for (route in uiStop.routes) {
                // The colour comes back without a leading hash, and the chip prefixes one: FF0000
                // becomes #FF0000. Color.parseColor throws IllegalArgumentException on text that
                // is not hex.
                val color = iconFactory.buildMapStyle(route.agencyAndType).defaultRouteIconColoringLogic(route)

                val chip = Chip(requireContext(), null, R.attr.infoChipStyle)

                chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#$color"))
                chip.layoutParams = ChipGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        requireContext().dpToPx(20f)
                )
                chip.text = route.humanId

                windowBinding.chipGroup.addView(chip)
            }


            return windowBinding.root
        }

        return null
    }

    /**
     * Casts the tag directly, relying on onCameraIdle having tagged every marker it adds with its
     * UnivUiStop.
     */
    override fun onInfoWindowClick(marker: Marker) {
        viewModel.selectStop(marker.tag as UnivUiStop)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Pick the raw map style depending on a boolean resource
        if (requireActivity().resources.getBoolean(R.bool.is_tablet)) {
            // The is_tablet boolean resource can differ by device configuration, and it picks
            // which raw style JSON is loaded.
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_tablet))
        } else {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_default))
        }

        // set initial camera position
        val position = LatLng(
                requireArguments().getFloat("lat").toDouble(),
                requireArguments().getFloat("lng").toDouble()
        )
        // The camera jumps to the argument position and zoom without animation, before any idle
        // callback is registered.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, requireArguments().getFloat("zoom")))


        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return buildInfoWindow(marker)
            }

            // Returning null here keeps the default window frame while getInfoContents supplies
            // the inner view.
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }
        })

        map.setOnInfoWindowClickListener(this)
        map.setOnCameraIdleListener(this)

        // Camera handling and user-location drawing are delegated to the binders, which need the
        // map and therefore wait for this callback.
        bindMap(this, map, viewModel)
        bindUserLocation(map, viewModel.userLocation, viewLifecycleOwner)

        // Bound last so that a state already held by the view model cannot reach setStops before
        // the map and its listeners exist.
        bindObservers()
    }


    override fun onCameraIdle() {
        // Below zoom 13 the map animates back to 13 with zoom gestures off. At 11.5 it animates to
        // 13, the next idle passes this check, gestures are re-enabled, and markers are added.
        if (map.cameraPosition.zoom < 13f) {
            map.uiSettings.isZoomGesturesEnabled = false
            map.animateCamera(CameraUpdateFactory.zoomTo(13f))
            return
        }
        map.uiSettings.isZoomGesturesEnabled = true

        // No stops loaded yet; the success state calls this method again.
        val uiStops = uiStops ?: return

        val region = map.projection.visibleRegion.latLngBounds

        val startTime = System.currentTimeMillis()

        // Already-marked stops are skipped, so panning back over a seen area adds no duplicates.
        // Stops outside the viewport wait for a later idle.
        for (uiStop in uiStops) {
            if (visibleStopIds.contains(uiStop.stop.agencyAndId)) continue

            val position = LatLng(uiStop.stop.lat.toDouble(), uiStop.stop.lng.toDouble())

            if (!region.contains(position)) continue

            val icon = iconFactory
                    .buildMapStyle(uiStop.config)
                    .stopIconInMapLayeredBitmapParamsProvider
                    .invoke(uiStop)
                    .let { bitmapFactory.createIconBitmap(requireContext(), it, 0.8f) }

            // Marker icons are drawn with the context-based renderer at 0.8 scale and centred on
            // the stop with the 0.5 anchor.
            val marker = map.addMarker(
                    MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .anchor(0.5f, 0.5f)
            )

            // Only stops whose marker was created are recorded, so a null result is retried on the
            // next idle.
            if (marker != null) {
                marker.tag = uiStop
                visibleStopIds.add(uiStop.stop.agencyAndId)
            }

        }

        val endTime = System.currentTimeMillis()

        // Logs the pass duration in milliseconds and the running total of marked stops.
        Logger.d("onCameraIdle elapsed: ${endTime - startTime} visible: ${visibleStopIds.size}")
    }

    interface EvroTixFragmentListener {
        fun onStopSelected2(uiStop: UnivUiStop)
    }

    /**
     * The stored listener receives stops selected through the view model's selectedStop event.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement EvroTixFragmentListener; attaching to any other context throws
        // ClassCastException.
        listener = context as? EvroTixFragmentListener
        if (listener == null) {
            throw ClassCastException("$context must implement EvroTixFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEvroTixBinding.inflate(inflater, container, false)
        // The retry views are part of the fragment layout, so the retry binding wraps the same
        // root.
        _retryBinding = SharedRetryBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _retryBinding = null
        // A recreated view brings a new map with no markers, so keeping the ids would make
        // onCameraIdle skip every stop.
        visibleStopIds.clear()
    }

    /**
     * The retry action reloads through the view model, and the map arrives later through
     * onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindRetry(retryBinding, viewModel::reload)

        (childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment)
                .getMapAsync(this)
    }

    fun showRetry() {
        stateViews.showRetry()
    }

    fun hideRetry() {
        stateViews.hideRetry()
    }

    companion object {
        /**
         * Starts from the codec's bundle of the config list and adds the float keys the view-model
         * factory and onMapReady read back.
         */
        fun newInstance(
                configList: List<UnivAgencyAndType>,
                lat: Float,
                lng: Float,
                zoom: Float,
                maxInitialAutoCenterDistanceMeters: Float,
        ): EvroTixFragment {
            val fragment = EvroTixFragment()

            fragment.arguments = fragment.configToBundle(configList).apply {
                putFloat("lat", lat)
                putFloat("lng", lng)
                putFloat("zoom", zoom)
                putFloat("max_auto_center_distance_meters", maxInitialAutoCenterDistanceMeters)
            }

            return fragment
        }
    }

    /**
     * Thin delegates to the helper objects, kept as members so the lifecycle methods stay short.
     */
    fun bindMap(fragment: Fragment, map: GoogleMap, viewModel: StopsMapContract) = mapBinder.bind(fragment, map, viewModel)

    fun bindRetry(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) = stateViews.bind(binding, onRetryPressedAction)

    fun bindUserLocation(map: GoogleMap, userLocationLiveData: LiveData<GeoPoint>, lifecycleOwner: LifecycleOwner) = locationBinder.bind(map, userLocationLiveData, lifecycleOwner)

    fun configToBundle(configList: List<UnivAgencyAndType>): Bundle = mapStateHolder.toBundle(configList)

    /**
     * Read inside the view-model factory and must mirror configToBundle for the config list to
     * survive.
     */
    fun configFromBundle(bundle: Bundle): List<UnivAgencyAndType> = mapStateHolder.fromBundle(bundle)

}
