/*
 * Shows one route's trip shape on a map, with a sliding bottom panel that lists the shape's stops,
 * all driven by a view model. onViewCreated binds the retry view and asks for the map. onMapReady
 * then styles the map, places the camera from the arguments, sets up the stop list and panel, and
 * only at the end calls observeViewModel. Because of that order, every UI state is handled after
 * the map exists. Each Success state redraws the header, polyline and markers, and onCameraIdle
 * shows or hides those markers by zoom. Stop markers carry their UnivUiStop as a tag, which links
 * map markers to info windows, clicks and the CenterSelectedStop event.
 */
package quaderel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.torravel.univ.databinding.FragmentGarlaLioShapesBinding
import com.torravel.univ.databinding.UnivShapesStopInfoWindowBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.domain.entities.UnivUiTripShape
import com.torravel.univ.lib.ui.routetripshapes.UiStopForShapeHolder
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.lib.ui.TintedLayersDrawable
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import ui.common.LocationBinder
import ui.common.MapViewModelBinder
import ui.common.RetryController
import evrotix.EvroTixContract as StopsMapContract
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import logging.Logger
import event.EventObserver
import app.mapping.LayeredBitmapParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.torravel.univ.R
import app.route.RouteType
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import app.util.dpToPx
import app.util.hide
import app.util.makeInvisible
import app.util.show
import app.util.vectorToBitmap
import route.viewmodel.GarlaLioShapesViewModel
import com.alrofen.transit.shared.R as SharedR

/**
 * The fragment itself is registered as the map's ready, camera-idle and info-window-click
 * listener, so these callbacks only fire for the map from onViewCreated.
 */
