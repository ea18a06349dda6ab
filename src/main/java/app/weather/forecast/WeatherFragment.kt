/*
 * Shows a weather screen. It inflates a view binding, wires clicks and horizontal lists, and adds
 * a map with a precipitation tile overlay, then draws whatever WeatherViewModel emits. Four
 * coroutines run only while the view is at least STARTED. One turns WeatherState into a progress
 * overlay, an error toast or a full bind of the now, minutes, today, hours, days, sun, moon, map
 * and month sections; the others handle map-open events, notification state and permission events.
 * The nullable binding exists only between onCreateView and onDestroyView, so code that can run
 * later (posted runnables, animator ticks) reads `binding` rather than `requireBinding`.
 */
package app.weather.forecast

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import auth.Authenticator
import time.TimeProvider
import app.monthgrid.MonthGridAdapter
import app.util.dpToPx
import app.util.hide
import app.util.openAppOrStore
import app.util.show
import app.weather.astro.LocalTimeHelper
import app.weather.astro.SunMoonCalculator
import app.weather.viewmodel.MapEvent
import app.weather.viewmodel.NotificationPermissionState
import app.weather.viewmodel.NotificationState
import app.weather.viewmodel.WeatherState
import app.weather.viewmodel.WeatherViewModel
import com.torravel.weather.domain.entities.MonthForecastWeatherData
import com.torravel.weather.domain.entities.SunAndMoonData
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.R
import com.torravel.weathersubmodule.databinding.FragmentWeatherBinding
import com.torravel.weathersubmodule.domain.entities.MapLayerType
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter
import com.torravel.weathersubmodule.lib.ui.MapsHolderActivity
import com.torravel.weathersubmodule.lib.work.WeatherNotificationWorker
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import weather.provider.CustomWeatherTilesProvider
import java.text.DecimalFormat
import java.time.Duration
import kotlin.math.abs
import kotlin.math.sin

/**
 * Koin supplies the dependencies: the tile HTTP client and app id by named qualifiers, plus the
 * time source and the Authenticator, which are used only when the map tile provider is built.
 */
class WeatherFragment : Fragment() {

	/**
	 * The adapters are created lazily once per fragment instance, so they outlive a destroyed view
	 * and are attached again to the new RecyclerViews in onViewCreated.
	 */
	private val nextDaysAdapter by lazy { NextDaysAdapter() }

	private val nextHoursAdapter by lazy { NextHoursAdapter() }

	private val minutesAdapter by lazy { NextMinutesRainAdapter() }

	/**
	 * The named qualifier selects a separate OkHttpClient binding, which is used here only to
	 * build the map tile provider.
	 */
	private val httpClient: OkHttpClient by inject(named("weather_tiles_client"))

	private val timeProvider: TimeProvider by inject()

	/**
	 * The only use of this Authenticator is as the `authenticator` argument of the tile provider.
	 */
	private val settings: Authenticator by inject()

	private val appId: String by inject(named("weather_app_id"))

	private val monthAdapter by lazy { MonthGridAdapter() }

	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is null before the view exists and
	 * after it is destroyed.
	 */
	private var binding: FragmentWeatherBinding? = null

	/**
	 * Kept in a field so the next bindSunAndMoon or onDestroyView can cancel this infinitely
	 * repeating animation; without that, a new animator would be started on top of the old one at
	 * every bind.
	 */
	private var moonAnimator: ValueAnimator? = null

	private var sunAnimator: ValueAnimator? = null

	/**
	 * Assigned in the getMapAsync callback; until then moveMapToLocation does nothing because it
	 * calls through `map?`.
	 */
	private var map: GoogleMap? = null

	/**
	 * Throws NullPointerException before onCreateView or after onDestroyView, so delayed or
	 * background code must not use it.
	 */
	private val requireBinding: FragmentWeatherBinding
		get() = binding!!

