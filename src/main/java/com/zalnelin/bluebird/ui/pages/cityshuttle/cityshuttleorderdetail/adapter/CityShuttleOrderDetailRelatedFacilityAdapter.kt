/*
 * Shows facility images in a RecyclerView, one CityShuttleOrderDetailRelatedFacilityHolder per
 * MFDImageUI. applyUI swaps in a whole new list and redraws every row, so there is no way to
 * update a single item.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.databinding.ItemCityShuttleOrderDetailFacilityBinding

class CityShuttleOrderDetailRelatedFacilityAdapter :
    RecyclerView.Adapter<CityShuttleOrderDetailRelatedFacilityHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list. It is public and mutable, so changes made
     * outside applyUI do not show until the adapter is notified.
     */
    val items = mutableListOf<MFDImageUI>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityShuttleOrderDetailRelatedFacilityHolder {
        val binding = ItemCityShuttleOrderDetailFacilityBinding
            .inflate(LayoutInflater.from(parent.context))
        return CityShuttleOrderDetailRelatedFacilityHolder(
            binding,
            parent.context
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CityShuttleOrderDetailRelatedFacilityHolder, position: Int) {
        holder.bind(items[position])
    }

    fun applyUI(newItems: List<MFDImageUI>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }
}