class GarlaLioShapesFragment :
    Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnInfoWindowClickListener {

    /**
     * newInstance only wraps makeArguments, so both paths produce the same argument bundle.
     */
    companion object {

        /**
         * Create args bundle for route trip shapes
         */
        fun makeArguments(
            routeId: UnivAgencyAndId,
            routeType: RouteType,
            lat: Float,
            lng: Float,
            zoom: Float
        ): Bundle {
            // These keys must match the reads in the ViewModel factory, in NavigateToPosters and
            // in onMapReady. lat and lng are stored as Float, so the starting camera position only has
            // float precision.
            return Bundle().apply {
                // The id is stored as its string form. The view model factory rebuilds a
                // UnivAgencyAndId from it with !!, so a bundle without "route_id" throws when the
                // view model is first used.
                putString("route_id", routeId.agencyAndIdString)
                putFloat("lat", lat)
                putFloat("lng", lng)
                putFloat("zoom", zoom)
                // Only the numeric type is stored. Each read turns it back with
                // RouteType.fromType.
                putInt("route_type", routeType.type)
            }
        }

        /**
         * Create instance of route trip shapes fragment
         */
        fun newInstance(
            composedRouteId: UnivAgencyAndId,
            routeType: RouteType,
            lat: Float,
            lng: Float,
            zoom: Float
        ): GarlaLioShapesFragment {
            return GarlaLioShapesFragment().apply {
                // The arguments are set on the new instance before it is attached, so
                // requireArguments works in every later callback.
                arguments = makeArguments(composedRouteId, routeType, lat, lng, zoom)
            }
        }
    }

    /**
     * Listener which listen some navigation events
     */
    interface GarlaLioShapesListener {

        /**
         * Called when the view model emits StopPressed, which onInfoWindowClick triggers through
         * onStopPressed.
         */
        fun onStopSelected(uiStop: UnivUiStop)

        /**
         * Called for NavigateToPosters. The route type passed is the one from this fragment's
         * arguments, not from the event.
         */
        fun onRouteSelected(composedRouteId: UnivAgencyAndId, routeType: RouteType)
    }

    /**
     * Filled in onAttach, which throws if the host can't supply it, so it is only null before
     * attach.
     */
    private var listener: GarlaLioShapesListener? = null

    /**
     * Stores current shown shape for trip
     */
    private var currentShape: UnivUiTripShape? = null

    /**
     * Assigned in onMapReady. Every method that touches it runs from onMapReady or from observers
     * registered there.
     */
    private lateinit var map: GoogleMap

    private var _binding: FragmentGarlaLioShapesBinding? = null
    private var _retryBinding: SharedRetryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val retryBinding get() = _retryBinding!!

    /**
     * Controller for view state ( whether you see content or progress / retry )
     */
    private val stateController = RetryController()

    /**
     * Bound to the fragment, map and view model in bindMapViewModel, which is called once from
     * onMapReady.
     */
    private val sheetController = MapViewModelBinder()

    /**
     * Bound to the map and the view model's user location in observeUserLocation.
     */
    private val mapController = LocationBinder()

    /**
     * Both are supplied by Koin on first access.
     */
    private val iconFactory: RouteIconRenderer by inject()
    private val routeInfoProvider: RouteMapSource by inject()

    /**
     * ViewModel for route trip shapes screen
     */
    private val tripShapesViewModel: GarlaLioShapesViewModel by viewModel {
        // The arguments are read only when the view model is first created, which happens in
        // onViewCreated through reloadShapes.
        parametersOf(
            UnivAgencyAndId(requireArguments().getString("route_id")!!),
            RouteType.fromType(requireArguments().getInt("route_type"))
        )
    }

    /**
     * Currently drawn route polyline
     */
    private var routePolyline: Polyline? = null

    /**
     * Route icon marker
     */
    private val routeIcon: Bitmap by lazy {
        // The bitmap is lazy, so it is built on first access in drawShape's route-marker loop,
        // from the shape current at that moment. After that the same bitmap is reused. The color
        // string is parsed after a "#" is put in front of it.
        val providedStyle = routeInfoProvider.buildMapStyle(currentShape!!.route.agencyAndType)
        val routeIconColoringLogic = providedStyle.defaultRouteIconColoringLogic
        val color = routeIconColoringLogic.invoke(currentShape!!.route)
        requireContext().vectorToBitmap(
            R.drawable.univ_marker_dot,
            Color.parseColor("#$color"),
            1.2f
        )
    }

    /**
     * Stop icon marker
     */
    private val stopIcon: Bitmap by lazy {
        // Also built once, when the first stop marker is created, using the route of currentShape
        // at that time.
        val providedStyle = routeInfoProvider.buildMapStyle(currentShape!!.route.agencyAndType)
        val mapIconConfigProvider = providedStyle.stopIconInGarlaLioMapLayeredBitmapParamsProvider
        val iconConfig = mapIconConfigProvider.invoke(currentShape!!.route)
        iconFactory.createIconBitmapWithoutContext(iconConfig, 0.8f)
    }

    /**
     * Stop markers carry a UnivUiStop tag. Route-direction markers in shapeMarkers carry no tag.
     * drawShape empties both lists before each redraw.
     */
    private val stopMarkers = arrayListOf<Marker>()
    private val shapeMarkers = arrayListOf<Marker>()

    private val shapeStopAdapter: RouteStopAdapter by lazy {
        // The adapter gets the view model along with the item layout, holder class and diff
        // callback.
        RouteStopAdapter(
            R.layout.view_holder_univ_ui_stop_for_shape,
            UiStopForShapeHolder::class.java,
            tripShapesViewModel,
            StopDiffCallback()
        )
    }
    private val layoutManager: LinearLayoutManager by lazy {
        // Kept in a field that outlives the view. It is attached in onMapReady and detached again
        // in onDestroyView.
        LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed, while the
     * view model lives on.
     */
    private fun observeViewModel() {
        // Observe UI state
        tripShapesViewModel.getUiState().observe(viewLifecycleOwner, this::onLoadingStateChanged)

        // Observe navigation events
        tripShapesViewModel.getNavigationEvents().observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is GarlaLioShapesViewModel.Event.CenterSelectedStop -> {
                    // Stops are matched by equality of the marker tag. A stop with no drawn marker
                    // gives null, and the event then does nothing.
                    val stopMarker = stopMarkers.firstOrNull { (it.tag as? UnivUiStop) == event.uiStop }

                    stopMarker?.let { marker ->
                        val update = CameraUpdateFactory.newLatLngZoom(
                            marker.position,
                            14f
                        )

                        // Zoom 14 is above both limits in onCameraIdle (12 for stops, 13 for route
                        // markers), so once the camera settles all markers are visible.
                        map.animateCamera(update)

                        // Made visible before its info window opens, because onCameraIdle may have
                        // hidden it at a lower zoom.
                        marker.isVisible = true
                        marker.showInfoWindow()
                    }
                }

                is GarlaLioShapesViewModel.Event.StopPressed -> listener?.onStopSelected(event.uiStop)
                is GarlaLioShapesViewModel.Event.NavigateToPosters -> {
                    // The route type comes from this fragment's arguments, so the poster screen
                    // gets the type this screen was opened with.
                    listener?.onRouteSelected(
                        event.composedRouteId, RouteType.fromType(
                            requireArguments().getInt(
                                "route_type"
                            )
                        )
                    )
                }
            }.exhaustive
        })

        // Set listeners
        binding.secondButton.setOnClickListener(this::onDirectionClick)
        // Buttons are wired only here, after the map is ready, so taps before that do nothing.
        binding.thirdButton.setOnClickListener(this::onPostersClick)
        binding.firstButton.setOnClickListener(this::onRecenterClick)
    }

    /**
     * Called when view state is changed
     */
    private fun onLoadingStateChanged(state: GarlaLioShapesViewModel.UiState) {
        when (state) {
            // Loading keeps the panel visible and hides the retry view while the progress
            // indicator shows.
            GarlaLioShapesViewModel.UiState.Loading -> {
                binding.slidingPanel.show()
                binding.progressIndicator.show()
                showContent()
            }

            is GarlaLioShapesViewModel.UiState.Success -> {
                binding.slidingPanel.show()
                showContent()
                // The header is bound before the shape is drawn. Both read the same uiShape.
                bindRouteHeader(state.uiShape)
                drawShape(state.uiShape)

                // The second button calls switchTrip, so it is only shown when there is another
                // shape to switch to.
                if (state.hasMultipleShapes) {
                    binding.secondButton.show()
                } else {
                    binding.secondButton.hide()
                }

                // The third button opens posters and is shown only when the state reports posters.
                if (state.hasPosters) {
                    binding.thirdButton.show()
                } else {
                    binding.thirdButton.hide()
                }

                // The progress indicator is hidden last, after the header, shape and buttons are
                // updated.
                binding.progressIndicator.hide()
            }

            // An empty result hides the panel and shows the retry view. Retry calls reloadShapes,
            // as bound in onViewCreated.
            GarlaLioShapesViewModel.UiState.Empty -> {
                binding.progressIndicator.hide()
                binding.slidingPanel.makeInvisible()
                stateController.showRetry()
            }
        }.exhaustive
    }

    private fun onDirectionClick(v: View) {
        // The new trip comes back as a fresh Success state, which redraws through
        // onLoadingStateChanged.
        tripShapesViewModel.switchTrip()
    }

    private fun onPostersClick(v: View) {
        tripShapesViewModel.navigateToPosters()
    }

    private fun onRecenterClick(v: View) {
        tripShapesViewModel.onLocationPressed()
    }

    /**
     * Animates camera so current polyline points are contained in map screen
     */
    private fun fitPolylineBounds(polyline: Polyline) {
        // LatLngBounds.Builder.build() throws IllegalStateException without a point, so a
        // polyline without points leaves the camera as it is.
        if (polyline.points.isEmpty()) return
        // Every vertex of the polyline is added, so the bounds are the smallest box that holds the
        // whole shape.
        val builder = LatLngBounds.Builder()

        for (point in polyline.points) {
            builder.include(point)
        }

        val bounds = builder.build()

        // The bounds get 40 pixels of padding on each side, so the shape's ends don't touch the
        // map's edges.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 40)

        map.animateCamera(cameraUpdate)
    }

    /**
     * Creates info window for selected marker
     */
    private fun createInfoWindow(marker: Marker): View? {
        // Only stop markers get custom contents. Any other marker returns null, and the map falls
        // back to its default rendering.
        if (marker.tag is UnivUiStop) {
            val uiStop = marker.tag as UnivUiStop
            // A new view is inflated for each info window with no parent, because the map renders
            // the returned view itself.
            val binding = UnivShapesStopInfoWindowBinding.inflate(layoutInflater, null, false)

            // Bind content
            binding.contentLayout.background = TintedLayersDrawable(requireContext()).apply {
                setTintColor(ContextCompat.getColor(requireContext(), R.color.colorSurface))
            }
            binding.titleView.text = uiStop.stop.name
            binding.subtitleView.text = uiStop.stop.humanId

            // Create provided icon based on route
            val providedStyle = routeInfoProvider.buildMapStyle(uiStop.config)

            val iconBitmap = iconFactory.createIconBitmapWithoutContext(
                LayeredBitmapParams(null, null, providedStyle.serviceIconResId),
                0.8f
            )
            binding.imageView.setImageBitmap(iconBitmap)

            // Create icons for routes which are going through this stop
            uiStop.routes.forEach { stopRoute ->
                val colorProvider = routeInfoProvider.buildMapStyle(stopRoute.agencyAndType)
                val coloringLogic = colorProvider.defaultRouteIconColoringLogic
                val color = coloringLogic.invoke(stopRoute)

                val chip = Chip(
                    requireContext(),
                    null,
                    R.attr.univ_StopChipStyle
                ).apply {
                    chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#$color"))
                    layoutParams = ChipGroup.LayoutParams(
                        ChipGroup.LayoutParams.WRAP_CONTENT,
                        requireContext().dpToPx(20f)
                    )
                    text = stopRoute.humanId
                }
                binding.chipGroup.addView(chip)
            }

            return binding.root
        }

        return null
    }

    /**
     * Updates visibility of stop / route icons depending on the zoom level
     */
    override fun onCameraIdle() {
        // The limits are inclusive. For example, at zoom 12.5 stop markers are shown but route
        // markers stay hidden. At zoom 14 both are shown, and at 12 both are hidden.
        val zoom = map.cameraPosition.zoom
        if (zoom <= 12) {
            stopMarkers.forEach {
                // Visibility is only set when it differs from the target value. Repeated calls at the
                // same zoom leave every marker untouched.
                if (it.isVisible) {
                    it.isVisible = false
                }
            }
        } else {
            stopMarkers.forEach {
                if (!it.isVisible) {
                    it.isVisible = true
                }
            }
        }

        if (zoom <= 13) {
            shapeMarkers.forEach {
                if (it.isVisible) {
                    it.isVisible = false
                }
            }
        } else {
            shapeMarkers.forEach {
                if (!it.isVisible) {
                    it.isVisible = true
                }
            }
        }
    }

    /**
     * Initial setup of bottom sheet
     */
    private fun setupSlidingPanel() {
        // measuredHeight is 0 until layout, so the offset is set on the first layout pass. The
        // listener then removes itself so it runs only once.
        binding.slidingPanel.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.slidingPanel.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // The offset is a quarter of the panel height minus 16 dp. For example, a panel
                // 800 px tall, with 16 dp coming out as 32 px, gives 200 − 32 = 168.
                binding.slidingPanel.setParallaxOffset(binding.slidingPanel.measuredHeight / 4 - requireContext().dpToPx(16f))
            }
        })
        binding.slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            // slideOffset goes from 0 when collapsed to 1 when expanded. At 0.5 the arrow is
            // rotated 90 degrees and the buttons are half transparent.
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                Logger.log("slideOffset: $slideOffset")
                binding.secondImage.rotation = 180 * slideOffset
                binding.secondButton.alpha = 1 - slideOffset

                // The third button's alpha is only changed while it isn't GONE, which is the case
                // when the state has posters.
                if (binding.thirdButton.visibility != View.GONE) {
                    binding.thirdButton.alpha = 1 - slideOffset
                }
            }

            // Panel state changes need no handling here. Only the slide offset drives the UI.
            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState
            ) {
            }
        })
    }

    /**
     * Bind route header with current displayed shape
     */
    private fun bindRouteHeader(shape: UnivUiTripShape) {
        // The header color comes from the same route style that drawShape uses for the polyline.
        val providedStyle = routeInfoProvider.buildMapStyle(shape.route.agencyAndType)
        val coloringLogic = providedStyle.defaultRouteIconColoringLogic

        val color = coloringLogic.invoke(shape.route) // Get color
        val hasCustomRouteIcons = providedStyle.hasCustomRouteIcons

        // If custom icons agency - show route icon, else - human id text
        if (hasCustomRouteIcons) {
            iconFactory.addCustomRouteIconView(shape.route, binding.frameLayout)
            binding.frameLayout.show()
            binding.firstText.hide()
        } else {
            binding.firstText.text = shape.route.humanId
            DrawableCompat.setTint(binding.firstText.background, Color.parseColor("#$color"))
            binding.frameLayout.hide()
            binding.firstText.show()
        }

        binding.materialText.text = shape.route.name
        // Selecting the text view lets a marquee scroll the name, if the layout sets one.
        binding.materialText.isSelected = true
        binding.secondText.text = shape.trip.head
        binding.secondText.show()

        binding.imageView.show()
    }

    /**
     * Display trip shape polyline, stop and route icons
     */
    private fun drawShape(shape: UnivUiTripShape) {
        val providedStyle = routeInfoProvider.buildMapStyle(shape.route.agencyAndType)
        val coloringLogic = providedStyle.defaultRouteIconColoringLogic
        // Must be set before any marker is created, because the lazy routeIcon and stopIcon read
        // currentShape on first use.
        currentShape = shape

        val color = coloringLogic.invoke(shape.route)
        shapeStopAdapter.route = shape.route
        shapeStopAdapter.submitList(shape.uiStops)

        // The scroll runs 200 ms after the new list is submitted, on the current thread's looper,
        // so the list starts from its first stop.
        Handler().postDelayed({
            scrollListToTop()
        }, 200)

        val latLngPoints = arrayListOf<LatLng>()

        // Coordinates arrive as strings. A value that can't be parsed throws NumberFormatException
        // and stops the redraw.
        for (shapePoint in shape.shapePoints) {
            latLngPoints.add(
                LatLng(
                    java.lang.Double.parseDouble(shapePoint.lat),
                    java.lang.Double.parseDouble(shapePoint.lng)
                )
            )
        }

        // Both marker lists are emptied here. That way onCameraIdle and the CenterSelectedStop lookup only
        // see markers made for the shape being drawn.
        routePolyline?.remove()
        shapeMarkers.forEach { it.remove() }
        shapeMarkers.clear()

        stopMarkers.forEach { it.remove() }
        stopMarkers.clear()

        // Non-geodesic, so each segment is drawn as a straight line on the map projection between
        // the shape points.
        val polyline = map.addPolyline(
            PolylineOptions()
                .color(Color.parseColor("#$color"))
                .geodesic(false)
                .addAll(latLngPoints)
        )

        // Fit all bounds of the shapes
        fitPolylineBounds(polyline)
        // Kept so that the next drawShape can remove this polyline before drawing a new one.
        this.routePolyline = polyline

        // Draw stops
        for (uiStop in shape.uiStops) {
            // Each stop gets a marker centered on its position, using the shared stopIcon bitmap.
            val marker = map.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            java.lang.Double.parseDouble(uiStop.stop.lat),
                            java.lang.Double.parseDouble(uiStop.stop.lng)
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromBitmap(stopIcon))
                    .anchor(0.5f, 0.5f)
            )

            // Only markers that were actually created are tagged and tracked, so the lists never
            // hold null.
            if (marker != null) {
                marker.tag = uiStop
                stopMarkers.add(marker)
            }
        }

        // Draw route markers along the shape
        var distanceWalked = 0.0

        (1 until latLngPoints.size).forEach { index ->
            val latLng = latLngPoints[index - 1]
            val latLng2 = latLngPoints[index]

            distanceWalked += SphericalUtil.computeDistanceBetween(latLng, latLng2)

            // The segment lengths add up in distanceWalked. When the total passes 600 (in
            // meters), one marker goes on the segment that crossed it and the
            // total drops back to zero. Any overshoot is thrown away, so markers are at least 600
            // apart. For example, segments of 250 give totals of 250, 500 and 750, so the marker
            // lands on the third segment. A shape with fewer than two points gets no route
            // markers.
            if (distanceWalked > 600) {
                // The heading from the first point to the second becomes the marker's rotation.
                // Because the marker is flat, the arrow stays aligned with the segment as the map
                // turns.
                val degrees = SphericalUtil.computeHeading(latLng, latLng2)

                // The marker sits at the plain average of the two endpoints' latitudes and
                // longitudes.
                val latLng3 = LatLng(
                    (latLng.latitude + latLng2.latitude) / 2,
                    (latLng.longitude + latLng2.longitude) / 2
                )

                val marker = map.addMarker(
                    MarkerOptions()
                        .position(latLng3)
                        .icon(BitmapDescriptorFactory.fromBitmap(routeIcon))
                        .rotation(degrees.toFloat())
                        .anchor(0.5f, 0.5f)
                        .flat(true)
                )

                if (marker != null) {
                    shapeMarkers.add(marker)
                }

                distanceWalked = 0.0
            }
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        // The tag is cast without a check, so this relies on info windows opening only for markers
        // tagged with a UnivUiStop.
        val uiStop = marker.tag as UnivUiStop
        // The view model answers with a StopPressed event, which reaches the host through
        // listener.onStopSelected.
        tripShapesViewModel.onStopPressed(uiStop)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        // Chooses the raw map style resource according to the night_mode boolean resource.
        val nightModeEnabled = requireActivity().resources.getBoolean(SharedR.bool.night_mode)
        if (nightModeEnabled) {
            this.map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    SharedR.raw.map_style_night
                )
            )
        } else {
            this.map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    SharedR.raw.map_style_day
                )
            )
        }

        // Move the map to a given place
        this.map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    requireArguments().getFloat("lat").toDouble(),
                    requireArguments().getFloat("lng").toDouble()
                ),
                requireArguments().getFloat("zoom")
            )
        )

        // Map UI settings
        this.map.uiSettings.isCompassEnabled = false
        this.map.uiSettings.isMapToolbarEnabled = false
        this.map.uiSettings.isZoomControlsEnabled = false

        // Set listeners
        this.map.setOnInfoWindowClickListener(this)

        // Stop list
        binding.recyclerView.setLayoutManager(layoutManager)
        // The adapter is attached here, so the stop list stays empty until the map is ready.
        binding.recyclerView.setAdapter(shapeStopAdapter)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // getInfoWindow returning null keeps the map's default frame, and getInfoContents supplies
        // the stop view that goes inside it.
        this.map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {

                val view = createInfoWindow(marker)
                return view
            }

            override fun getInfoWindow(marker: Marker): View? {
                return null
            }
        })

        // Listeners, the panel and the map binders are set up before observeViewModel, so the
        // first Success state draws on a fully configured map.
        this.map.setOnCameraIdleListener(this)
        setupSlidingPanel()
        bindMapViewModel(this, this.map, tripShapesViewModel)
        observeUserLocation(this.map, tripShapesViewModel.userLocation, viewLifecycleOwner)
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host Activity that doesn't implement GarlaLioShapesListener fails at attach time, not
        // later at the first navigation event.
        listener = context as? GarlaLioShapesListener
        // context as? gives null for a host that doesn't implement the interface, which is what
        // triggers the throw.
        if (listener == null) {
            throw ClassCastException("$context must implement GarlaLioShapesFragmentListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGarlaLioShapesBinding.inflate(inflater, container, false)
        // The retry views are bound from the fragment's own root, so they live in the same layout
        // as the content.
        _retryBinding = SharedRetryBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout manager is a field kept across views, and a RecyclerView won't take one still
        // attached elsewhere. Detaching it lets the next view reuse it.
        binding.recyclerView.setLayoutManager(null)
        _binding = null
        _retryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The retry view is bound first, with reloadShapes as its action. This also creates the
        // view model.
        showRetry(retryBinding, tripShapesViewModel::reloadShapes)

        // The cast fails if the layout has no SupportMapFragment with this id.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment)
                    as SupportMapFragment

        // getMapAsync calls onMapReady later, which does the rest of the setup.
        mapFragment.getMapAsync(this)
    }

    /**
     * Both showContent and hideRetry only hide the retry view.
     */
    fun showContent() = stateController.hideRetry()

    fun hideRetry() = stateController.hideRetry()

    fun bindMapViewModel(
        fragment: Fragment,
        map: GoogleMap,
        viewModel: StopsMapContract
    ) {
        sheetController.bind(fragment, map, viewModel)
    }

    fun showRetry(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
        // Despite its name, this binds the retry view and its action. It doesn't show anything
        // itself.
        stateController.bind(binding, onRetryPressedAction)
    }

    fun observeUserLocation(
        map: GoogleMap,
        userLocationLiveData: LiveData<GeoPoint>,
        lifecycleOwner: LifecycleOwner
    ) {
        // Hands the map, the user location LiveData and the lifecycle owner to the location
        // binder.
        mapController.bind(map, userLocationLiveData, lifecycleOwner)
    }

    private fun scrollListToTop() {
        // An offset of 0 puts the first stop flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(0, 0)
    }
}
