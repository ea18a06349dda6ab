/*
 * End-to-end Robolectric tests of the weather feature, built on the AppTest base. serverWeather
 * reads the test server's weather JSON, so each check compares what a screen shows with the raw
 * values, formatted through WeatherDataFormatter in US units. openWeather, mapOf and
 * answerPermission are the shared steps: reach the weather screen, wait for a map, and answer the
 * permission screen the app opens. The tests drive real clicks and wait until a condition holds.
 */
package app.weather.forecast

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.sunmoon.SunAndMoonCalculator
import app.weather.astro.LocalTimeHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alrofen.transit.shared.lib.ui.PermissionsActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.torravel.weathersubmodule.R
import com.torravel.weathersubmodule.databinding.FragmentMapsBinding
import com.torravel.weathersubmodule.databinding.FragmentWeatherBinding
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter
import com.torravel.weathersubmodule.lib.ui.MapsHolderActivity
import com.torravel.weathersubmodule.lib.ui.WeatherHolderActivity
import java.net.URL
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.imageio.ImageIO
import kotlin.math.roundToInt
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import testing.AppTest

class WeatherTest : AppTest() {

    /**
     * Requests the weather endpoint at 59.44, 24.75, the same coordinates the maps screen is later
     * expected to receive, with a bearer header, and parses the body as JSON.
     */
    private fun serverWeather() = JSONObject(
        URL("${server.baseUrl()}/weather?lat=59.44&lng=24.75&appId=tnn&lang=en").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer test") }.getInputStream().reader().readText()
    )

    /** Home's mini widget -> the weather screen, once the forecast is shown. */
    private fun openWeather(): Pair<WeatherHolderActivity, FragmentWeatherBinding> {
        // Clicks the home mini widget, takes the activity it started and binds the fragment tagged
        // WeatherFragment2.
        val main = startToMain()
        main.findViewById<View>(R.id.weatherMiniWidgetCl).performClick()
        val weather = followStarted(main) as WeatherHolderActivity
        val binding = FragmentWeatherBinding.bind(weather.supportFragmentManager.findFragmentByTag("WeatherFragment2")!!.requireView())
        // The location text reading Tallinn marks the forecast as applied, so every check after
        // this sees loaded data.
        waitUntil { binding.includedNow.locationText.text == "Tallinn" }
        return weather to binding
    }

    private fun mapOf(fragment: SupportMapFragment): GoogleMap {
        var map: GoogleMap? = null
        // getMapAsync delivers the map in a callback, so it is captured in a local and the test
        // waits until that is set.
        fragment.getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    private fun answerPermission(granted: Boolean) {
        val asking = followStarted() as PermissionsActivity
        val request = shadowOf(asking).lastRequestedPermission
        // The shadow's permission state is set before the result is delivered, so the app's own
        // permission checks agree with the result passed in.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions) else shadowOf(app).denyPermissions(*request.requestedPermissions)
        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(if (granted) 0 else -1))
        // Waiting for the permission activity to finish keeps the next step from running while it
        // is still on top.
        waitUntil { asking.isFinishing }
    }

    @Test
    fun homeMiniWidgetShowsFeltTemperatureMaxMinAndIcon() {
        val widget = startToMain().findViewById<View>(R.id.weatherMiniWidgetCl)
        val max = widget.findViewById<TextView>(R.id.temp_max_widget_text_view)
        // -° is the text before data arrives; once it changes the widget has been filled.
        waitUntil { max.text != "-°" }
        val weather = serverWeather()
        val today = weather.getJSONObject("nextDaysData").getJSONArray("list").getJSONObject(0)
        val felt = weather.getJSONObject("nowData").getDouble("feltTemperature")
        // The widget's current value is the felt temperature from nowData, not the air
        // temperature.
        assertEquals(WeatherDataFormatter.tempFormatter(felt, Units.US), widget.findViewById<TextView>(R.id.current_widget_text_view).text)
        assertEquals(WeatherDataFormatter.tempFormatter(today.getDouble("tempMax"), Units.US), max.text)
        assertEquals(WeatherDataFormatter.tempFormatter(today.getDouble("tempMin"), Units.US), widget.findViewById<TextView>(R.id.temp_min_widget_text_view).text)
        // The icon is compared by the drawable resource it was created from.
        assertEquals(WeatherDataFormatter.icon(today.getString("iconId")), shadowOf(widget.findViewById<ImageView>(R.id.weather_image_view).drawable).createdFromResId)
    }

