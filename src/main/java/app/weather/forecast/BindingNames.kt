/*
 * Maps the weather module's generated view-binding fields to the names the weather code reads, as
 * extension properties on each binding class. Each getter only returns the field, so both names
 * reach the same view and nothing is created, cached or checked. The internal modifier limits
 * these names to this module. When a layout id changes, the field on the right changes with it and
 * so must its line here, while callers keep the left-hand name.
 */
package app.weather.forecast

import com.torravel.weathersubmodule.databinding.FragmentMapsBinding
import com.torravel.weathersubmodule.databinding.FragmentWeatherBinding
import com.torravel.weathersubmodule.databinding.IncludeMapBinding
import com.torravel.weathersubmodule.databinding.IncludeMoonBinding
import com.torravel.weathersubmodule.databinding.IncludeNextDaysBinding
import com.torravel.weathersubmodule.databinding.IncludeNextHoursBinding
import com.torravel.weathersubmodule.databinding.IncludeNextRainMinutesBinding
import com.torravel.weathersubmodule.databinding.IncludeNotificationSettingsBinding
import com.torravel.weathersubmodule.databinding.IncludeNowWithLauncherBinding
import com.torravel.weathersubmodule.databinding.IncludeSunBinding
import com.torravel.weathersubmodule.databinding.IncludeTodayBinding
import com.torravel.weathersubmodule.databinding.ListItemNextDaysBinding
import com.torravel.weathersubmodule.databinding.ListItemNextHoursBinding
import com.torravel.weathersubmodule.databinding.ListItemNextMinutesRainBinding

// The weather screens read the bindings' views under these names.

internal val FragmentWeatherBinding.includedNow get() = includeNowWithLauncher
internal val FragmentWeatherBinding.includedToday get() = includeToday
internal val FragmentWeatherBinding.includedSun get() = includeSun
internal val FragmentWeatherBinding.includedMoon get() = includeMoon
internal val FragmentWeatherBinding.includedNextRainMinutes get() = includeNextRainMinutes
internal val FragmentWeatherBinding.includedNextHours get() = includeNextHours
internal val FragmentWeatherBinding.includedNextDays get() = includeNextDays
/**
 * This one is read as includeMonth, not includedMonth, and returns includeNextMonth.
 */
internal val FragmentWeatherBinding.includeMonth get() = includeNextMonth
/**
 * progressLayerView and contentLayout return views with generic ids, view and linearLayout, so
 * only these lines tie them to their roles.
 */
internal val FragmentWeatherBinding.progressLayerView get() = view
internal val FragmentWeatherBinding.weatherProgressPb get() = progressBar
internal val FragmentWeatherBinding.contentLayout get() = linearLayout

/**
 * openAppCard returns the included layout's root view rather than a view inside it.
 */
internal val IncludeNowWithLauncherBinding.openAppCard get() = root
/**
 * The numbered text views carry no meaning of their own; their roles come only from the names
 * given here, one through nine.
 */
internal val IncludeNowWithLauncherBinding.summaryText get() = textViewOne
internal val IncludeNowWithLauncherBinding.temperatureText get() = textViewTwo
internal val IncludeNowWithLauncherBinding.feelsLikeText get() = textViewThree
internal val IncludeNowWithLauncherBinding.humidityText get() = textViewFour
internal val IncludeNowWithLauncherBinding.windSpeedText get() = textViewFive
internal val IncludeNowWithLauncherBinding.windBearingText get() = textViewSix
internal val IncludeNowWithLauncherBinding.pressureText get() = textViewSeven
internal val IncludeNowWithLauncherBinding.nowPrecipitationIntensityTv get() = textViewEight
internal val IncludeNowWithLauncherBinding.locationText get() = textViewNine
internal val IncludeNowWithLauncherBinding.weatherIcon get() = imageViewOne
internal val IncludeNowWithLauncherBinding.nowPrecipitationIntensistyIv get() = imageViewTwo

/**
 * The same numbered ids mean different things per binding: here textViewSix is pressure and
 * textViewSeven wind bearing, the reverse of the block above.
 */
