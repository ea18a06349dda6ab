/*
 * Shows a real-time image row. Glide decodes the item's byte array into a bitmap for imageView,
 * and a tap on the whole row or on the action button passes the same bytes to the callback given
 * at construction.
 */
package app.ui.items

import android.view.View
import com.bumptech.glide.Glide
import com.torravel.univ.databinding.ViewHolderRealTimesImageItemBinding
import sollavia.items.RealTimesImageItem
import sollavia.items.StopRouteItem

class RealTimesImageViewHolder(
        itemView : View,
        private val onRealTimesImagePressed : ((byteArray : ByteArray) -> Unit),
    ) : BaseItemViewHolder(itemView) {
        override fun bind(baseItem: StopRouteItem) {
            val container = ViewHolderRealTimesImageItemBinding.bind(itemView)
            val item = baseItem as RealTimesImageItem
            val stopRouteRealTimesImage = item.stopRouteRealTimesImage
            Glide.with(itemView).asBitmap().load(stopRouteRealTimesImage).into(container.imageView)
            // The listeners are set again on each bind, so a reused holder reports its current
            // item's bytes.
            container.root.setOnClickListener { onRealTimesImagePressed(stopRouteRealTimesImage) }
            container.actionButton.setOnClickListener { onRealTimesImagePressed(stopRouteRealTimesImage) }
        }
}
