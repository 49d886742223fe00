/*
 * Draws each filter option as a chip whose text color and background depend on whether the option
 * is in the selection list, and passes chip taps to a callback. The option list is fixed when the
 * adapter is built, but the selection list is read on every bind. An owner can therefore change
 * the highlighting by mutating that list and notifying the adapter, without building a new
 * adapter.
 */
package com.zalnelin.bluebird.ui.widgets.promofilter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.databinding.ItemFilterChipBinding

class PromoFilterWidgetAdapter(filterServices: List<FilterData>,
                               private val selected: List<FilterData>,
                               private val onItemClicked: (FilterData) -> Unit):
        RecyclerView.Adapter<PromoFilterWidgetAdapter.Holder>() {

    private var items: List<FilterData> = filterServices

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemFilterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class Holder(val binding: ItemFilterChipBinding, val context: Context): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FilterData, i: Int) {
            with(binding) {
                // Example: if the selection holds an equal FilterData, the chip gets the primary
                // text color and the selected background. Otherwise it gets the unselected pair.
                val isSelected = selected.contains(data)

                val textColor = if (isSelected) R.color.primary else R.color.blackCardNew
                val bgRes = if (isSelected) R.drawable.bg_item_list_feedback_selected else R.drawable.bg_item_list_feedback_unselected

                tvItem.text = data.title
                tvItem.setTextColor(ContextCompat.getColor(root.context, textColor))
                viewChip.setBackgroundResource(bgRes)

                // A tap does not toggle the chip. The chip looks selected only after the selection
                // list changes and the item is bound again.
                viewChip.setOnClickListener {
                    onItemClicked(data)
                }
            }
        }
    }
}
