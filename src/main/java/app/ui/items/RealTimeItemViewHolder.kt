/*
 * Binds one route's real-time row: a route badge, the headsign, and up to three upcoming arrivals,
 * each with an optional distance. bind resolves the route's style from RouteMapSource, then either
 * lets RouteIconRenderer draw a custom icon or tints a text badge. It then hides every arrival
 * view and reveals only as many as there are arrivals. formatArrivalTime turns each arrival into a
 * relative label against one clock reading, and formatDistance adds a distance only when that
 * label is not the imminent marker ">>>".
 */
package app.ui.items

import android.graphics.Color
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import app.util.hide
import app.util.show
import com.torravel.univ.databinding.ViewHolderRealTimeItemBinding
import time.TimeProvider
import sollavia.items.RealTimeItem
import sollavia.items.StopRouteItem
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class RealTimeItemViewHolder(
        itemView : View,
        private val configurationsProvider: RouteMapSource,
        private val layeredBitmapIconsProvider: RouteIconRenderer,
        private val timeProvider: TimeProvider,
    ) : BaseItemViewHolder(itemView) {

        /**
         * Short localized time of day, appended to labels for arrivals more than ten minutes away.
         */
        private val timeFormatter =
            DateTimeFormatter.ofLocalizedTime(
                FormatStyle.SHORT
            )

        override fun bind(baseItem: StopRouteItem) {
            // Views are looked up again on every bind, since the holder keeps no binding field.
            val container = ViewHolderRealTimeItemBinding.bind(itemView)
            val item = baseItem as RealTimeItem
            val stopRouteRealTimes = item.uiStopRouteRealTimes
            val customization = configurationsProvider.buildMapStyle(stopRouteRealTimes.route.agencyAndType)
            // Read once, so every arrival in the row is measured against the same instant.
            val nowTime = timeProvider.instantNow()
            val etaView = container.etaView
            val statusView = container.statusView
            val stopNameView = container.stopNameView
            val distanceView = container.distanceView
            val delayView = container.delayView
            val routeNameView = container.routeNameView
            // Both branches set the visibility of iconContainer and scheduleView, so a reused
            // holder shows only the badge that suits the current route.
            if (customization.hasCustomRouteIcons) {
                layeredBitmapIconsProvider.addCustomRouteIconView(stopRouteRealTimes.route, container.iconContainer, 1.66f)
                container.iconContainer.show()
                container.scheduleView.hide()
            } else {
                container.scheduleView.text = stopRouteRealTimes.route.humanId
                val color = customization.defaultRouteIconColoringLogic(stopRouteRealTimes.route)
                // The coloring logic must return a hex color without the leading '#', or
                // Color.parseColor throws IllegalArgumentException.
                DrawableCompat.setTint(container.scheduleView.background, Color.parseColor("#$color"))
                container.iconContainer.hide()
                container.scheduleView.show()
            }
            container.timeView.text = stopRouteRealTimes.headsign
            // All six arrival views are hidden first because RecyclerView reuses holders; without
            // this, a row with fewer arrivals would keep views shown by an earlier bind. With no
            // arrivals they all stay hidden.
            etaView.hide()
            statusView.hide()
            stopNameView.hide()
            distanceView.hide()
            delayView.hide()
            routeNameView.hide()
            // Only the first three arrivals are shown. etaView, statusView and stopNameView carry
            // the first, second and third times, and distanceView, delayView and routeNameView
            // carry the matching distances.
            if (stopRouteRealTimes.arrivals.size >= 3) {
                etaView.text = formatArrivalTime(nowTime, stopRouteRealTimes.arrivals[0].first)
                statusView.text = formatArrivalTime(nowTime, stopRouteRealTimes.arrivals[1].first)
                stopNameView.text = formatArrivalTime(nowTime, stopRouteRealTimes.arrivals[2].first)
                etaView.show()
                statusView.show()
                stopNameView.show()
                // The "d" value must be a String or null, or the cast throws; a null value yields
                // an empty distance text. The label passed along is the already formatted time.
                if (stopRouteRealTimes.arrivals[0].second.containsKey("d")) {
                    distanceView.text = formatDistance(stopRouteRealTimes.arrivals[0].second["d"] as String?, etaView.text.toString())
                    distanceView.show()
                    etaView.text = etaView.text.removeSuffix(")")
                }
                if (stopRouteRealTimes.arrivals[1].second.containsKey("d")) {
                    delayView.text = formatDistance(stopRouteRealTimes.arrivals[1].second["d"] as String?, statusView.text.toString())
                    delayView.show()
                    statusView.text = statusView.text.removeSuffix(")")
                }
                if (stopRouteRealTimes.arrivals[2].second.containsKey("d")) {
                    routeNameView.text = formatDistance(stopRouteRealTimes.arrivals[2].second["d"] as String?, stopNameView.text.toString())
                    routeNameView.show()
                    stopNameView.text = stopNameView.text.removeSuffix(")")
                }
            } else if (stopRouteRealTimes.arrivals.size == 2) {
                etaView.text = formatArrivalTime(nowTime, stopRouteRealTimes.arrivals[0].first)
                statusView.text = formatArrivalTime(nowTime, stopRouteRealTimes.arrivals[1].first)
                etaView.show()
                statusView.show()
                if (stopRouteRealTimes.arrivals[0].second.containsKey("d")) {
                    distanceView.text = formatDistance(stopRouteRealTimes.arrivals[0].second["d"] as String?, etaView.text.toString())
                    distanceView.show()
                    etaView.text = etaView.text.removeSuffix(")")
                }
                if (stopRouteRealTimes.arrivals[1].second.containsKey("d")) {
                    delayView.text = formatDistance(stopRouteRealTimes.arrivals[1].second["d"] as String?, statusView.text.toString())
                    delayView.show()
                    statusView.text = statusView.text.removeSuffix(")")
                }
            } else if (stopRouteRealTimes.arrivals.size == 1) {
                etaView.text = formatArrivalTime(nowTime, stopRouteRealTimes.arrivals[0].first)
                etaView.show()
                if (stopRouteRealTimes.arrivals[0].second.containsKey("d")) {
                    distanceView.text = formatDistance(stopRouteRealTimes.arrivals[0].second["d"] as String?, etaView.text.toString())
                    distanceView.show()
                    etaView.text = etaView.text.removeSuffix(")")
                }
            }
        }

        private fun formatDistance(distance: String?, timeString: String): String {
            // Example: distance "250" with label "5min" gives " | 250m"; a null distance or the
            // ">>>" label gives an empty string, so no distance shows for an arrival within a
            // minute.
            return if (distance != null && timeString != ">>>") " | ${distance}m" else ""
        }

        private fun formatArrivalTime(nowTime: Instant, arrival: ZonedDateTime): String {
            val time = timeFormatter.format(arrival.toLocalTime())
            // Whole seconds between now and the arrival; negative once the arrival has passed.
            val diff = arrival.toInstant().epochSecond - nowTime.epochSecond
            // Ranges are checked from largest down, and the first match wins. 4000 s gives "+1h |
            // 14:05" and 900 s gives "15min | 14:05". Minutes use integer division, so 659 s gives
            // "10min". Exactly 600 s gives "10min" with no clock, 2701 to 3600 s shows "+45min",
            // and 60 s or less, including past arrivals, gives ">>>".
            return when {
                diff > 10800 -> "+3h | $time"
                diff > 7200 -> "+2h | $time"
                diff > 3600 -> "+1h | $time"
                diff > 2700 -> "+45min | $time"
                diff > 600 -> "${diff / 60}min | $time"
                diff > 60 -> "${diff / 60}min"
                else -> ">>>"
            }
        }

        companion object
}