internal val IncludeTodayBinding.summaryText get() = textViewOne
internal val IncludeTodayBinding.maxTempText get() = textViewTwo
internal val IncludeTodayBinding.minTempText get() = textViewThree
internal val IncludeTodayBinding.humidityText get() = textViewFour
internal val IncludeTodayBinding.windSpeedText get() = textViewFive
internal val IncludeTodayBinding.pressureText get() = textViewSix
internal val IncludeTodayBinding.windBearingText get() = textViewSeven
internal val IncludeTodayBinding.todayPrecipitationIntensityTv get() = textViewEight
internal val IncludeTodayBinding.sunriseText get() = textViewNine
internal val IncludeTodayBinding.sunsetText get() = textViewTen
internal val IncludeTodayBinding.iconImage get() = imageViewOne
internal val IncludeTodayBinding.todayPrecipitationIntensistyIv get() = imageViewTwo

/**
 * sunriseText and sunsetText also exist on IncludeTodayBinding, as textViewNine and textViewTen;
 * Kotlin picks the property by the receiver's type, so both coexist.
 */
internal val IncludeSunBinding.sunriseText get() = textViewOne
internal val IncludeSunBinding.civilSunriseText get() = textViewTwo
internal val IncludeSunBinding.nauticalSunriseText get() = textViewThree
internal val IncludeSunBinding.astroSunriseText get() = textViewFour
internal val IncludeSunBinding.sunsetText get() = textViewFive
internal val IncludeSunBinding.civilSunsetText get() = textViewSix
internal val IncludeSunBinding.nauticalSunsetText get() = textViewSeven
internal val IncludeSunBinding.astroSunsetText get() = textViewEight
internal val IncludeSunBinding.distanceText get() = textViewNine
internal val IncludeSunBinding.durationText get() = textViewTen
internal val IncludeSunBinding.transitText get() = textViewEleven
internal val IncludeSunBinding.sunTrackView get() = imageViewOne
internal val IncludeSunBinding.sunIv get() = imageViewTwo

internal val IncludeMoonBinding.moonTrackView get() = phaseIcon
internal val IncludeMoonBinding.moonIv get() = moonIcon

/**
 * Each letter id maps to one name, A to F in line order; time15Text to time45Text take the middle
 * three.
 */
internal val IncludeNextRainMinutesBinding.rainSoonText get() = textA
internal val IncludeNextRainMinutesBinding.startTimeText get() = textB
internal val IncludeNextRainMinutesBinding.time15Text get() = textC
internal val IncludeNextRainMinutesBinding.time30Text get() = textD
internal val IncludeNextRainMinutesBinding.time45Text get() = textE
internal val IncludeNextRainMinutesBinding.endTimeText get() = textF

/**
 * Both bindings have a field named subtitleText; the two different names here tell the hours and
 * days summaries apart at the call site.
 */
internal val IncludeNextHoursBinding.nextHoursSummaryTv get() = subtitleText
internal val IncludeNextDaysBinding.nextDaysSummaryTv get() = subtitleText
internal val IncludeNotificationSettingsBinding.notificationSwitch get() = enabledSwitch
internal val IncludeNotificationSettingsBinding.notificationButton get() = settingsButton
/**
 * openAppButton returns bellIcon, so code using it as a button acts on that icon view.
 */
internal val IncludeNotificationSettingsBinding.openAppButton get() = bellIcon
internal val IncludeMapBinding.mapButton get() = floatingActionButton

/**
 * firstText to thirdText return the day value fields, but fourthText returns dayLabel.
 */
internal val ListItemNextDaysBinding.firstText get() = dayFirstValue
internal val ListItemNextDaysBinding.secondText get() = daySecondValue
internal val ListItemNextDaysBinding.thirdText get() = dayThirdValue
internal val ListItemNextDaysBinding.fourthText get() = dayLabel
internal val ListItemNextDaysBinding.iconImage get() = dayIcon
internal val ListItemNextDaysBinding.firstColumn get() = dayContainer
internal val ListItemNextDaysBinding.secondColumn get() = dayValuesContainer

/**
 * Unlike the days row, secondaryText here is the label and timeText the second value field.
 */
internal val ListItemNextHoursBinding.primaryText get() = hourFirstValue
internal val ListItemNextHoursBinding.secondaryText get() = hourLabel
internal val ListItemNextHoursBinding.timeText get() = hourSecondValue
internal val ListItemNextHoursBinding.iconImage get() = hourIcon
internal val ListItemNextHoursBinding.detailLayout get() = hourValuesContainer

/**
 * spacerView returns rainBar, the only view of this row mapped here.
 */
internal val ListItemNextMinutesRainBinding.spacerView get() = rainBar

/**
 * sliderTime and fabPlayer are the only two names this file gives the maps screen's binding.
 */
internal val FragmentMapsBinding.sliderTime get() = slider
internal val FragmentMapsBinding.fabPlayer get() = actionButton2
