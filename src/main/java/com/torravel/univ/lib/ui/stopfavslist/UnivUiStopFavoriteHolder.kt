/*
 * Binds a favorite stop to one list row. It asks the injected source for a display config keyed by
 * the stop's agencyAndType, and that config decides whether the code views appear, what color each
 * route chip gets and which service icon is shown. The custom-name views depend only on the
 * favorite, and the stop name is always written. Each bind either hides or overwrites every view
 * it touches and rebuilds the chip list, so a recycled row never shows the previous item's data.
 */
package com.torravel.univ.lib.ui.stopfavslist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import model.UiStopFavorite
import app.transit.data.RouteMapSource
import app.util.dpToPx
import app.util.hide
import app.util.show
import com.torravel.univ.databinding.ViewHolderUnivUiStopFavoriteBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import holders.BaseHolder
import com.google.android.material.R

class UnivUiStopFavoriteHolder(
    itemView: View,
) : BaseHolder<UiStopFavorite>(itemView), KoinComponent {

    /**
     * Resolved lazily through Koin, so the lookup happens on the first bind rather than when the
     * holder is built.
     */
    private val configurationsProvider: RouteMapSource by inject()

    override fun fillWithData(item: UiStopFavorite) {
        // Bound again on each call from the same itemView.
        val binding = ViewHolderUnivUiStopFavoriteBinding.bind(itemView)

        val config = configurationsProvider.buildMapStyle(item.uiStop.agencyAndType)

        // The code and time views are toggled as a pair.
        if (config.hasToShowHumanIdInStop) {
            binding.codeText.text = item.uiStop.stop.humanId
            binding.codeText.show()
            binding.timeText.show()
        } else {
            binding.codeText.hide()
            binding.timeText.hide()
        }

        val customNameValue = item.favorite.customName
        if (customNameValue != null) {
            // A trailing space is appended after the custom name.
            binding.nameText.text = customNameValue + " "
            binding.nameText.show()
            binding.platformText.show()
        } else {
            binding.nameText.hide()
            binding.platformText.hide()
        }

        binding.durationText.text = item.uiStop.stop.name

        // Clearing first keeps chips from piling up when a recycled row is bound again.
        binding.chipGroup.removeAllViews()

        item.uiStop.routes.forEach { route ->
            val routeType = config.defaultRouteIconColoringLogic(route)

            val chip = Chip(itemView.context, null, R.attr.chipStyle).apply {
                isClickable = false
                // The coloring result is read as hex digits without the hash, so "1A7F3C" becomes
                // "#1A7F3C"; a value parseColor cannot read makes it throw.
                chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#$routeType"))
                // A fixed 20dp chip height, converted to pixels for the current display.
                layoutParams = ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemView.context.dpToPx(20f))
                text = route.humanId
            }
            binding.chipGroup.addView(chip)
        }

        binding.iconImage.setImageResource(config.serviceIconResId)
    }
}