	/**
	 * The Koin viewModel delegate ties the view model to the fragment rather than to its view, so
	 * state survives the view being recreated.
	 */
	private val viewModel: WeatherViewModel by viewModel()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		binding = FragmentWeatherBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	/**
	 * Both animators repeat forever, so they are cancelled here; dropping the binding afterwards
	 * releases the view hierarchy while the fragment and its adapters may stay alive.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		sunAnimator?.cancel()
		moonAnimator?.cancel()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This single listener instance is kept so the notificationState collector can detach it
		// while it sets isChecked itself and reattach it afterwards, so only user taps reach
		// onNotificationCheckedChangedByUser.
		val onRainToggled = CompoundButton.OnCheckedChangeListener { _, isChecked ->
			viewModel.onNotificationCheckedChangedByUser(isChecked)
		}
		requireBinding.includeNotificationSettings.notificationSwitch.setOnCheckedChangeListener(
			onRainToggled
		)
		requireBinding.includeNotificationSettings.notificationButton.setOnClickListener {
			viewModel.onNotificationDialogConfirmed()
		}
		requireBinding.floatingActionButton.setOnClickListener {
			viewModel.onNotificationButtonPressed()
		}
		// Shared by three views below, so they all make the same openAppOrStore call with the same
		// package and referrer string.
		val openAppOrShowInGooglePlayClickListener: () -> Unit = {
			requireContext().openAppOrStore(
				CompanyApp.KissWeather.packageName,
				"&referrer=utm_source%3Dapp%26utm_medium%3Dweatherfrag"
			)
		}
		requireBinding.includedNow.openAppCard.setOnClickListener { openAppOrShowInGooglePlayClickListener() }
		requireBinding.includedNow.locationText.setOnClickListener { openAppOrShowInGooglePlayClickListener() }
		requireBinding.includeNotificationSettings.openAppButton.setOnClickListener {
			openAppOrShowInGooglePlayClickListener()
		}
		// The minutes list scrolls horizontally with over-scroll effects turned off; the width it
		// draws into is supplied later by bindNextMinutes.
		requireBinding.includedNextRainMinutes.minutesRecycler.apply {
			layoutManager =
				LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
			adapter = minutesAdapter
			overScrollMode = View.OVER_SCROLL_NEVER
		}
		requireBinding.includedNextHours.hoursRecycler.apply {
			layoutManager =
				LinearLayoutManager(this@WeatherFragment.context, LinearLayoutManager.HORIZONTAL, false)
			adapter = nextHoursAdapter
		}
		requireBinding.includeMap.mapButton.setOnClickListener { viewModel.openMap() }
		// The cast throws if the layout holds no SupportMapFragment under R.id.map in the child
		// fragment manager.
		val supportMapFragmentContainer: SupportMapFragment =
			childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
		// The map may become ready after the first Success state has already been bound, so the
		// callback reads the current state and moves the camera itself; the collector's own
		// moveMapToLocation covers the opposite order.
		supportMapFragmentContainer.getMapAsync { googleMap ->
			map = googleMap.apply {
				addTileOverlay(
					TileOverlayOptions().tileProvider(
						CustomWeatherTilesProvider(
							httpClient,
							layerType = MapLayerType.ConvectivePrecipitation,
							// Round down to the start of the 3-hour tile slot
							epochSecond = timeProvider.instantNow().epochSecond.let {
								// For example, 1,000,000,000 - (1,000,000,000 % 10800) =
								// 1,000,000,000 - 6,400 = 999,993,600. The slot is computed once,
								// when the map becomes ready, and is not refreshed while the
								// fragment stays open.
								it - it % 10800
							},
							authenticator = settings,
							appId = appId
						)
					)
				)
				// Built-in map controls are hidden; a larger map is opened only through mapButton,
				// which goes through viewModel.openMap.
				uiSettings.apply {
					isCompassEnabled = false
					isZoomControlsEnabled = false
					isMapToolbarEnabled = false
					isMyLocationButtonEnabled = false
				}
			}
			val state = viewModel.state.value
			if (state is WeatherState.Success) {
				moveMapToLocation(state.weatherData)
			}
		}

		// Month forecast Recycler
		requireBinding.includeMonth.monthRecycler.apply {
			// Rows have seven spans, and monthAdapter.getSpanSize decides per position how many
			// spans an item covers, so the adapter and this lookup must agree on positions.
			val gridLayoutManager = GridLayoutManager(
				requireContext(),
				7,
				GridLayoutManager.VERTICAL,
				false
			)
			// 1. Setup the SpanSizeLookup. This tells the GridLayoutManager
			//    how many columns each position (item) should occupy.
			gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					// Get the size from the adapter.
					return monthAdapter.getSpanSize(position)
				}
			}

			// 2. Set the layout manager.
			layoutManager = gridLayoutManager

			// 3. Set the adapter.
			adapter = monthAdapter
		}

		// Next days Recycler
		requireBinding.includedNextDays.daysRecycler.apply {
			layoutManager =
				LinearLayoutManager(this@WeatherFragment.context, LinearLayoutManager.HORIZONTAL, false)
			adapter = nextDaysAdapter
		}

		// Subscribe to state changes while the view is started
		viewLifecycleOwner.lifecycleScope.launch {
			// repeatOnLifecycle cancels all four child collectors when the view drops below
			// STARTED and relaunches them on the next start, so each flow is collected again from
			// scratch.
			viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					// On Success the sections are bound in this order and the progress overlay is
					// hidden one second later; on Error a toast is shown and the host activity is
					// finished.
					viewModel.state.collect { state: WeatherState ->
						when (state) {
							WeatherState.Loading -> showProgress()
							WeatherState.Error -> showErrorToast()
							is WeatherState.Success -> {
								bindWeatherData(
									state.weatherData,
									state.weatherLocationName,
									userUnits = state.userUnits
								)
								bindSunAndMoon(state.sunAndMoonData, state.zoneId)
								moveMapToLocation(state.weatherData)
								bindMonthForecast(state.monthForecastWeatherData, state.userUnits)
								scheduleProgressHide()
							}
						}
					}
				}
				launch {
					// A null event, or an event whose content is null, is skipped without any
					// action.
					viewModel.mapLocation.collect { event ->
						val locationEvent = event?.content ?: return@collect
						when (locationEvent) {
							is MapEvent.ShowExpandedMap -> {
								MapsHolderActivity.startMapsHolder(
									requireContext(),
									locationEvent.lat,
									locationEvent.lng
								)
							}
						}
					}
				}
				launch {
					viewModel.notificationState.collect { state: NotificationState ->
						requireBinding.includeNotificationSettings.notificationSwitch.setOnCheckedChangeListener(null)
						when (state) {
							// Loading leaves the switch enabled but unchecked, cancels the
							// scheduled worker and hides the button.
							NotificationState.NotificationLoading -> {
								requireBinding.includeNotificationSettings.notificationSwitch.isEnabled =
									true
								requireBinding.includeNotificationSettings.notificationSwitch.isChecked =
									false
								WeatherNotificationWorker.cancel(requireContext())
								requireBinding.floatingActionButton.hide()
							}

							is NotificationState.NotificationEnabled -> {
								requireBinding.includeNotificationSettings.notificationSwitch.isEnabled =
									true
								requireBinding.includeNotificationSettings.notificationSwitch.isChecked =
									true
								// The worker is scheduled with the location name every time an
								// Enabled state is collected, including after each restart of the
								// collectors.
								WeatherNotificationWorker.schedule(requireContext(), state.locationName)
								requireBinding.floatingActionButton.hide()
							}

							// Disabled only greys out the switch; its checked state and the worker
							// schedule are left as they were.
							NotificationState.NotificationDisabled -> {
								requireBinding.includeNotificationSettings.notificationSwitch.isEnabled =
									false
								requireBinding.floatingActionButton.hide()
							}

							// Same as Loading except that the floating button is shown, and that
							// button calls onNotificationButtonPressed.
							NotificationState.NotificationUnknown -> {
								requireBinding.includeNotificationSettings.notificationSwitch.isEnabled =
									true
								requireBinding.includeNotificationSettings.notificationSwitch.isChecked =
									false
								WeatherNotificationWorker.cancel(requireContext())
								requireBinding.floatingActionButton.show()
							}
						}.exhaustive
						requireBinding.includeNotificationSettings.notificationSwitch.setOnCheckedChangeListener(
							onRainToggled
						)
					}
				}
				launch {
					viewModel.notificationEvent.collect { event ->
						val notificationEvent = event?.content ?: return@collect
						when (notificationEvent) {
							is NotificationPermissionState.PermissionIdle -> {
								Snackbar.make(
									requireBinding.root,
									R.string.permission_idle,
									Snackbar.LENGTH_SHORT
								).show()
							}

							NotificationPermissionState.PermissionRequested -> {
								// Any notification already shown by WeatherNotifier is cancelled
								// before the snackbar appears.
								WeatherNotifier.cancel(requireContext())
								Snackbar.make(
									requireBinding.root,
									R.string.permission_requested,
									Snackbar.LENGTH_SHORT
								).show()
							}

							NotificationPermissionState.PermissionRevoked -> {
								// The retry button's listener is empty, so pressing it only
								// dismisses the dialog.
								MaterialAlertDialogBuilder(requireContext())
									.setTitle(R.string.permission_revoked)
									.setPositiveButton(
										R.string.retry
									) { _, _ -> }
									.show()
							}

							is NotificationPermissionState.PermissionNotGranted -> {
								Snackbar.make(
									requireBinding.root,
									R.string.permission_denied,
									Snackbar.LENGTH_LONG
								).setAction(R.string.settings) {
									// The snackbar action reports onNotificationDialogDismissed to
									// the view model; it does not open any screen itself.
									viewModel.onNotificationDialogDismissed()
								}.show()
							}

							NotificationPermissionState.PermissionUnknown -> {
								// Opens the system app-details settings screen for this package,
								// built from a "package" scheme URI with the app's own package
								// name.
								val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
								intent.data = Uri.fromParts("package", requireContext().packageName, null)
								requireContext().startActivity(intent)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * After one second, the overlay and spinner are hidden through `binding?`, so nothing happens
	 * if the view has been destroyed in the meantime.
	 */
	private fun scheduleProgressHide() {
		requireBinding.progressLayerView.postDelayed({
			binding?.progressLayerView?.hide()
			binding?.weatherProgressPb?.hide()
		}, 1000)
	}

