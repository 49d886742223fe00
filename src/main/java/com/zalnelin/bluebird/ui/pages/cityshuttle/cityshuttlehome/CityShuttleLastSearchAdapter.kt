/*
 * Shows last-search widgets as cards in a RecyclerView. On each bind, the item styles the card's
 * views through applyWidgetUI, using the applyUI and applyImageUI extensions. The card's outer
 * padding depends on whether it is first or last in the list. Taps on the container go to the
 * optional listener.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import com.zalnelin.bluebird.databinding.CityShuttleLastSearchCardItemViewBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.dp2px

class CityShuttleLastSearchAdapter(
        val items: List<MSTLastSearchWidget>,
        val onItemSelectedListener: ((MSTLastSearchWidget, Int) -> Unit)?
) : RecyclerView.Adapter<CityShuttleLastSearchAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(CityShuttleLastSearchCardItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, position)
    }


    /**
     * Inner so that bind can read the adapter's items list to choose the edge padding.
     */
    inner class Holder(val binding: CityShuttleLastSearchCardItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MSTLastSearchWidget, function: ((MSTLastSearchWidget, Int) -> Unit)?, position: Int) {
            // Left spacing on every card but the first, right spacing only on the last one
            binding.container.setPadding(
                    binding.container.dp2px(if(items.first() == item) 0 else 8),
                    0,
                    binding.container.dp2px(if(items.last() != item) 0 else 8),
                    0
            )
            // The nested scopes let the view names resolve on the binding and applyWidgetUI
            // resolve on the item.
            with(binding) {
                with(item){
                   this.applyWidgetUI(
                           root::applyUI,
                           locationDeparture::applyUI,
                           date::applyUI,
                           seatAndService::applyUI,
                           cityShuttlePhoto::applyImageUI
                   )
                }

            }
            // The listener is replaced on every bind, so a recycled view reports the item and
            // position from its latest bind. A null function makes taps do nothing.
            binding.container.setOnClickListener{ function?.invoke(item, position) }
        }
    }
}
