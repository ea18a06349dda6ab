/*
 * Shows a weather map with one tile overlay for a chosen layer type and forecast time, driven by
 * WeatherMapsViewModel. onViewCreated requests the map. onMapReady then configures it, centres it
 * on the LAT/LNG arguments written by createArgs, wires the buttons, slider and play control, and
 * collects the view model's event and state flows while the view is at least STARTED. Each Data
 * state goes first through showLayer for the title, time chip and zoom limits. The overlay cache,
 * keyed by layer type and epoch second, is then pruned and hidden, the current overlay is shown,
 * and while playing the next step is preloaded. Menu, slider and play input go back to the view
 * model, while the zoom buttons move the camera directly.
 */
package app.weather.forecast

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util.hide
import app.util.show
import app.weather.viewmodel.MapPlayerEvent
import app.weather.viewmodel.MapUiState
import app.weather.viewmodel.WeatherMapsViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.torravel.weathersubmodule.R
import com.torravel.weathersubmodule.databinding.FragmentMapsBinding
import com.torravel.weathersubmodule.domain.entities.MapLayerType
import com.alrofen.transit.shared.lib.ui.ViewBindingFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.Slider
import auth.Authenticator
import time.TimeProvider
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import kotlinx.coroutines.launch
import logging.Logger
import weather.provider.CustomWeatherTilesProvider
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * getMapAsync(this) hands this fragment to the map as its OnMapReadyCallback callback, so onMapReady receives the map once
 * it is ready.
 */
internal class WeatherMapsFragment : ViewBindingFragment<FragmentMapsBinding>(FragmentMapsBinding::class), OnMapReadyCallback {

    /**
     * Qualified injections. The client, the Authenticator and appId are passed into every
     * CustomWeatherTilesProvider this fragment creates.
     */
    private val httpClient: OkHttpClient by inject(named("weather_tiles_client"))
    private val settings: TimeProvider by inject()
    private val repository: Authenticator by inject()
    private val appId: String by inject(named("weather_app_id"))

    private val viewModel by viewModel<WeatherMapsViewModel>()
    private val binding get() = getBinding()

    /**
     * Stays null until onMapReady assigns it, which is why showLayer reaches it through safe
     * calls.
     */
    private var mapController: GoogleMap? = null
    /**
     * Caches overlays by (layer type, epoch second). While playing, the current and the preloaded
     * next-step overlay of the same type sit side by side. Entries of any other type are removed
     * from both the map and this cache on each Data state.
     */
    private val layerOverlays = mutableMapOf<Pair<MapLayerType, Long>, TileOverlay>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the child fragment with this id is not a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    override fun onMapReady(map: GoogleMap) {
        mapController = map

        map.uiSettings.also {
            it.isCompassEnabled = false
            it.isZoomControlsEnabled = false
            it.isMapToolbarEnabled = false
            it.isMyLocationButtonEnabled = false
        }

        // These limits match showLayer's non-soil branches and hold until the first Data state
        // arrives.
        map.setMinZoomPreference(4f)
        map.setMaxZoomPreference(10f)

        // Both lines throw if an argument is missing or not numeric. createArgs stores them as
        // strings, so they are parsed here.
        val lat = requireArguments().getString("LAT")!!.toDouble()
        val lng = requireArguments().getString("LNG")!!.toDouble()
        val coordinates = LatLng(lat, lng)

        // Zoom 7 lies inside the 4–10 range set above.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 7f))

        binding.actionButton1.setOnClickListener(::onRefreshClick)
        // The lambdas capture map because the zoom handlers read and animate it.
        binding.actionButton3.setOnClickListener { view -> onZoomInClick(map, view) }
        binding.actionButton4.setOnClickListener { view -> onZoomOutClick(map, view) }

        binding.sliderTime.setLabelFormatter(::formatLabel)
        binding.sliderTime.addOnChangeListener(::onTimeChanged)
        binding.fabPlayer.setOnClickListener(::onPlayClick)

        // repeatOnLifecycle on the view's lifecycle cancels both collectors when the view stops
        // and restarts them when it starts again.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Only an event whose content equals PlayerStop opens the layer menu. That
                    // event is how the refresh button ends up showing the menu.
                    viewModel.usedEvent.collect { event ->
                        if (event?.getContentIfNotHandled() == MapPlayerEvent.PlayerStop) {
                            refreshLayers()
                        }
                    }
                }