    @Test
    fun weatherScreenShowsForecastSunMoonAndMapThenLeavesThroughTheRatingPrompt() {
        val (weather, b) = openWeather()
        val data = serverWeather()
        val today = data.getJSONObject("nextDaysData").getJSONArray("list").getJSONObject(0)
        assertEquals(WeatherDataFormatter.tempFormatter(today.getDouble("tempMax"), Units.US), b.includedToday.maxTempText.text)
        assertEquals(WeatherDataFormatter.time(today.getLong("sunriseUnixTime"), "Europe/Tallinn"), b.includedToday.sunriseText.text)
        assertEquals(WeatherDataFormatter.time(today.getLong("sunsetUnixTime"), "Europe/Tallinn"), b.includedToday.sunsetText.text)
        val minutes = data.getJSONObject("nextMinutesData").getJSONArray("list")
        val wet = (0 until minutes.length()).any { minutes.getJSONObject(it).getDouble("precipIntensity") > 0 }
        // The rain-minutes card is visible only if at least one minute has a positive intensity,
        // and gone otherwise.
        assertEquals(if (wet) View.VISIBLE else View.GONE, b.includedNextRainMinutes.root.visibility)
        // 24 hourly rows, 8 daily rows and more than 30 monthly rows are expected.
        assertEquals(24, b.includedNextHours.hoursRecycler.adapter!!.itemCount)
        assertEquals(8, b.includedNextDays.daysRecycler.adapter!!.itemCount)
        assertTrue(b.includeMonth.monthRecycler.adapter!!.itemCount > 30)

        val now = ZonedDateTime.now(ZoneId.of("UTC"))
        // The sun and moon cards are checked against the calculator run on the current UTC time,
        // so the expected values change from run to run.
        val sky = SunAndMoonCalculator().calculate(now, 59.44, 24.75, "Europe/Tallinn")
        assertEquals(LocalTimeHelper.formatLocalTime(sky.sunRiseUtcDate, "Europe/Tallinn"), b.includedSun.sunriseText.text)
        assertEquals(LocalTimeHelper.formatLocalTime(sky.civilSunSetUtcDate, "Europe/Tallinn"), b.includedSun.civilSunsetText.text)
        assertTrue(b.includedSun.durationText.text.matches(Regex("\\d+h \\d+m")))
        val sunUp = now.isAfter(sky.sunRiseUtcDate) && now.isBefore(sky.sunSetUtcDate)
        // The sun icon is visible exactly when now lies between sunrise and sunset.
        assertEquals(sunUp, b.includedSun.sunIv.visibility == View.VISIBLE)
        // Only the part of the moonrise text before the opening bracket is the time.
        assertEquals(LocalTimeHelper.formatLocalTime(sky.moonRiseUtcDate, "Europe/Tallinn"), b.includedMoon.riseText.text.split(" (")[0])
        val phases = listOf(R.string.moon_new to R.drawable.moon_new, R.string.moon_waxing_crescent to R.drawable.moon_waxing_crescent,
            R.string.moon_first_quarter to R.drawable.moon_first_quarter, R.string.moon_waxing_gibbous to R.drawable.moon_waxing_gibbous,
            R.string.moon_full to R.drawable.moon_full, R.string.moon_waning_gibbous to R.drawable.moon_waning_gibbous,
            R.string.moon_last_quarter to R.drawable.moon_last_quarter, R.string.moon_waning_crescent to R.drawable.moon_waning_crescent)
        // single requires exactly one phase name to match the age text; the card's icon must then
        // be that phase's drawable.
        val phase = phases.single { weather.getString(it.first) == b.includedMoon.ageText.text }
        assertEquals(phase.second, shadowOf(b.includedMoon.cloudIcon.drawable).createdFromResId)
        // The subtitle is a distance in km, asserted to lie between 356,000 and 407,000.
        assertTrue(b.includedMoon.subtitleText.text.toString().removeSuffix(" km").toDouble() in 356_000.0..407_000.0)

        val fragment = weather.supportFragmentManager.findFragmentByTag("WeatherFragment2")!!
        // The embedded map carries one tile overlay.
        assertEquals(1, mapOf(fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).tileOverlays.size)
        b.includeMap.mapButton.performClick()
        val toMaps = shadowOf(weather).nextStartedActivity
        assertEquals(MapsHolderActivity::class.java.name, toMaps.component!!.className)
        // The maps screen receives the coordinates as LAT and LNG string extras.
        assertEquals("59.44" to "24.75", toMaps.getStringExtra("LAT") to toMaps.getStringExtra("LNG"))

        // The sister app is not installed: its store page, after consent
        b.includedNow.openAppCard.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work posted by the dialog button before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.torravel.weather&referrer=utm_source%3Dapp%26utm_medium%3Dweatherfrag",
            shadowOf(weather).nextStartedActivity.dataString)

