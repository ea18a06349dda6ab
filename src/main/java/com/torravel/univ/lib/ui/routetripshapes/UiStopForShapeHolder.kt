/*
 * Binds one stop in a route's stop list: its name and humanId, a chip for each route serving the
 * stop colored by that route's coloring logic, and a divider segment colored for the shown route.
 * The adapter must assign configurationsProvider, route and stopIconForRouteBitmap before
 * fillWithData, since reading an unset lateinit property throws, and keep currentListSize equal to
 * the list length so the last row is detected.
 */
package com.torravel.univ.lib.ui.routetripshapes

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.torravel.univ.databinding.ViewHolderUnivUiStopForShapeBinding
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.util.dpToPx
import app.util.hide
import app.util.makeInvisible
import app.util.show
import holders.BaseHolder
import resources.ChipStyles
import app.transit.data.RouteMapSource

class UiStopForShapeHolder(itemView: View) : BaseHolder<UnivUiStop>(itemView) {
    lateinit var configurationsProvider: RouteMapSource
    lateinit var route: UnivRoute
    /**
     * With the default 0, only position -1 would count as last, so no bound row gets the last-row
     * divider.
     */
    var currentListSize = 0
    lateinit var stopIconForRouteBitmap: Bitmap

    override fun fillWithData(item: UnivUiStop) {
        val binding = ViewHolderUnivUiStopForShapeBinding.bind(itemView)

        binding.detailText.text = item.stop.name
        binding.footerText.text = item.stop.humanId

        // Clears chips left by a previous binding of this recycled view so they don't pile up.
        binding.chipGroup.removeAllViews()

        item.routes.forEach {
            val color = configurationsProvider.buildMapStyle(it.agencyAndType).defaultRouteIconColoringLogic.invoke(it)
            val chip = Chip(itemView.context, null, ChipStyles.chipStyle)
            chip.apply {
                this.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#$color"))
                this.layoutParams =
                    ChipGroup.LayoutParams(ChipGroup.LayoutParams.WRAP_CONTENT, itemView.context.dpToPx(20f))
                this.text = it.humanId
            }

            binding.chipGroup.addView(chip)
        }

        val color = configurationsProvider.buildMapStyle(route.agencyAndType).defaultRouteIconColoringLogic.invoke(route)
        // Picks one divider per position: divider1 for row 0, divider3 for the last row, divider2
        // otherwise. A one-row list goes through the row 0 branch, so it shows divider1, not
        // divider3.
        when (adapterPosition) {
            0 -> {
                binding.divider1.show()
                binding.divider2.makeInvisible()
                binding.divider3.hide()

                binding.divider1.setBackgroundColor(Color.parseColor("#$color"))
            }
            else -> {
                if (adapterPosition == currentListSize - 1) {
                    binding.divider1.hide()
                    binding.divider2.makeInvisible()
                    binding.divider3.show()

                    binding.divider3.setBackgroundColor(Color.parseColor("#$color"))
                } else {
                    binding.divider1.hide()
                    binding.divider2.show()
                    binding.divider3.hide()

                    binding.divider2.setBackgroundColor(Color.parseColor("#$color"))
                }

            }
        }

        binding.shapeImage.setImageBitmap(stopIconForRouteBitmap)
    }
}
