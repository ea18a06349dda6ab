/*
 * Binds a scheduled departure row: a route badge, the headsign and the departure time. bind gets
 * the route's style from RouteMapSource. It either has RouteIconRenderer add a custom icon into
 * container or shows the route's humanId in a tinted text badge, and it sets both views'
 * visibility so a reused holder shows only one. The headsign goes to primaryText and the formatted
 * departure time to secondaryText.
 */
package app.ui.items

import android.graphics.Color
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import app.util.hide
import app.util.show
import com.torravel.univ.databinding.ViewHolderScheduledTimeItemBinding
import sollavia.items.ScheduledTimeItem
import sollavia.items.StopRouteItem
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ScheduledTimeViewHolder(
    itemView: View,
    private val configurationsProvider: RouteMapSource,
    private val layeredBitmapIconsProvider: RouteIconRenderer,
) : BaseItemViewHolder(itemView) {

    private val timeFormatter =
        DateTimeFormatter.ofLocalizedTime(
            FormatStyle.SHORT
        )

    override fun bind(baseItem: StopRouteItem) {
        val container = ViewHolderScheduledTimeItemBinding.bind(itemView)
        val item = baseItem as ScheduledTimeItem
        val univUiStopRouteScheduledTime = item.univUiStopRouteScheduledTime
        val customization =
            configurationsProvider.buildMapStyle(univUiStopRouteScheduledTime.route.agencyAndType)
        if (customization.hasCustomRouteIcons) {
            // The scale factor is passed straight to the renderer, which adds the icon view into
            // container.
            layeredBitmapIconsProvider.addCustomRouteIconView(univUiStopRouteScheduledTime.route, container.container, 0.83f)
            container.container.show()
            container.tertiaryText.hide()
        } else {
            val color = customization.defaultRouteIconColoringLogic(univUiStopRouteScheduledTime.route)
            container.tertiaryText.text = univUiStopRouteScheduledTime.route.humanId
            // The coloring logic must return a hex color without the leading '#', or
            // Color.parseColor throws IllegalArgumentException.
            DrawableCompat.setTint(container.tertiaryText.background, Color.parseColor("#$color"))
            container.container.hide()
            container.tertiaryText.show()
        }
        container.primaryText.text = univUiStopRouteScheduledTime.headsign
        container.secondaryText.text = formatTime(univUiStopRouteScheduledTime.time)
    }

    /**
     * toLocalTime keeps the wall-clock time in the value's own zone, with no conversion to the
     * device zone, and the result is formatted in the short localized style.
     */
    private fun formatTime(time : ZonedDateTime): String = timeFormatter.format(time.toLocalTime())

    companion object
}
