/*
 * Matches stops by their agencyAndId and always reports matched stops as changed, so each one is
 * rebound after every list update.
 */
package quaderel

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import com.torravel.univ.domain.entities.UnivUiStop

internal class StopDiffCallback : ItemCallback<UnivUiStop>() {

    override fun areItemsTheSame(oldItem: UnivUiStop, newItem: UnivUiStop)
            = oldItem.stop.agencyAndId == newItem.stop.agencyAndId

    /**
     * Returning false means DiffUtil never skips a rebind for a stop that is still in the list.
     */
    override fun areContentsTheSame(
        oldItem: UnivUiStop,
        newItem: UnivUiStop
    ) = false

}