	/**
	 * The location text is set first, then each section, and every section accepts null sub-data
	 * in weatherData without failing.
	 */
	private fun bindWeatherData(
		weatherData: WeatherData,
		weatherLocationName: String?,
		userUnits: Units
	) {
		requireBinding.includedNow.locationText.text = weatherLocationName
		bindNowCard(weatherData, userUnits)
		bindNextMinutes(weatherData, userUnits)
		bindToday(weatherData, userUnits)
		bindNextHours(weatherData, userUnits)
		bindNextDays(weatherData, userUnits)
	}

	/**
	 * Centres the camera on the forecast coordinates, converted to Double, at zoom level 7; it is
	 * a no-op until the map is ready.
	 */
	private fun moveMapToLocation(weatherData: WeatherData) {
		map?.moveCamera(
			CameraUpdateFactory.newLatLngZoom(
				LatLng(weatherData.latitude.toDouble(), weatherData.longitude.toDouble()),
				7f
			)
		)
	}

	private fun bindNextDays(
		weatherData: WeatherData,
		units: Units
	) {
		// The summary view is shown only when a summary exists and is hidden otherwise, so an
		// empty section leaves no blank text row.
		if (weatherData.nextDaysData?.summary != null) {
			requireBinding.includedNextDays.nextDaysSummaryTv.show()
			requireBinding.includedNextDays.nextDaysSummaryTv.text =
				WeatherDataFormatter.asIs(weatherData.nextDaysData?.summary)
		} else {
			requireBinding.includedNextDays.nextDaysSummaryTv.hide()
		}
		// The width is read once contentLayout has been laid out. With
		// a width of 1080 px and 8dp = 21 px, the result is 1080 - 42 = 1038.
		requireBinding.contentLayout.doOnLayout { contentLayout ->
			val effectiveWidth = contentLayout.width -
					requireContext().dpToPx(8f) * 2
			nextDaysAdapter.setData(
				weatherData.nextDaysData,
				weatherData.timeZone,
				units,
				effectiveWidth
			)
		}
	}

