/*
 * Shows passenger widgets in a RecyclerView, one row each, bound by CityShuttleOrderDetailHolder.
 * Callers pass a full list to applyUI, which replaces the backing list and redraws every row.
 * onBindViewHolder tells each holder whether it is the final row, so its divider can be hidden.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.zalnelin.bluebird.databinding.ItemCityShuttleOrderDetailPassengerBinding

class CityShuttleOrderDetailAdapter :
    RecyclerView.Adapter<CityShuttleOrderDetailHolder>() {
    val items = mutableListOf<MSTPassengerWidget>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityShuttleOrderDetailHolder {
        val binding = ItemCityShuttleOrderDetailPassengerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CityShuttleOrderDetailHolder(
            binding,
            parent.context
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CityShuttleOrderDetailHolder, position: Int) {
        // The last flag is true only for the final position. With 3 items, positions 0 and 1 pass
        // false and position 2 passes true.
        holder.bind(items[position], position, items.isEmpty() || items.size - 1 == position)
    }

    fun applyUI(newItems: List<MSTPassengerWidget>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }
}