        // Back does not close the screen at once: a rating prompt appears, and its negative button
        // is what finishes the activity.
        weather.onBackPressed()
        assertFalse(weather.isFinishing)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        assertTrue(weather.isFinishing)
    }

    @Test
    fun weatherMapsPlayPauseLayersZoomAndServerTiles() {
        val (weather, b) = openWeather()
        b.includeMap.mapButton.performClick()
        val maps = followStarted(weather) as MapsHolderActivity
        val fragment = maps.supportFragmentManager.fragments.single()
        val m = FragmentMapsBinding.bind(fragment.requireView())
        val map = mapOf(fragment.childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment)
        waitUntil { m.chip.text.isNotEmpty() }

        // Tile x 17, y 9 at zoom 5 is fetched from the visible overlay's provider and must decode
        // as a 256 px wide image.
        val tile = map.tileOverlays.single { it.isVisible }.tileProvider.getTile(17, 9, 5)
        assertEquals(256, ImageIO.read(tile.data.inputStream()).width)

        // Chip times count from the current time rounded down to a 3 h (10800 s) slot;
        // 1,700,000,000 gives 1,699,995,600.
        val slot = Instant.now().epochSecond.let { it - it % 10800 }
        // The chip text is that slot plus the given hours, in the device zone, in the short
        // localized date-time format.
        fun chipAt(hours: Int) = LocalDateTime.ofInstant(Instant.ofEpochSecond(slot + hours * 3600L), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
        assertEquals(chipAt(0), m.chip.text)
        m.fabPlayer.performClick()
        // Play advances the slider; the test waits for step 3, three hours on, and for the pause
        // icon.
        waitUntil { m.sliderTime.value == 3f }
        assertEquals(chipAt(3), m.chip.text)
        assertEquals(R.drawable.ic_pause, shadowOf(m.fabPlayer.drawable).createdFromResId)
        m.fabPlayer.performClick()
        // Five seconds of idle time after pausing must leave the slider at 3, and the button shows
        // play again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(3f, m.sliderTime.value)
        assertEquals(R.drawable.ic_play, shadowOf(m.fabPlayer.drawable).createdFromResId)
        // Touching down and up at the far end of the track moves the slider to its last step,
        // whose chip reads 24 h after the slot.
        val end = m.sliderTime.width - m.sliderTime.trackSidePadding.toFloat()
        m.sliderTime.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, m.sliderTime.height / 2f, 0))
        m.sliderTime.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, end, m.sliderTime.height / 2f, 0))
        waitUntil { m.chip.text == chipAt(24) }

        // Four clicks end at zoom 10, after which this button is disabled.
        repeat(4) { m.actionButton3.performClick() }
        assertEquals(10f, map.cameraPosition.zoom)
        assertFalse(m.actionButton3.isEnabled)

        m.actionButton1.performClick()
        waitUntil { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        (menu as com.android.internal.view.menu.MenuBuilder).performItemAction(menu.getItem(2), 0)
        // The third menu item, index 2, selects soil surface temperature; the title change shows
        // the switch happened, and that layer hides the player.
        waitUntil { m.toolbar.title == weather.getString(R.string.soil_surface_temperature) }
        assertEquals(View.GONE, m.fabPlayer.visibility)
        // Six clicks of the other button end at zoom 7, and after the layer change the map still
        // has a single tile overlay.
        repeat(6) { m.actionButton4.performClick() }
        assertEquals(7f, map.cameraPosition.zoom)
        assertEquals(1, map.tileOverlays.size)
    }

    @Test
    fun notificationSwitchAsksPermissionSchedulesTheWorkerAndItsNotificationShows() {
        // WorkManager with synchronous executors; the app's start keeps an instance set up before it.
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        // Installed before the notification switch is touched, so enqueuing and cancelling the
        // unique work go through this test instance.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // The worker's constraints: battery not low, a validated network.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The changed capabilities are set back on the active network through the connectivity
        // shadow.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val (_, b) = openWeather()
        // Opening the weather screen asks for a permission at once; denying it leaves the switch
        // off and the floating button visible.
        answerPermission(granted = false)
        val switch = b.includeNotificationSettings.notificationSwitch
        assertFalse(switch.isChecked)
        assertEquals(View.VISIBLE, b.floatingActionButton.visibility)

        // Turning the switch on asks again; granting it checks the switch, posts a notification
        // and leaves the unique work enqueued.
        switch.performClick()
        answerPermission(granted = true)
        assertTrue(switch.isChecked)
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WeatherNotificationWorker").get().single().state
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        val degrees = WeatherDataFormatter.degreesToFahrenheit(serverWeather().getJSONObject("nowData").getDouble("temperature")).roundToInt()
        // The small icon's name comes from the rounded Fahrenheit temperature, with tm before
        // negatives: 20 °C is 68 °F and weather_t68, -25 °C is -13 °F and weather_tm13.
        val icon = if (degrees < 0) "weather_tm${-degrees}" else "weather_t$degrees"
        assertEquals(app.resources.getIdentifier(icon, "drawable", app.packageName), posted.smallIcon.resId)
        // The collapsed RemoteViews are inflated so the location name can be read.
        val small = posted.contentView.apply(app, null)
        assertEquals("Tallinn", small.findViewById<TextView>(R.id.notification_location_name).text)
        waitUntil { work() == WorkInfo.State.ENQUEUED }

        switch.performClick()
        // Reading with a default of true shows the switch stored false rather than leaving the key
        // unset.
        assertFalse(app.getSharedPreferences("WEATHER_SETTINGS_PREFS", Context.MODE_PRIVATE).getBoolean("WEATHER_NOFICIATION_ENABLED", true))
        // Turning the switch off cancels the unique work and removes the posted notification.
        assertEquals(WorkInfo.State.CANCELLED, work())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
