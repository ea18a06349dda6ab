/*
 * Loads the current and monthly weather forecasts, merges them, and publishes the result to the UI
 * as a WeatherState. It also tracks the notification toggle, asks for the notification permission
 * and starts or stops the Refreshable background work. Both jobs begin from init: the weather load
 * runs in a coroutine, and the notification check runs right after it without waiting for it. Each
 * UI-facing StateFlow is a read-only view of a private MutableStateFlow that only this class
 * writes. Map requests and permission outcomes are wrapped in Event objects and sent out through
 * nullable flows.
 */
package app.weather.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torravel.weather.domain.entities.MonthForecastWeatherData
import com.torravel.weather.domain.entities.WeatherData
import event.Event
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import services.PermissionService
import time.TimeProvider
import result.Failure
import result.Result
import result.ResultCombiner
import result.BindingException
import result.Success
import app.sunmoon.Refreshable
import app.sunmoon.SunAndMoonProvider
import app.sunmoon.WeatherRepository

/**
 * weatherLocationName is fixed for the life of the view model. It is copied into both
 * WeatherState.Success and NotificationEnabled.
 */
class WeatherViewModel(
    private val weatherProvider: WeatherRepository,
    private val weatherLocationName: String,
    private val timeProvider: TimeProvider,
    private val weatherSettings: Refreshable,
    private val sunAndMoonDataProvider: SunAndMoonProvider,
    private val permissionsProvider: PermissionService
) : ViewModel() {

    /**
     * Starts as Loading, so collectors have a value before the first fetch finishes.
     */
    private val mutableState = MutableStateFlow<WeatherState>(WeatherState.Loading)
    val state = mutableState.asStateFlow()

    private val mutableNotificationState =
        MutableStateFlow<NotificationState>(NotificationState.NotificationDisabled)
    val notificationState = mutableNotificationState.asStateFlow()

    /**
     * Stays null until openMap runs while the state is Success.
     */
    private val mutableMapLocation: MutableStateFlow<Event<MapEvent>?> = MutableStateFlow(null)
    val mapLocation = mutableMapLocation.asStateFlow()

    /**
     * Stays null until one of the notification handlers or dialog callbacks sends its first
     * outcome.
     */
    private val mutableNotificationEvent: MutableStateFlow<Event<NotificationPermissionState>?> =
        MutableStateFlow(null)
    val notificationEvent = mutableNotificationEvent.asStateFlow()

    init {
        retrieveWeatherData()
        updateNotificationState()
    }

    /**
     * Resets the state to Loading, then fetches both forecasts at the same time and publishes
     * either Success or Error.
     */
    private fun retrieveWeatherData() {
        mutableState.value = WeatherState.Loading
        viewModelScope.launch {
            val deferredWeather = async { weatherProvider.fetchWeather() }
            val deferredMonthWeather = async { weatherProvider.fetchMonthForecast() }
            // Both async calls are already running, so awaiting them one after the other costs no
            // extra time.
            val x = deferredWeather.await()
            val y = deferredMonthWeather.await()

            val combiner = ResultCombiner<String>()
            // If combiner.get throws BindingException for either result, control jumps to
            // combiner.failure(). combined is therefore Success only when both results unwrap.
            val combined: Result<Pair<WeatherData, MonthForecastWeatherData>, String> = try {
                val data = combiner.get(x)
                val data2 = combiner.get(y)
                Success(Pair(data, data2))
            } catch (e: BindingException) {
                combiner.failure()
            }

            val result: Result<Pair<WeatherData, MonthForecastWeatherData>, String> = when (combined) {
                is Success -> {
                    val data = combined.value.first
                    val data2 = combined.value.second
                    // nextDaysData must not be null at this point. If its list is null, every
                    // month day is kept unchanged.
                    val nextDays = data.nextDaysData!!.list
                    // Take the day from the weather data when it has the same sunrise time
                    val todaysMonthData = data2.daysData.map { x ->
                        nextDays?.firstOrNull {
                            it.sunriseUnixTime == x.sunriseUnixTime
                        } ?: x
                    }
                    Success(Pair(data, data2.copy(daysData = todaysMonthData)))
                }

                is Failure -> combined
            }

            // A failure is logged and turned into the single Error state. The error text is not
            // passed to the UI.
            when (result) {
                is Failure -> {
                    Logger.error("retrieveWeatherData: ${result.error}")
                    mutableState.value = WeatherState.Error
                }

                is Success -> {
                    val data = result.value.first
                    val data2 = result.value.second
                    val zoneId = data.timeZone
                    // The units and the current instant are read when publishing, not when
                    // fetching. A later retrieve therefore picks up changed units.
                    mutableState.value = WeatherState.Success(
                        weatherData = data,
                        monthForecastWeatherData = data2,
                        weatherLocationName = weatherLocationName,
                        userUnits = weatherProvider.getUnits(),
                        nowInstant = timeProvider.instantNow(),
                        sunAndMoonData = sunAndMoonDataProvider.calculate(
                            dateUtc = timeProvider.nowInZoneId("UTC"),
                            latitude = data.latitude.toDouble(),
                            longitude = data.longitude.toDouble(), zoneId,
                        ),
                        zoneId = zoneId
                    )
                }
            }
        }
    }

    /**
     * If permission is granted, the state shows Enabled when the refresh is running and Loading
     * otherwise. If not, the user is asked. Any answer other than Granted or Denied leaves the
     * initial NotificationDisabled state.
     */
    private fun updateNotificationState() {
        if (permissionsProvider.isGranted(PermissionService.PermissionType.Notification)) {
            mutableNotificationState.value = if (weatherSettings.isRunning()) {
                NotificationState.NotificationEnabled(weatherLocationName)
            } else {
                NotificationState.NotificationLoading
            }
        } else {
            viewModelScope.launch {
                val x = permissionsProvider.requestPermission(PermissionService.PermissionType.Notification)
                if (x == PermissionService.PermissionResult.Granted) {
                    mutableNotificationState.value = NotificationState.NotificationEnabled(weatherLocationName)
                    // The refresh starts only after a grant, so it never runs without the
                    // permission.
                    weatherSettings.start()
                } else if (x == PermissionService.PermissionResult.Denied) {
                    mutableNotificationState.value = NotificationState.NotificationUnknown
                }
            }
        }
    }

    // maps
    fun openMap() {
        // Reads a snapshot of the state. While it is Loading or Error, this call does nothing.
        val state = state.value
        if (state is WeatherState.Success) {
            mutableMapLocation.value = Event(
                MapEvent.ShowExpandedMap(
                    state.weatherData.latitude,
                    state.weatherData.longitude
                )
            )
        }
    }

    /**
     * With permission granted, checking the toggle enables the refresh and sends PermissionIdle.
     * Unchecking it stops the refresh, shows Loading and sends PermissionRequested. Without
     * permission, the user is asked no matter what checked is.
     */
    fun onNotificationCheckedChangedByUser(checked: Boolean) {
        if (permissionsProvider.isGranted(PermissionService.PermissionType.Notification)) {
            if (checked) {
                mutableNotificationState.value = NotificationState.NotificationEnabled(weatherLocationName)
                weatherSettings.start()
                mutableNotificationEvent.value = Event(NotificationPermissionState.PermissionIdle)
            } else {
                mutableNotificationState.value = NotificationState.NotificationLoading
                weatherSettings.stop()
                mutableNotificationEvent.value =
                    Event(NotificationPermissionState.PermissionRequested)
            }
        } else {
            viewModelScope.launch {
                val x = permissionsProvider.requestPermission(PermissionService.PermissionType.Notification)
                if (x == PermissionService.PermissionResult.Granted) {
                    mutableNotificationState.value =
                        NotificationState.NotificationEnabled(weatherLocationName)
                    weatherSettings.start()
                    mutableNotificationEvent.value = Event(NotificationPermissionState.PermissionIdle)
                } else if (x == PermissionService.PermissionResult.Denied) {
                    // On Denied, the state becomes Unknown and a PermissionNotGranted event is
                    // sent, which the UI can use to explain why.
                    mutableNotificationState.value = NotificationState.NotificationUnknown
                    mutableNotificationEvent.value =
                        Event(NotificationPermissionState.PermissionNotGranted())
                }
            }
        }
    }

    /**
     * Always asks for the permission, even if it is already granted. A grant here updates only the
     * state and the event; this path does not call weatherSettings.start().
     */
    fun onNotificationButtonPressed() {
        viewModelScope.launch {
            val x = permissionsProvider.requestPermission(PermissionService.PermissionType.Notification)
            if (x == PermissionService.PermissionResult.Granted) {
                mutableNotificationState.value =
                    NotificationState.NotificationEnabled(weatherLocationName)
                mutableNotificationEvent.value = Event(NotificationPermissionState.PermissionIdle)
            } else if (x == PermissionService.PermissionResult.Denied) {
                mutableNotificationState.value = NotificationState.NotificationUnknown
                mutableNotificationEvent.value =
                    Event(NotificationPermissionState.PermissionNotGranted())
            }
        }
    }

    /**
     * Dismissing the dialog sends PermissionUnknown.
     */
    fun onNotificationDialogDismissed() {
        mutableNotificationEvent.value = Event(NotificationPermissionState.PermissionUnknown)
    }

    /**
     * Confirming the dialog sends PermissionRevoked.
     */
    fun onNotificationDialogConfirmed() {
        mutableNotificationEvent.value = Event(NotificationPermissionState.PermissionRevoked)
    }
}
