/*
 * Shows the stops of one route in a list, building on GenericAdapter with the diff callback it is
 * given. Each new holder gets the route, the injected map source and one tinted route-type icon,
 * so the route must be set before the list first creates holders. Each bind also passes the
 * current item count to the holder before the base adapter binds it.
 */
package quaderel

import android.view.ViewGroup
import app.mapping.LayeredBitmapParams
import app.mapping.ResourceMapper
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource
import adapters.GenericAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import stopselector.StopSelectorContract
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.routetripshapes.UiStopForShapeHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class RouteStopAdapter (
    listItemLayoutResourceId: Int,
    entityClass: Class<UiStopForShapeHolder>,
    composedCleanListPresenter: StopSelectorContract,
    asyncDiffUtil: ItemCallback<UnivUiStop>
) : GenericAdapter<UnivUiStop, UiStopForShapeHolder>(
    listItemLayoutResourceId,
    entityClass,
    composedCleanListPresenter,
    asyncDiffUtil
), KoinComponent {

    /**
     * Both dependencies come from Koin through the KoinComponent interface and are resolved
     * lazily, on first use.
     */
    private val iconRenderer: RouteIconRenderer by inject()
    private val labelProvider: RouteMapSource by inject()

    /**
     * onCreateViewHolder reads this, so it must be assigned before the first layout; a holder
     * keeps the route and icon it was created with, even if this changes later.
     */
    lateinit var route : UnivRoute


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UiStopForShapeHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // The route style's colouring logic gives the icon tint as a hex string. The icon is built
        // once per holder, not on each bind.
        val hexColor = labelProvider.buildMapStyle(route.agencyAndType).defaultRouteIconColoringLogic(route)

        val icon = iconRenderer.createIconBitmapWithoutContext(LayeredBitmapParams(
            topDrawableResId = ResourceMapper.resIdForCode(route.type),
            topDrawableHexColorTint = "$hexColor"
        ), 0.8f)


        viewHolder.configurationsProvider = labelProvider
        viewHolder.route = route
        viewHolder.stopIconForRouteBitmap = icon
        return viewHolder
    }

    override fun onBindViewHolder(
        holder: UiStopForShapeHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // This is set on every bind, including partial payload binds, because the list can grow or
        // shrink after the holder was created.
        holder.currentListSize = itemCount
        super.onBindViewHolder(holder, position, payloads)
    }

}
