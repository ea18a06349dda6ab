/*
 * Shows trip shapes on a Google map: one polyline per shape, coloured by its route, plus a marker
 * for each stop that is shown only when zoomed in, and an info window for each stop. onCreateView
 * inflates the bindings, onViewCreated binds the retry view and asks for the map, and onMapReady
 * styles and places the map, installs the info-window and camera listeners, and only then starts
 * observing view model state. Because of that order, drawTripShapes never runs before map is set.
 * The markers list is filled by drawTripShapes, toggled by onCameraIdle and cleared in
 * onDestroyView. The arguments written by create are read back by the view model factory and
 * onMapReady.
 */
package ui.evrotix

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
import args.ArgsCodec
import evrotix.EvroTixContract
import event.EventObserver
import app.mapping.LayeredBitmapParams
import app.route.RouteWithShapes
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import app.util.dpToPx
import app.util.hide
import app.util.show
import com.torravel.univ.R
import com.torravel.univ.databinding.FragmentEvroTixWithTripShapesBinding
import com.torravel.univ.databinding.UnivStopInfoWindowBinding
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.alrofen.transit.shared.R as SharedR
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
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.viewmodel.EvroTixWithTripShapesViewModel
import route.viewmodel.EvroTixWithTripShapesViewModel.EvroTixWithTripShapesState
import ui.common.LocationBinder
import ui.common.MapViewModelBinder
import ui.common.RetryController

/**
 * The fragment registers itself in onMapReady as the map's info-window click listener and
 * camera-idle listener.
 */
class EvroTixWithTripShapesFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnCameraIdleListener {
    /**
     * Used only by toBundle and fromBundle to write and read the agency-and-type list in the
     * arguments bundle.
     */
    private val shapeColors = ArgsCodec()
    private var listener: EvroTixListener? = null
    private val retryController = RetryController()
    private val mapBinder = MapViewModelBinder()
    private val userLocationBinder = LocationBinder()
    private val mapLookup: RouteMapSource by inject()

    private val iconFactory: RouteIconRenderer by inject()

    /**
     * Set in onMapReady. The state observer and the camera listener that use it are registered
     * only after it is set.
     */
    private lateinit var map: GoogleMap

    private var _binding: FragmentEvroTixWithTripShapesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentEvroTixWithTripShapesBinding get() = _binding!!

    private var _retryBinding: SharedRetryBinding? = null
    private val retryBinding: SharedRetryBinding get() = _retryBinding!!


    /**
     * Reads the arguments laid out by create: the list decoded by fromBundle, lat and lng widened
     * from Float to Double, and the auto-center distance. requireArguments throws if the fragment
     * has no arguments.
     */
    private val viewModel: EvroTixWithTripShapesViewModel by viewModel {
        val bundle = requireArguments()
        parametersOf(
            fromBundle(bundle),
            GeoPoint(
                bundle.getFloat("lat").toDouble(),
                bundle.getFloat("lng").toDouble()
            ),
            bundle.getFloat("max_auto_center_distance_meters"),
        )
    }

    interface EvroTixListener {
        fun onStopSelected3(stop: UnivUiStop)
    }

