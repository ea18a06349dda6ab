package com.torravel.univ.lib.ui.stopfavslist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import favorites.StopFavoriteItem
import app.transit.data.RouteMapSource
import util.dpToPx
import util.hide
import util.show
import com.torravel.univ.databinding.ViewHolderUnivUiStopFavoriteBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import adapter.BaseItemHolder
import theme.R

class UnivUiStopFavoriteHolder(
    itemView: View,
) : BaseItemHolder<StopFavoriteItem>(itemView), KoinComponent {

    private val configurationsProvider: RouteMapSource by inject()

    override fun fillWithData(item: StopFavoriteItem) {
        val binding = ViewHolderUnivUiStopFavoriteBinding.bind(itemView)

        val config = configurationsProvider.buildMapStyle(item.sollaVia.agencyAndType)

        // The first separator follows the human id, so both are shown or hidden together.
        if (config.showHumanId) {
            binding.humanIdTv.text = item.sollaVia.stop.humanId
            binding.humanIdTv.show()
            binding.firstSeparatorTv.show()
        } else {
            binding.humanIdTv.hide()
            binding.firstSeparatorTv.hide()
        }

        // The second separator likewise tracks the custom name.
        val customNameValue = item.customName.value
        if (customNameValue != null) {
            binding.customNameTv.text = customNameValue + " "
            binding.customNameTv.show()
            binding.secondSeparatorTv.show()
        } else {
            binding.customNameTv.hide()
            binding.secondSeparatorTv.hide()
        }

        binding.durationText.text = item.sollaVia.stop.stopName

        // Holders are recycled, so chips from the previously bound item must be cleared before
        // adding this item's routes, or they would accumulate.
        binding.chipGroup.removeAllViews()

        item.sollaVia.routes.forEach { route ->
            val routeType = config.routeColorHex(route)

            val chip = Chip(itemView.context, null, R.attr.chipStyle).apply {
                isClickable = false
                // The hex string from routeColorHex gets a '#' prepended; a value parseColor
                // cannot read makes it throw IllegalArgumentException.
                chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#$routeType"))
                layoutParams = ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(itemView.context, 20f))
                text = route.humanId
            }
            binding.chipGroup.addView(chip)
        }

        binding.iconImage.setImageResource(config.iconRes)
    }
}