	private fun bindNextHours(
		weatherData: WeatherData,
		units: Units
	) {
		// Same visibility rule as the next-days summary, applied to the hourly section.
		if (weatherData.nextHoursData?.summary != null) {
			requireBinding.includedNextHours.nextHoursSummaryTv.show()
			requireBinding.includedNextHours.nextHoursSummaryTv.text =
				WeatherDataFormatter.asIs(weatherData.nextHoursData?.summary)
		} else {
			requireBinding.includedNextHours.nextHoursSummaryTv.hide()
		}
		// Four 8dp margins are subtracted here rather than two; with 8dp = 21 px and a 1080 px
		// layout the adapter gets 1080 - 84 = 996 px. doOnLayout runs at once if the layout is
		// already done, otherwise after the next layout pass.
		requireBinding.contentLayout.doOnLayout { contentLayout ->
			val effectiveWidth = contentLayout.width -
					requireContext().dpToPx(8f) * 4
			nextHoursAdapter.setData(
				weatherData.nextHoursData,
				weatherData.timeZone,
				units,
				effectiveWidth
			)
		}
	}

	private fun bindNextMinutes(
		weatherData: WeatherData,
		units: Units
	) {
		// Rain counts as expected as soon as one minute has a positive intensity; entries with
		// null intensity are skipped by `continue`, and a null or empty list leaves the flag
		// false.
		val items = weatherData.nextMinutesData?.list
		var isRainExpected = false
		if (items == null) {
			isRainExpected = false
		} else {
			for (item in items) {
				if ((item.precipIntensity ?: continue) > 0.0) {
					isRainExpected = true
					break
				}
			}
		}
		// The text is set in both branches, but the whole minutes card is visible only when rain
		// is expected.
		if (isRainExpected) {
			requireBinding.includedNextRainMinutes.rainSoonText.setText(R.string.rain_expected_soon)
			requireBinding.includedNextRainMinutes.root.show()
		} else {
			requireBinding.includedNextRainMinutes.rainSoonText.setText(R.string.no_rain_expected_soon)
			requireBinding.includedNextRainMinutes.root.hide()
		}

		// Labels are taken at indices 0, 15, 30, 45 and 60. A missing entry or a null list
		// passes null to the formatter.
		requireBinding.includedNextRainMinutes.startTimeText.text =
			WeatherDataFormatter.toWallClockTime(
				items?.getOrNull(0)?.unixTime,
				weatherData.timeZone,
				units
			)
		requireBinding.includedNextRainMinutes.time15Text.text =
			WeatherDataFormatter.toWallClockTime(
				items?.getOrNull(15)?.unixTime,
				weatherData.timeZone,
				units
			)
		requireBinding.includedNextRainMinutes.time30Text.text =
			WeatherDataFormatter.toWallClockTime(
				items?.getOrNull(30)?.unixTime,
				weatherData.timeZone,
				units
			)
		requireBinding.includedNextRainMinutes.time45Text.text =
			WeatherDataFormatter.toWallClockTime(
				items?.getOrNull(45)?.unixTime,
				weatherData.timeZone,
				units
			)
		requireBinding.includedNextRainMinutes.endTimeText.text =
			WeatherDataFormatter.toWallClockTime(
				items?.getOrNull(60)?.unixTime,
				weatherData.timeZone,
				units
			)
		// The usable width is reduced to 90% and truncated, for example (1080 - 84) * 0.9 = 896.4
		// becomes 896 px when 8dp = 21 px.
		requireBinding.contentLayout.doOnLayout { contentLayout ->
			val effectiveWidth = (contentLayout.width -
					requireContext().dpToPx(8f) * 4) * 0.9F
			minutesAdapter.setData(weatherData.nextMinutesData, effectiveWidth.toInt())
		}
	}