    private fun setupListeners() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, { state: EvroTixWithTripShapesState ->
            when (state) {
                is EvroTixWithTripShapesState.TripShapesSuccess -> {
                    val routes = state.uiRoutes
                    // Each success adds polylines and markers on top of whatever is already on the
                    // map.
                    drawTripShapes(routes)
                    binding.progressIndicator.hide()
                    showContent()
                }

                EvroTixWithTripShapesState.TripShapesFailure -> {
                    binding.progressIndicator.hide()
                    showError()
                }

                // Loading shows the progress indicator and also hides the retry view through
                // showContent.
                EvroTixWithTripShapesState.TripShapesLoading -> {
                    binding.progressIndicator.show()
                    showContent()
                }


            }.exhaustive
        })
        // Each selected stop is forwarded to the host activity, which onAttach checked implements
        // EvroTixListener.
        viewModel.selectedStop.observe(viewLifecycleOwner, EventObserver {
            listener?.onStopSelected3(it)
        })
        binding.floatingButton.setOnClickListener {
            viewModel.onLocationPressed()
        }
    }

    /**
     * Holds every stop marker added by drawTripShapes, so onCameraIdle can switch their visibility
     * as a group.
     */
    private val markers = ArrayList<Marker>()
    private fun drawTripShapes(routes: List<RouteWithShapes>) {
        val boundsBuilder = LatLngBounds.Builder()
        var hasPoints = false
        for (route in routes) {
            val mapStyle = mapLookup.buildMapStyle(route.route.agencyAndType)
            // The colour is a hex string without a leading '#'. For example, "1E88E5" is parsed as
            // "#1E88E5". Color.parseColor throws IllegalArgumentException on a malformed value.
            val routeColor = mapStyle.defaultRouteIconColoringLogic(route.route)
            for (shape in route.uiTripShapes) {
                val latLngs =
                    shape.shapePoints.map { LatLng(it.lat.toDouble(), it.lng.toDouble()) }.also {
                        it.forEach { boundsBuilder.include(it); hasPoints = true }
                    }
                map.addPolyline(
                    PolylineOptions()
                        .color(Color.parseColor("#$routeColor"))
                        .geodesic(false)
                        .addAll(latLngs)
                )
                // Each stop looks up the map style for its own config, which may differ from the
                // route's style. Its icon is scaled to 0.8.
                shape.uiStops.forEach { stop ->
                    val mapStyle = mapLookup.buildMapStyle(stop.config)
                    val bitmap = iconFactory.createIconBitmap(
                        requireContext(),
                        mapStyle.stopIconInMapLayeredBitmapParamsProvider(stop),
                        0.8f
                    )
                    map.addMarker(
                        MarkerOptions()
                            .position(LatLng(stop.stop.lat.toDouble(), stop.stop.lng.toDouble()))
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .anchor(0.5f, 0.5f)
                    )?.also {
                        // Stop markers stay hidden until the camera is zoomed in far enough
                        it.isVisible = false
                        // The tag carries the UnivUiStop so that createInfoWindow and
                        // onInfoWindowClick can recover the stop from the marker.
                        it.tag = stop
                        markers += it
                    }
                }
            }
        }
        // LatLngBounds.Builder.build() throws IllegalStateException when no point was included, so
        // the camera is moved only when at least one shape has points.
        if (!hasPoints) return
        val bounds = boundsBuilder.build()
        // The 40 is padding in pixels between the fitted bounds and the map edges.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40))
    }

    /**
     * Builds the content view for stop markers. It returns null for any marker whose tag is not a
     * UnivUiStop, and then the map falls back to its default contents.
     */
    private fun createInfoWindow(marker: Marker): View? {
        (marker.tag as? UnivUiStop)?.let { uiStop ->
            val contentBinding = UnivStopInfoWindowBinding.inflate(layoutInflater, null, false)
            // A TintedLayersDrawable coloured with the info-window background colour replaces the
            // layout's background.
            contentBinding.contentLayout.background =
                TintedLayersDrawable(requireContext()).apply {
                    setTintColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.univ_info_window_background
                        )
                    )
                }
            contentBinding.titleView.text = uiStop.stop.name
            contentBinding.subtitleView.text = uiStop.stop.humanId
            val mapStyle = mapLookup.buildMapStyle(uiStop.config)
            val serviceIconResId = mapStyle.serviceIconResId
            // The service icon is built from the stop's map style without a Context, at the same
            // 0.8 scale as the stop markers.
            val bitmap = iconFactory.createIconBitmapWithoutContext(
                LayeredBitmapParams(null, null, serviceIconResId),
                0.8f
            )
            contentBinding.imageView.setImageBitmap(bitmap)
            // Adds one chip per route serving the stop. Each chip wraps its width, is 20dp tall
            // converted to pixels, and is coloured the same way as the polylines.
            uiStop.routes.forEach { route ->
                val mapStyle = mapLookup.buildMapStyle(route.agencyAndType)
                val routeColor =
                    mapStyle.defaultRouteIconColoringLogic(route)
                val chipView =
                    Chip(requireContext(), null, R.attr.routeChipStyle)
                chipView.chipBackgroundColor =
                    ColorStateList.valueOf(Color.parseColor("#$routeColor"))
                chipView.layoutParams = ChipGroup.LayoutParams(
                    ChipGroup.LayoutParams.WRAP_CONTENT,
                    requireContext().dpToPx(20f)
                )
                chipView.text = route.humanId
                contentBinding.chipGroup.addView(chipView)
            }
            return contentBinding.root
        }
        return null
    }

    override fun onInfoWindowClick(marker: Marker) {
        // The unchecked cast throws ClassCastException if the tag is not a UnivUiStop. Every
        // marker added in drawTripShapes carries one.
        val stop = marker.tag as UnivUiStop
        viewModel.selectStop(stop)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The night_mode boolean resource decides whether the dark or the light raw map style is
        // loaded.
        val nightMode = requireActivity().resources.getBoolean(SharedR.bool.night_mode)
        if (nightMode) {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    SharedR.raw.map_style_dark
                )
            )
        } else {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    SharedR.raw.map_style
                )
            )
        }

        // The initial camera uses the lat, lng and zoom floats that create stored.
        val latLng =
            LatLng(
                requireArguments().getFloat("lat").toDouble(),
                requireArguments().getFloat("lng").toDouble()
            )
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                requireArguments().getFloat("zoom")
            )
        )

        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isZoomControlsEnabled = false

        // Returning null from getInfoWindow keeps the default window frame, and getInfoContents
        // supplies the inner view.
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                return createInfoWindow(marker)
            }
        })

        map.setOnInfoWindowClickListener(this)
        map.setOnCameraIdleListener(this)

        // setupListeners runs last, so state updates reach a map that is already configured.
        bindMap(this, map, viewModel)
        bindUserLocation(map, viewModel.userLocation, viewLifecycleOwner)
        setupListeners()
    }

    /**
     * Zoom 12 or lower hides the stop markers, and anything above shows them. For example, 12.0
     * hides them and 12.5 shows them. Only markers whose visibility actually changes are touched.
     */
    override fun onCameraIdle() {
        val zoom = map.cameraPosition.zoom
        val zoomLevelChangeThreshold = 12f
        if (zoom <= zoomLevelChangeThreshold) {
            markers.forEach {
                if (it.isVisible) it.isVisible = false
            }
        } else {
            markers.forEach {
                if (!it.isVisible) it.isVisible = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement EvroTixListener, or attaching fails immediately.
        listener = (context as? EvroTixListener)
            ?: throw ClassCastException(
                context.toString() + " must implement EvroTixWithTripShapesFragmentListener"
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEvroTixWithTripShapesBinding.inflate(inflater, container, false)
        // The retry views are bound from the same root, so they are part of this fragment's
        // layout.
        _retryBinding = SharedRetryBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _retryBinding = null
        // The markers belong to the map of the destroyed view, so they are dropped here to avoid
        // toggling stale markers after the view is recreated.
        markers.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Pressing retry calls viewModel.reload.
        bindRetry(retryBinding, viewModel::reload)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    /**
     * Errors and content are shown by delegating to retryController: showError shows the retry
     * view and showContent hides it.
     */
    fun showError() {
        retryController.showRetry()
    }

    fun bindMap(
        fragment: Fragment,
        map: GoogleMap,
        viewModel: EvroTixContract
    ) {
        mapBinder.bind(fragment,map,viewModel)
    }

    fun bindRetry(
        binding: SharedRetryBinding,
        onRetryPressedAction: () -> Unit
    ) {
        retryController.bind(binding,onRetryPressedAction)
    }

    fun bindUserLocation(
        map: GoogleMap,
        userLocationLiveData: LiveData<GeoPoint>,
        lifecycleOwner: LifecycleOwner
    ) {
        userLocationBinder.bind(map,userLocationLiveData,lifecycleOwner)
    }

    /**
     * Used by create to start the arguments bundle. fromBundle must read back the same layout.
     */
    fun toBundle(configList: List<UnivAgencyAndType>): Bundle {
        return shapeColors.toBundle(configList)
    }

    fun fromBundle(bundle: Bundle): List<UnivAgencyAndType> {
        return shapeColors.fromBundle(bundle)
    }

    fun showContent() {
        retryController.hideRetry()
    }

    companion object {

        /**
         * The arguments start from the encoded list, and the floats are added next to it. The keys
         * must match those read in the view model factory and in onMapReady.
         */
        fun create(
            configList: List<UnivAgencyAndType>, lat: Float, lng: Float, zoom: Float,
            maxInitialAutoCenterDistanceMeters: Float
        ): EvroTixWithTripShapesFragment {
            return EvroTixWithTripShapesFragment().apply {
                arguments = toBundle(configList).apply {
                    this.putFloat("lat", lat)
                    this.putFloat("lng", lng)
                    this.putFloat("zoom", zoom)
                    this.putFloat("max_auto_center_distance_meters", maxInitialAutoCenterDistanceMeters)
                }
            }
        }
    }
}
