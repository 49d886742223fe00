/*
 * Shows a fixed list of filter chip widgets in a RecyclerView, one inflated chip layout per item,
 * and reports taps through onItemClicked. Each chip widget styles its own views through
 * applyWidgetUI, which is handed the applyUI functions of the chip view and the label. The adapter
 * keeps no selection state of its own.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget
import com.zalnelin.bluebird.databinding.ItemFilterChipBinding

class ModalShuttleScheduleFilterTimeAdapter(
    private val items: List<MSTFilterChipWidget>,
    private val onItemClicked: (item: MSTFilterChipWidget) -> Unit
) : RecyclerView.Adapter<ModalShuttleScheduleFilterTimeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is inflated without the parent, so its root layout params are not applied;
        // bind sets them explicitly instead.
        val binding =
            ItemFilterChipBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemFilterChipBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MSTFilterChipWidget) {
            // The same layout params instance is shared by the root and the chip
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.root.layoutParams = params
            binding.viewChip.layoutParams = params
            item.applyWidgetUI(binding.viewChip::applyUI, binding.tvItem::applyUI)
            // The click target is the whole root, and the item is captured at bind time, so a
            // recycled holder's listener is replaced with the newly bound item.
            binding.root.setOnClickListener { onItemClicked.invoke(item) }
        }

    }

}