	/**
	 * Fills the current-conditions card; every field comes from nowData, which may be null, and is
	 * passed to the formatter as is.
	 */
	private fun bindNowCard(
		weatherData: WeatherData,
		units: Units
	) {
		requireBinding.includedNow.summaryText.text =
			WeatherDataFormatter.asIs(weatherData.nowData?.summary)
		requireBinding.includedNow.temperatureText.text =
			WeatherDataFormatter.tempFormatter(weatherData.nowData?.temperature, units)
		requireBinding.includedNow.feelsLikeText.text =
			getString(
				R.string.feels_like,
				WeatherDataFormatter.tempFormatter(weatherData.nowData?.feltTemperature, units)
			)
		requireBinding.includedNow.humidityText.text =
			WeatherDataFormatter.humidityFormatter(weatherData.nowData?.humidity)
		requireBinding.includedNow.windSpeedText.text =
			WeatherDataFormatter.windSpeedFormatter(weatherData.nowData?.windSpeed, units)
		requireBinding.includedNow.windBearingText.text =
			WeatherDataFormatter.windBearing(weatherData.nowData?.windBearing)
		requireBinding.includedNow.pressureText.text =
			WeatherDataFormatter.pressure(weatherData.nowData?.pressure)
		requireBinding.includedNow.weatherIcon.setImageResource(
			WeatherDataFormatter.icon(weatherData.nowData?.iconId)
		)
		val shouldShowPrecipProbability =
			WeatherDataFormatter.shouldShowPrecipitationProbability(weatherData.nowData?.precipProbability)
		if (shouldShowPrecipProbability) {
			requireBinding.includedNow.nowPrecipitationIntensistyIv.show()
			requireBinding.includedNow.nowPrecipitationIntensityTv.show()
			// Rain volume takes priority; snow is used only when rain is null, and if both are
			// null the formatter receives null.
			var precipVolume = weatherData.nowData?.rain

			if (precipVolume == null) {
				precipVolume = weatherData.nowData?.snow
			}
			requireBinding.includedNow.nowPrecipitationIntensityTv.text =
				WeatherDataFormatter.precipitation(
					precipVolume,
					weatherData.nowData?.precipProbability,
					units
				)
		} else {
			requireBinding.includedNow.nowPrecipitationIntensistyIv.hide()
			requireBinding.includedNow.nowPrecipitationIntensityTv.hide()
		}
	}

