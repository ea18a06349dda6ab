/*
 * Tells DiffUtil how favorite stop rows match: the same composed id and type mean the same row,
 * and any changed field redraws it.
 */
package diffs

import androidx.recyclerview.widget.DiffUtil
import model.UiStopFavorite

class StopFavoriteItemCallback : DiffUtil.ItemCallback<UiStopFavorite>() {
    override fun areItemsTheSame(oldItem: UiStopFavorite, newItem: UiStopFavorite) =
        oldItem.favorite.composedId == newItem.favorite.composedId && oldItem.favorite.type == newItem.favorite.type

    override fun areContentsTheSame(oldItem: UiStopFavorite, newItem: UiStopFavorite) = oldItem == newItem
}
