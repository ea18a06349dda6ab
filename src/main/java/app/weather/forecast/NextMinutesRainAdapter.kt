/*
 * Feeds a horizontal RecyclerView strip of next-minute rain bars separated by spacers. setData
 * must be called with the strip width before views are created, because onCreateViewHolder sizes
 * each view from that width. setData rebuilds the item list and the intensity range that every
 * bound bar shares. getItemViewType maps each item to 0 (spacer, SpacerViewHolder) or 1 (bar,
 * RainViewHolder), and onBindViewHolder passes a bar's minute data with the shared range to
 * RainViewHolder.bind.
 */
package app.weather.forecast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torravel.weather.domain.entities.MinuteData
import com.torravel.weather.domain.entities.NextMinutesData
import com.torravel.weathersubmodule.databinding.ListItemNextMinutesRainBinding
import com.torravel.weathersubmodule.databinding.ListItemNextMinutesRainSpacerBinding

class NextMinutesRainAdapter : RecyclerView.Adapter<NextMinutesRainAdapter.BaseViewHolder>() {

    private val items: MutableList<RainItem> = mutableListOf()
    /**
     * Upper intensity bound handed to every bar; setData overwrites it with the largest minute
     * value.
     */
    private var maxIntensity: Double = 10.0
    /**
     * setData sets this to the smallest minute intensity, not a mean, and RainViewHolder uses it
     * as the low end of the height scale.
     */
    private var averageIntensity: Double = 0.0
    /**
     * Pixel width of the whole strip, which is divided among the item views.
     */
    private var width: Int = 360

    override fun onBindViewHolder(holder: NextMinutesRainAdapter.BaseViewHolder, position: Int) {
        if (holder is SpacerViewHolder) {
            holder.bind()
        } else if (holder is RainViewHolder) {
            // The cast holds because view type 1 only comes from RainData items.
            val item = items[holder.bindingAdapterPosition] as RainItem.RainData
            holder.bind(item.minuteData, item.ordinal, averageIntensity, maxIntensity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NextMinutesRainAdapter.BaseViewHolder {
        val binding: ViewBinding = if (viewType == 0) {
            ListItemNextMinutesRainSpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        } else {
            ListItemNextMinutesRainBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        }
        // The full width is shared by 121 items: 61 rain bars and 60 spacers
        val root = binding.root
        val layoutParams = root.layoutParams
        // The result is truncated to an integer: the default 360 px gives 360 / 121 = 2.97, so
        // each item is 2 px wide.
        layoutParams.width = (width / 121F).toInt()
        root.layoutParams = layoutParams
        return if (viewType == 0) SpacerViewHolder(binding as ListItemNextMinutesRainSpacerBinding) else RainViewHolder(
                binding as ListItemNextMinutesRainBinding
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: NextMinutesData?, widthPixel: Int) {
        this.width = widthPixel
        items.clear()
        val minuteDataList: List<MinuteData>? = data?.list
        // Null data, or fewer than 60 minutes, falls through to a placeholder strip with no
        // intensities.
        if (minuteDataList != null && minuteDataList.size >= 60) {
            // A missing intensity counts as 0.0 for both the maximum and the minimum.
            val minuteDataListIntensityValues = minuteDataList.map { minuteData -> minuteData.precipIntensity ?: 0.0 }
            maxIntensity = minuteDataListIntensityValues.maxOrNull() ?: 10.0
            averageIntensity = minuteDataListIntensityValues.minOrNull() ?: 0.0
            // Each minute adds its bar and then a spacer. Reversing flips the whole list, so it
            // starts with a spacer followed by the last minute's bar, while ordinal keeps the
            // original index.
            minuteDataList.forEachIndexed { index: Int, minuteData: MinuteData ->
                items.add(RainItem.RainData(minuteData, index))
                items.add(RainItem.SpacerItem)
            }
            items.reverse()
            this.notifyDataSetChanged()
        } else {
            // Placeholder: 60 bar/spacer pairs plus a closing bar give the 121 items the width is
            // split into, and null data makes each bar draw the base line.
            for (i in 0..59) {
                items.add(RainItem.RainData(null, i))
                items.add(RainItem.SpacerItem)
            }
            items.add(RainItem.RainData(null, 60))
            this.notifyDataSetChanged()
        }
    }

    /**
     * type is the RecyclerView view type that getItemViewType returns for the item.
     */
    sealed class RainItem(val type: Int) {
        data class RainData(val minuteData: MinuteData?, val ordinal: Int) : RainItem(1)
        object SpacerItem : RainItem(0)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
