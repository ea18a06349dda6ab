/*
 * Supplies the rows of a home-screen widget's list of upcoming arrivals at one stop. On each
 * onDataSetChanged it looks up the widget's saved stop and configuration, loads real-time
 * arrivals, resolves each arrival's route, and builds one row per arrival sorted by time. Rows
 * live in routeItems, which getCount and getViewAt read when the platform draws the list.
 * WidgetRenderer updates the surrounding widget to show either the list with a refresh timestamp
 * or an error.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.transit.data.RouteMapSource
import app.transit.data.StopRealTimeSource
import app.transit.data.TransitRouteRepository
import app.transit.data.UserWidgetRepository
import time.TimeProvider
import com.torravel.univ.domain.entities.UnivRoute
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import logging.Logger
import result.Failure
import result.Success
import com.torravel.univ.R

class UnivWidgetRemoteViewsFactory(
  private val context: Context,
  private val intent: Intent,
  private val timeProvider: TimeProvider,
  private val userWidgetsProvider: UserWidgetRepository,
  private val sollaViaRealTimesTimesProvider: StopRealTimeSource,
  private val staticDataProvider: TransitRouteRepository,
  private val configurationsProvider: RouteMapSource
) : RemoteViewsService.RemoteViewsFactory, CoroutineScope {
  /**
   * Parent job for coroutineContext; onDestroy cancels it.
   */
  private val scope = Job()
  /**
   * Falls back to INVALID_APPWIDGET_ID when the intent lacks the extra.
   */
  private val appWidgetId by lazy { intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) }
  /**
   * Throws on first access if the widget record is missing; reached only through colors in
   * getViewAt.
   */
  private val userWidget by lazy { userWidgetsProvider.getUserWidget(appWidgetId)!! }
  /**
   * Computed once per factory, so a configuration change after first use is not reflected here.
   */
  private val colors by lazy { configurationsProvider.buildMapStyle(userWidget.configuration) }
  /**
   * Replaced as a whole only after a successful load; read by getCount and getViewAt.
   */
  private val routeItems = mutableListOf<UnivWidgetRowItem>()

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Default + scope

  /**
   * Strict thresholds pick the label: a delta of 3000 s gives "+45m", exactly 3600 s also gives
   * "+45m", 125 s gives 125/60+1 = "3m", and 60 s or less, including past times, gives ">>>".
   */
  private fun formatArrivalDelta(currentTime: Instant, time: ZonedDateTime): String {
    val delta = time.toInstant().epochSecond - currentTime.epochSecond
    return when {
      delta > 10800 -> "+3h"
      delta > 7200 -> "+2h"
      delta > 3600 -> "+1h"
      delta > 2700 -> "+45m"
      delta > 1800 -> "+30m"
      delta > 60 -> "${(delta / 60) + 1}m"
      else -> ">>>"
    }
  }

  private fun formatCurrentTime(): String {
    // Uses the time provider's default zone, not the configuration zone used for arrivals.
    return DateTimeFormatter.ofPattern("HH:mm:ss").format(timeProvider.nowInZone(timeProvider.defaultZoneId()))
  }

  /**
   * Called only once when the factory is first created.
   */
  override fun onCreate() {
    Logger.log("Univ Widget $appWidgetId UnivWidgetRemoteViewsFactory onCreate")
  }

  /**
   * Called when the factory is created, when the widget is refreshed or when notifyDataSetChanged is called.
   *
   * Loads the real-time arrivals of the widget's stop and blocks until they are loaded.
   */
  override fun onDataSetChanged() {
    Logger.log("UnivWidgetRemoteViewsFactory onDataSetChanged")
    // Read afresh rather than through the lazy userWidget, so a missing record renders an error
    // instead of throwing.
    val univUserWidget = userWidgetsProvider.getUserWidget(appWidgetId)
    if (univUserWidget == null) {
      WidgetRenderer.renderError(context, appWidgetId)
      return
    }

    // Blocks the calling thread so routeItems is complete before the platform asks for rows.
    runBlocking {
      // Taken once before loading; every arrival's seconds are added to this same base.
      val currentTime = timeProvider.nowInZone(configurationsProvider.getZoneId())
      val realTimesResult = sollaViaRealTimesTimesProvider.loadStopRealTimes(univUserWidget.composedStopId, univUserWidget.configuration)
      when (realTimesResult) {
        is Success -> {
          val newItems = mutableListOf<UnivWidgetRowItem>()

          realTimesResult.value.stopInRouteRealTimesList.forEach {
            // If the route lookup fails, a placeholder route is built from the arrival's route id
            // and headsign, with color string "000000" and an empty list, so the arrival still
            // gets a row.
            val route = when (val routeResult = staticDataProvider.loadRoute(univUserWidget.configuration, it.routeAgencyAndIdObject)) {
              is Failure -> UnivRoute(univUserWidget.configuration.type, it.routeAgencyAndIdObject, it.routeAgencyAndIdObject.getId(), "000000", it.head, emptyList())
              is Success -> routeResult.value
            }

            // One row per arrival, so a route with three arrivals adds three rows.
            it.realTimeArrivalDataList.forEach { realTime ->
                newItems.add(
                  UnivWidgetRowItem(
                    route,
                    it.head,
                    currentTime.plusSeconds(realTime.arrivalTimeSeconds)
                  )
                )
            }
          }

          // Sorting orders rows soonest first; lists of zero or one item are left as they are.
          if (newItems.size > 1) {
            newItems.sortWith(RouteTimeComparator())
          }

          // Swapped in only here, so on failure the previously loaded rows stay in place.
          routeItems.clear()
          routeItems.addAll(newItems)

          // Shown even when no arrivals were found, giving an empty list with a fresh timestamp.
          WidgetRenderer.renderWaitingForUserAction(context, appWidgetId, formatCurrentTime())
        }

        is Failure -> WidgetRenderer.renderError(context, appWidgetId)
      }
    }
  }

  /**
   * Called when the adapter is being closed; cancels the factory's job.
   */
  override fun onDestroy() {
    Logger.log("Univ Widget $appWidgetId UnivWidgetRemoteViewsFactory onDestroy")
    scope.cancel()
  }

  override fun getCount(): Int {
    return routeItems.size
  }

  /**
   * Use the array index as a unique id.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  /**
   * @return null, so the default loading view is used.
   */
  override fun getLoadingView(): RemoteViews? {
    return null
  }

  /**
   * Includes all route row layouts. There is only one.
   *
   * @return The number of types of Views that will be returned by getView()
   */
  override fun getViewTypeCount(): Int {
    return 1
  }

  /**
   * @return true if the same id always refers to the same object.
   */
  override fun hasStableIds(): Boolean {
    return true
  }

  class RouteTimeComparator : Comparator<UnivWidgetRowItem> {
    override fun compare(o1: UnivWidgetRowItem, o2: UnivWidgetRowItem): Int {
      // Compares at whole-second precision; items in the same second compare equal, and sortWith
      // keeps their load order.
      return compareValues(o1.zonedDateTime.toEpochSecond(), o2.zonedDateTime.toEpochSecond())
    }
  }

  override fun getViewAt(position: Int): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.widget_univ_row)

    val rowItem = routeItems[position]
    // The resulting string is prefixed with "#" below; Color.parseColor throws
    // IllegalArgumentException if it is not a valid hex color.
    val routeColor = colors.defaultRouteIconColoringLogic.invoke(rowItem.route)

    views.setTextColor(R.id.row_route_name, Color.parseColor("#$routeColor"))
    views.setTextColor(R.id.row_head, Color.parseColor("#$routeColor"))
    views.setTextColor(R.id.row_arrival_time, Color.parseColor("#$routeColor"))

    views.setTextViewText(R.id.row_route_name, rowItem.route.humanId)
    views.setTextViewText(R.id.row_head, rowItem.head)
    // Measured against the current instant at draw time, not the load time, so labels reflect time
    // elapsed since the refresh.
    views.setTextViewText(R.id.row_arrival_time, formatArrivalDelta(timeProvider.instantNow(), rowItem.zonedDateTime))
    return views
  }
}
