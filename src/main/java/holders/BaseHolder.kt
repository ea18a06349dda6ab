/*
 * RecyclerView holder base; subclasses bind one item of type T in fillWithData.
 */
package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun fillWithData(item: T)
}