	/**
	 * Every sun and moon time is formatted in the zone given by zoneId, not the device zone.
	 */
	private fun bindSunAndMoon(sunAndMoonData: SunAndMoonData, zoneId: String) {
		requireBinding.includedSun.sunriseText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.sunRiseUtcDate, zoneId)

		requireBinding.includedSun.civilSunriseText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.civilSunRiseUtcDate, zoneId)

		requireBinding.includedSun.nauticalSunriseText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.nauticalSunRiseUtcDate, zoneId)

		requireBinding.includedSun.astroSunriseText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.astronomicalSunRiseUtdDate, zoneId)

		requireBinding.includedSun.sunsetText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.sunSetUtcDate, zoneId)

		requireBinding.includedSun.civilSunsetText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.civilSunSetUtcDate, zoneId)

		requireBinding.includedSun.nauticalSunsetText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.nauticalSunSetUtcDate, zoneId)

		requireBinding.includedSun.astroSunsetText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.astronomicalSunSetUtcDate, zoneId)

		// Shows at most three decimals, for example 1.01672 AU becomes "1.017".
		requireBinding.includedSun.distanceText.text =
			DecimalFormat("#.###").format(sunAndMoonData.sunDistAu)

		// If sunset comes before sunrise the duration is negative, and abs makes both parts
		// positive: -827 minutes gives toHours -13 and -827 - (-780) = -47, shown as "13h 47m",
		// the same as +827 minutes.
		val duration =
			Duration.between(
				sunAndMoonData.sunRiseUtcDate.toLocalDateTime(),
				sunAndMoonData.sunSetUtcDate.toLocalDateTime()
			)
		requireBinding.includedSun.durationText.text =
			"${abs(duration.toHours())}h ${abs(duration.toMinutes() - duration.toHours() * 60)}m"

		requireBinding.includedSun.transitText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.sunTransit, zoneId) +
					" (${DecimalFormat("#.##").format(sunAndMoonData.sunMaxElevDegrees)}°)"

		requireBinding.includedMoon.riseText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.moonRiseUtcDate, zoneId) +
					" (${DecimalFormat("#.##").format(sunAndMoonData.moonRiseAzDegrees)}°)"

		requireBinding.includedMoon.setText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.moonSetUtcDate, zoneId) +
					" (${DecimalFormat("#.##").format(sunAndMoonData.moonSetAzDegrees)}°)"

		// Despite its name, phaseText shows the moon transit time and its highest elevation.
		requireBinding.includedMoon.phaseText.text =
			LocalTimeHelper.formatLocalTime(sunAndMoonData.moonTransit, zoneId) +
					" (${DecimalFormat("#.##").format(sunAndMoonData.moonMaxElevDegrees)}°)"

		// Rounded to one decimal, so 37.46 is shown as "37.5%".
		requireBinding.includedMoon.titleText.text =
			"${DecimalFormat("#.#").format(sunAndMoonData.moonAgePercent)}%"

		requireBinding.includedMoon.subtitleText.text =
			"${DecimalFormat("#.##").format(sunAndMoonData.moonDistanceKm)} km"

		// Define moon phase percentage ranges and corresponding drawable resources
		val moonAgePercent = sunAndMoonData.moonAgePercent
		// Quarters and full moon get four-point windows around 25, 50 and 75, new moon covers [0,
		// 2), and the else branch sends 98 and above, negatives and NaN to new moon; for example
		// 24.9 gives the first-quarter icon and 98.5 the new-moon icon.
		val moonPhaseRes = when {
			moonAgePercent >= 0.0 && moonAgePercent < 2.0 -> R.drawable.moon_new
			moonAgePercent >= 2.0 && moonAgePercent < 23.0 -> R.drawable.moon_waxing_crescent
			moonAgePercent >= 23.0 && moonAgePercent < 27.0 -> R.drawable.moon_first_quarter
			moonAgePercent >= 27.0 && moonAgePercent < 48.0 -> R.drawable.moon_waxing_gibbous
			moonAgePercent >= 48.0 && moonAgePercent < 52.0 -> R.drawable.moon_full
			moonAgePercent >= 52.0 && moonAgePercent < 73.0 -> R.drawable.moon_waning_gibbous
			moonAgePercent >= 73.0 && moonAgePercent < 77.0 -> R.drawable.moon_last_quarter
			moonAgePercent >= 77.0 && moonAgePercent < 98.0 -> R.drawable.moon_waning_crescent
			else -> R.drawable.moon_new // Default to new moon if out of expected range
		}
		requireBinding.includedMoon.cloudIcon.setImageResource(moonPhaseRes)

		// Define moon age description strings and corresponding string resources
		val moonAgeDescriptionRes = when {
			moonAgePercent >= 0.0 && moonAgePercent < 2.0 -> R.string.moon_new
			moonAgePercent >= 2.0 && moonAgePercent < 23.0 -> R.string.moon_waxing_crescent
			moonAgePercent >= 23.0 && moonAgePercent < 27.0 -> R.string.moon_first_quarter
			moonAgePercent >= 27.0 && moonAgePercent < 48.0 -> R.string.moon_waxing_gibbous
			moonAgePercent >= 48.0 && moonAgePercent < 52.0 -> R.string.moon_full
			moonAgePercent >= 52.0 && moonAgePercent < 73.0 -> R.string.moon_waning_gibbous
			moonAgePercent >= 73.0 && moonAgePercent < 77.0 -> R.string.moon_last_quarter
			moonAgePercent >= 77.0 && moonAgePercent < 98.0 -> R.string.moon_waning_crescent
			else -> R.string.moon_new // Default to new moon description
		}
		requireBinding.includedMoon.ageText.text = getString(moonAgeDescriptionRes)

		// Whether the sun is up is decided at the data's own utcDateTime, not at the current
		// device time.
		if (SunMoonCalculator.isSunUp(
				sunAndMoonData,
				sunAndMoonData.utcDateTime
			)
		) {
			// Calculate sun's position and adjust `sunIv` to start from there
			val sunContext = SunMoonCalculator.getSunPosition(sunAndMoonData)
			// The pair's values scale the track's width and height, then half the icon size is
			// subtracted to centre it: a track at x = 40 with width 600, a value of 0.5 and a 49
			// px icon gives 40 + 300 - 24 = 316 (49 / 2 is integer division). Sizes are read as
			// they are now, so the result is only meaningful once the views have been laid out.
			requireBinding.includedSun.sunIv.x =
				requireBinding.includedSun.sunTrackView.x +
						requireBinding.includedSun.sunTrackView.width.toFloat() * sunContext.first.toFloat() -
						(requireBinding.includedSun.sunIv.width / 2)
			requireBinding.includedSun.sunIv.y =
				requireBinding.includedSun.sunTrackView.y +
						requireBinding.includedSun.sunTrackView.height.toFloat() * sunContext.second.toFloat() -
						(requireBinding.includedSun.sunIv.height / 2)

			requireBinding.includedSun.sunIv.show()
			// The rotation runs linearly and forever, one full turn every 30 s, until it is
			// cancelled by the next bind or in onDestroyView.
			sunAnimator?.cancel()
			sunAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
				this.duration = 30000 // 30 seconds for a full rotation
				// The update listener reaches the view through `binding?`, so a tick after the
				// view is destroyed changes nothing.
				addUpdateListener { animation ->
					binding?.includedSun?.sunIv?.rotation = animation.animatedValue as Float
				}
				interpolator = LinearInterpolator()
				repeatCount = ValueAnimator.INFINITE
				start()
			}
		} else {
			requireBinding.includedSun.sunIv.hide()
		}

		if (SunMoonCalculator.isMoonUp(
				sunAndMoonData,
				sunAndMoonData.utcDateTime
			)
		) {
			// Calculate moon's position and adjust `moonIv` to start from there
			val moonContext = SunMoonCalculator.getMoonPosition(sunAndMoonData)
			// Uses the same centring formula as the sun icon, with the moon track and moon icon
			// sizes.
			requireBinding.includedMoon.moonIv.x =
				requireBinding.includedMoon.moonTrackView.x +
						requireBinding.includedMoon.moonTrackView.width.toFloat() * moonContext.first.toFloat() -
						(requireBinding.includedMoon.moonIv.width / 2)
			requireBinding.includedMoon.moonIv.y =
				requireBinding.includedMoon.moonTrackView.y +
						requireBinding.includedMoon.moonTrackView.height.toFloat() * moonContext.second.toFloat() -
						(requireBinding.includedMoon.moonIv.height / 2)

			// Starting Y position of the moon after adjustment
			val startY = requireBinding.includedMoon.moonIv.y

			requireBinding.includedMoon.moonIv.show()
			// Animation for more natural moon movement
			moonAnimator?.cancel()
			// The value 0 to 360 is used as degrees of a sine, so the icon reaches startY +
			// amplitude at 90, returns to startY at 180 and reaches startY - amplitude at 270;
			// with 2dp = 5 px, progress 90 places it 5 px below startY.
			moonAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
				this.duration = 5000 // 5 seconds for one full back-and-forth cycle
				addUpdateListener { animation ->
					val moonIv = binding?.includedMoon?.moonIv
					if (moonIv != null) {
						// Using sine wave to oscillate the moon up and down
						val amplitude = requireContext().dpToPx(2f).toFloat()
						val progress = animation.animatedValue as Float
						// Adjust Y position based on the sine function value
						moonIv.y =
							startY + amplitude * sin(
								Math.toRadians(progress.toDouble())
							).toFloat()
					}
				}
				interpolator = LinearInterpolator()
				repeatCount = ValueAnimator.INFINITE
				start()
			}
		} else {
			requireBinding.includedMoon.moonIv.hide()
		}
	}

	/**
	 * Fills the today card the same way as the now card, including the rain-before-snow choice,
	 * and adds sunrise and sunset formatted in the forecast's time zone.
	 */
	private fun bindToday(
		weatherData: WeatherData,
		units: Units
	) {
		requireBinding.includedToday.summaryText.text =
			WeatherDataFormatter.asIs(weatherData.todayData?.summary)
		requireBinding.includedToday.iconImage.setImageResource(
			WeatherDataFormatter.icon(weatherData.todayData?.iconId)
		)
		requireBinding.includedToday.maxTempText.text =
			WeatherDataFormatter.tempFormatter(weatherData.todayData?.tempMax, units)
		requireBinding.includedToday.minTempText.text =
			WeatherDataFormatter.tempFormatter(weatherData.todayData?.tempMin, units)
		requireBinding.includedToday.humidityText.text =
			WeatherDataFormatter.humidityFormatter(weatherData.todayData?.humidity)
		requireBinding.includedToday.windSpeedText.text =
			WeatherDataFormatter.windSpeedFormatter(weatherData.todayData?.windSpeed, units)
		requireBinding.includedToday.pressureText.text =
			WeatherDataFormatter.pressure(weatherData.todayData?.pressure)
		requireBinding.includedToday.windBearingText.text =
			WeatherDataFormatter.windBearing(weatherData.todayData?.windBearing)
		val shouldShowPrecipProbability =
			WeatherDataFormatter.shouldShowPrecipitationProbability(weatherData.todayData?.precipProbability)
		if (shouldShowPrecipProbability) {
			requireBinding.includedToday.todayPrecipitationIntensistyIv.show()
			requireBinding.includedToday.todayPrecipitationIntensityTv.show()
			var precipVolume = weatherData.todayData?.rain
			if (precipVolume == null) {
				precipVolume = weatherData.todayData?.snow
			}
			requireBinding.includedToday.todayPrecipitationIntensityTv.text =
				WeatherDataFormatter.precipitation(
					precipVolume,
					weatherData.todayData?.precipProbability,
					units
				)
		} else {
			requireBinding.includedToday.todayPrecipitationIntensistyIv.hide()
			requireBinding.includedToday.todayPrecipitationIntensityTv.hide()
		}
		requireBinding.includedToday.sunriseText.text =
			WeatherDataFormatter.time(
				weatherData.todayData?.sunriseUnixTime,
				weatherData.timeZone
			)
		requireBinding.includedToday.sunsetText.text =
			WeatherDataFormatter.time(
				weatherData.todayData?.sunsetUnixTime,
				weatherData.timeZone
			)
		requireBinding.includedToday.windBearingText.text =
			WeatherDataFormatter.windBearing(weatherData.todayData?.windBearing)
	}

	/**
	 * The toast is shown first and the host activity is finished 500 ms later from a runnable
	 * posted on the progress layer; requireBinding is read at call time, so this must run while
	 * the view exists.
	 */
	private fun showErrorToast() {
		Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show()
		requireBinding.progressLayerView.postDelayed({
			activity?.finish()
		}, 500)
	}

	/**
	 * Shows the overlay and spinner; scheduleProgressHide hides them again after the next Success.
	 */
	private fun showProgress() {
		with(requireBinding) {
			progressLayerView.show()
			weatherProgressPb.show()
		}
	}

	private fun bindMonthForecast(
		monthForecastWeatherData: MonthForecastWeatherData,
		units: Units
	) {
		// Month rendering is left entirely to the adapter, which also supplies the span sizes used
		// by the grid layout.
		monthAdapter.setMonthData(monthForecastWeatherData, units)
	}

	companion object {

		/**
		 * Takes no arguments and writes no Bundle; all content comes from the view model and the
		 * injected dependencies.
		 */
		fun create(): WeatherFragment = WeatherFragment()
	}
}
