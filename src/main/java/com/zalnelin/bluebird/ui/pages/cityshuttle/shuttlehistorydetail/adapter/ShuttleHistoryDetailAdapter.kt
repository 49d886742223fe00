/*
 * Shows a shuttle trip's passengers as a list, one row per passenger widget, and tells each row
 * whether it is the last one.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.zalnelin.bluebird.databinding.ItemShuttleHistoryDetailBinding

class ShuttleHistoryDetailAdapter : RecyclerView.Adapter<ShuttleHistoryDetailHolder>() {

    var items = mutableListOf<MSTPassengerWidget>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShuttleHistoryDetailHolder {
        val binding = ItemShuttleHistoryDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShuttleHistoryDetailHolder(binding, parent.context)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShuttleHistoryDetailHolder, position: Int) {
        // The third argument marks the final row, so the holder can hide its divider; with 3 items
        // only position 2 gets true.
        holder.bind(items[position], position, items.isEmpty() || (items.size - 1) == position)
    }

    /**
     * Replaces the whole list in place and redraws every row.
     */
    fun applyUI(newItems: List<MSTPassengerWidget>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