                launch {
                    viewModel.uiState.collect { state ->
                        if (state is MapUiState.Data) {
                            // Runs before the overlay work, so the zoom limits, title and time
                            // chip already match the new layer type.
                            showLayer(state.layerType, state.epochSecond)
                            binding.fabPlayer.setImageResource(if (state.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)

                            // Drop the overlays that belong to another layer type
                            layerOverlays.keys
                                .toList()
                                .forEach { pair ->
                                    if (state.layerType != pair.first) {
                                        // Iterating over a toList copy of the keys lets entries be
                                        // removed without modifying the map during its own
                                        // iteration. remove() takes the overlay off the map, and
                                        // the second call drops it from the cache.
                                        layerOverlays[pair]?.remove()
                                        layerOverlays.remove(pair)
                                    }
                                }

                            // Hides every cached overlay, including one preloaded on the previous
                            // state, so only the overlay made visible below is shown.
                            layerOverlays.values.forEach { overlay ->
                                overlay.isVisible = false
                            }

                            val pair = state.layerType to state.epochSecond
                            // Reuses an overlay preloaded for this exact pair, so stepping forward
                            // during playback does not create a new provider.
                            val layer = layerOverlays.getOrPut(pair) {
                                map.addTileOverlay(TileOverlayOptions().fadeIn(false).tileProvider(CustomWeatherTilesProvider(httpClient, state.layerType, state.epochSecond, repository, appId)))
                            }
                            layer.isVisible = true
                            // Resets the full transparency the preload step gives an overlay.
                            layer.transparency = 0f
                            // Moving the slider here does not loop back to the view model, because
                            // onTimeChanged ignores changes that are not from the user.
                            binding.sliderTime.setValue(state.step.toFloat())

                            // While playing, preload the overlay of the next step (3 hours later)
                            if (state.isPlaying && state.step != 24) {
                                // Three hours is 10800 seconds. For example, step 21 preloads
                                // epochSecond + 10800 and logs step 24, while at step 24 nothing
                                // is preloaded.
                                val epochSecond = state.epochSecond + 60 * 60 * 3L
                                val nextPair = state.layerType to epochSecond
                                val nextLayer = layerOverlays.getOrPut(nextPair) {
                                    Logger.log("Preloading step ${state.step + 3}")
                                    map.addTileOverlay(TileOverlayOptions().fadeIn(false).tileProvider(CustomWeatherTilesProvider(httpClient, state.layerType, epochSecond, repository, appId)))
                                }

                                // A newly added overlay is visible by default. Transparency 1 lets
                                // its tiles load without being seen. An already cached next
                                // overlay stays hidden from the loop above.
                                nextLayer.clearTileCache()
                                nextLayer.transparency = 1f
                            }
                        }
                    }
                }
            }
        }

    }

    private fun refreshLayers() {
        // The menu is anchored to actionButton1, the same button whose click stops the player.
        val popupMenu = PopupMenu(requireContext(), binding.actionButton1, Gravity.END)

        popupMenu.menu.add(getString(R.string.precipitation))
            .setOnMenuItemClickListener(::onConvectiveMenuItem)
        popupMenu.menu.add(getString(R.string.wind_forecast))
            .setOnMenuItemClickListener(::onWindMenuItem)
        popupMenu.menu.add(getString(R.string.soil_surface_temperature))
            .setOnMenuItemClickListener(::onSoilMenuItem)
        popupMenu.menu.add(getString(R.string.pressure))
            .setOnMenuItemClickListener(::onPressureMenuItem)
        popupMenu.menu.add(getString(R.string.humidity))
            .setOnMenuItemClickListener(::onHumidityMenuItem)
        popupMenu.menu.add(getString(R.string.cloudiness))
            .setOnMenuItemClickListener(::onCloudMenuItem)

        // Each item's listener returns true, so the click counts as handled. The state collector
        // redraws once the view model applies the type.
        popupMenu.show()
    }

    /**
     * The soil layer hides the player and slider, and its minimum zoom is 7 where the other types use
     * 4.
     */
    private fun showLayer(type: MapLayerType, epochSecond: Long) {
        if (type == MapLayerType.SoilTemperatureMinus10cm) {
            binding.fabPlayer.hide()
            binding.sliderTime.hide()
        } else {
            binding.sliderTime.show()
            binding.fabPlayer.show()
        }

        // Converts with the zone from settings.defaultZoneId() and formats it in the locale's
        // short date-time style.
        val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), settings.defaultZoneId())
        binding.chip.text = localDateTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))

        when (type) {
            MapLayerType.ConvectivePrecipitation -> {
                mapController?.setMinZoomPreference(4f)
                mapController?.setMaxZoomPreference(10f)
                binding.toolbar.title = getString(R.string.precipitation)
            }
            MapLayerType.AtmosphericPressureOnMeanSeaLevel -> {
                mapController?.setMinZoomPreference(4f)
                mapController?.setMaxZoomPreference(10f)
                binding.toolbar.title = getString(R.string.pressure)
            }
            MapLayerType.Cloudiness -> {
                mapController?.setMinZoomPreference(4f)
                mapController?.setMaxZoomPreference(10f)
                binding.toolbar.title = getString(R.string.cloudiness)
            }
            MapLayerType.RelativeHumidity -> {
                mapController?.setMinZoomPreference(4f)
                mapController?.setMaxZoomPreference(10f)
                binding.toolbar.title = getString(R.string.humidity)
            }
            MapLayerType.SoilTemperatureMinus10cm -> {
                mapController?.setMinZoomPreference(7f)
                mapController?.setMaxZoomPreference(10f)
                binding.toolbar.title = getString(R.string.soil_surface_temperature)
            }
            MapLayerType.WindSpeedAndDirection -> {
                mapController?.setMinZoomPreference(4f)
                mapController?.setMaxZoomPreference(10f)
                binding.toolbar.title = getString(R.string.wind_forecast)
            }
            else -> throw IllegalArgumentException("Unexpected Layer Type $type")
        }
    }

    private fun onRefreshClick(view: View) {
        // Only stops the player. The layer menu opens only when usedEvent later delivers
        // PlayerStop.
        viewModel.stopPlayer()
    }

    /**
     * The result is truncated with toInt, so 9.5 + 1 gives 10 and disables zoom in. The thresholds
     * 10 and 4 are the maximum and minimum zoom preferences.
     */
    private fun onZoomInClick(map: GoogleMap, view: View) {
        val newZoom = map.cameraPosition.zoom + 1f
        map.animateCamera(CameraUpdateFactory.zoomTo(newZoom))

        val newZoomInt = newZoom.toInt()
        if (newZoomInt >= 10) {
            binding.actionButton3.isEnabled = false
        }

        if (newZoomInt > 4) {
            binding.actionButton4.isEnabled = true
        }
    }

    /**
     * Mirrors zoom in. For example, from 4.7 the new zoom is 3.7, truncated to 3, which disables
     * zoom out, and 3 < 10 enables zoom in.
     */
    private fun onZoomOutClick(map: GoogleMap, view: View) {
        val newZoom = map.cameraPosition.zoom - 1f
        map.animateCamera(CameraUpdateFactory.zoomTo(newZoom))


        val newZoomInt = newZoom.toInt()
        if (newZoomInt <= 4) {
            binding.actionButton4.isEnabled = false
        }

        if (newZoomInt < 10) {
            binding.actionButton3.isEnabled = true
        }
    }

    /**
     * For example, 6.0 gives "+6h".
     */
    private fun formatLabel(f: Float) = "+${f.toInt()}h"

    private fun onTimeChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Programmatic setValue calls from the state collector arrive with fromUser false and are
        // skipped.
        if (fromUser) {
            viewModel.onStepChanged(value.toInt())
        }
    }

    private fun onPlayClick(view: View) {
        viewModel.onPlayerPressed()
    }

    private fun onNavigationClick(view: View) {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    /**
     * Each menu handler only selects the type. The uiState collector then applies it to the map.
     */
    private fun onWindMenuItem(item: MenuItem): Boolean {
        viewModel.selectLayerType(MapLayerType.WindSpeedAndDirection)
        return true
    }

    private fun onSoilMenuItem(item: MenuItem): Boolean {
        viewModel.selectLayerType(MapLayerType.SoilTemperatureMinus10cm)
        return true
    }

    private fun onPressureMenuItem(item: MenuItem): Boolean {
        viewModel.selectLayerType(MapLayerType.AtmosphericPressureOnMeanSeaLevel)
        return true
    }

    private fun onHumidityMenuItem(item: MenuItem): Boolean {
        viewModel.selectLayerType(MapLayerType.RelativeHumidity)
        return true
    }

    private fun onCloudMenuItem(item: MenuItem): Boolean {
        viewModel.selectLayerType(MapLayerType.Cloudiness)
        return true
    }

    private fun onConvectiveMenuItem(item: MenuItem): Boolean {
        viewModel.selectLayerType(MapLayerType.ConvectivePrecipitation)
        return true
    }

    companion object {

        fun createArgs(lat: String, lng: String): Bundle = Bundle().apply {
            putString("LAT", lat)
            putString("LNG", lng)
        }
    }

}
