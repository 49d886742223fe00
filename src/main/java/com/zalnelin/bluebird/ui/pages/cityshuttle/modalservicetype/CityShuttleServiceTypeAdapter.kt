/*
 * Shows a list of service-type cards in a RecyclerView and reports which card the user taps. The
 * adapter keeps the given list as is and casts each entry to MSTServiceTypeInfoWidget when it
 * binds. Holder.bind then fills in the title and icon and routes taps on four views of the card to
 * one callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.zalnelin.bluebird.databinding.CityShuttleServiceTypeInfoCardItemViewBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

/**
 * Every entry in items must be an MSTServiceTypeInfoWidget, because onBindViewHolder casts it.
 * Null or any other value makes that cast throw.
 */
class CityShuttleServiceTypeAdapter(
    private val items: List<Any?>,
    private val onItemSelectedListener: (item: MSTServiceTypeInfoWidget) -> Unit) :
    RecyclerView.Adapter<CityShuttleServiceTypeAdapter.Holder>() {
    override fun getItemCount() = items.size

    inner class Holder(val binding: CityShuttleServiceTypeInfoCardItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The same lambda is set on the container and on each child view, so a tap anywhere on the
         * card reports this item. A child with its own listener takes the tap before the container
         * would.
         */
        fun bind(item: MSTServiceTypeInfoWidget, onItemSelectedListener: (item: MSTServiceTypeInfoWidget) -> Unit) {
            binding.run {
                tvServiceTypeTitle.applyUI(item.ui.title)
                ivServiceType.applyImageUI(item.ui.icon)
                llContainer.setOnClickListener { onItemSelectedListener(item) }
                tvServiceTypeTitle.setOnClickListener { onItemSelectedListener(item) }
                tvServiceTypeInfo.setOnClickListener { onItemSelectedListener(item) }
                arrowIcon.setOnClickListener { onItemSelectedListener(item) }
            }
        }

    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items.get(position) as MSTServiceTypeInfoWidget, onItemSelectedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches holder views itself. Passing parent
        // still lets the layout's own params be read.
        val binding = CityShuttleServiceTypeInfoCardItemViewBinding.inflate(layoutInflater, parent, false)
        return Holder(binding)
    }
}
