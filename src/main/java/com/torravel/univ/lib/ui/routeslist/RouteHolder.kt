package com.torravel.univ.lib.ui.routeslist

import android.graphics.Color
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.torravel.univ.databinding.ViewHolderRouteBinding
import com.torravel.univ.domain.entities.UnivRoute
import extensions.hide
import extensions.show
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

        // Both views are toggled on every bind because holders are reused, so state from a
        // previous route must be overwritten.
        if (configurationsProvider.buildMapStyle(item.agencyAndType).hasCustomIcon()) {
            renderer.addCustomRouteIconView(item, binding.routeLogo)
            show(binding.routeLogo)
            hide(binding.routeHumanIdTv)
        } else {
            val color = configurationsProvider.buildMapStyle(item.agencyAndType).colorProvider.invoke(item)
            binding.routeHumanIdTv.text = item.humanId()
            // colorProvider yields hex without '#', e.g. "FF0000" becomes "#FF0000";
            // Color.parseColor throws on a malformed value.
            DrawableCompat.setTint(binding.routeHumanIdTv.background, Color.parseColor("#$color"))
            hide(binding.routeLogo)
            show(binding.routeHumanIdTv)

        }

        binding.textView.text = item.long_name()
    }
}
