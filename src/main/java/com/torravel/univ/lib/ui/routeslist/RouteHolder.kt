/*
 * Binds one route to a list row, either drawing a custom icon into the icon container or showing
 * the route's humanId on a tinted badge, then setting the route name. Which branch runs depends on
 * the map style built from the route's agencyAndType.
 */
package com.torravel.univ.lib.ui.routeslist

import android.graphics.Color
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.torravel.univ.databinding.ViewHolderRouteBinding
import com.torravel.univ.domain.entities.UnivRoute
import app.util.hide
import app.util.show
import holders.BaseHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.transit.data.RouteIconRenderer
import app.transit.data.RouteMapSource

class RouteHolder(itemView: View) : BaseHolder<UnivRoute>(itemView), KoinComponent {
    private val renderer: RouteIconRenderer by inject()
    private val configurationsProvider: RouteMapSource by inject()

    override fun fillWithData(item: UnivRoute) {
        val binding = ViewHolderRouteBinding.bind(itemView)

        // Each branch shows one of iconContainer and nameView and hides the other, because a
        // recycled row may still show whichever one the previous binding left visible.
        if (configurationsProvider.buildMapStyle(item.agencyAndType).hasCustomRouteIcons) {
            renderer.addCustomRouteIconView(item, binding.iconContainer)
            binding.iconContainer.show()
            binding.nameView.hide()
        } else {
            val color = configurationsProvider.buildMapStyle(item.agencyAndType).defaultRouteIconColoringLogic(item)
            binding.nameView.text = item.humanId
            // The coloring result gets a "#" prefix before parsing, so it must be bare hex such as
            // "FF0000"; other text makes parseColor throw.
            DrawableCompat.setTint(binding.nameView.background, Color.parseColor("#$color"))
            binding.iconContainer.hide()
            binding.nameView.show()

        }

        binding.textView.text = item.name
    }
}
