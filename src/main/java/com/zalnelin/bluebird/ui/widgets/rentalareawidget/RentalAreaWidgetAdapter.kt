/*
 * Holds its own copy of schedule day items and renders each one as a row with a date title, an
 * area label and an optional icon. submitList replaces the whole list and redraws every row, and
 * each ViewHolder takes its item from that list by position.
 */
package com.zalnelin.bluebird.ui.widgets.rentalareawidget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.order.response.ScheduleAreaItem
import com.zalnelin.bluebird.databinding.ItemRentalAreaBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class RentalAreaWidgetAdapter : RecyclerView.Adapter<RentalAreaWidgetAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through submitList, which copies the caller's elements
     * into it.
     */
    private val items = mutableListOf<ScheduleAreaItem>()

    fun submitList(list: List<ScheduleAreaItem>) {
        items.clear()
        items.addAll(list)
        // A full refresh with no diffing, so every visible row is bound again even if it did not
        // change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRentalAreaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: ItemRentalAreaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleAreaItem) {
            binding.apply {
                tvDayDate.text = item.title ?: ""
                tvAreaLabel.text = item.rightText ?: ""
                // Visibility is set in both branches because a recycled holder may still be GONE
                // from an earlier item that had no icon.
                if (!item.icon.isNullOrEmpty()) {
                    ivAreaIcon.visibility = View.VISIBLE
                    ivAreaIcon.loadImage(item.icon)
                } else {
                    ivAreaIcon.visibility = View.GONE
                }
            }
        }
    }
}
