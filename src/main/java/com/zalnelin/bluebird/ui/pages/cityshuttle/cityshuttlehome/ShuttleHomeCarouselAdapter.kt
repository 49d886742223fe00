/*
 * Shows home carousel widgets in a RecyclerView with one inflated binding per holder. On each
 * bind, applyWidgetUI styles the root with applyUI and the image with applyImageUI. Taps on the
 * image go to the optional listener with the item and its bound position.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem.MSTHomeCarouselItemWidget
import com.zalnelin.bluebird.databinding.CarouselItemWidgetBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleHomeCarouselAdapter(
        val items: List<MSTHomeCarouselItemWidget>,
        val onItemSelectedListener: ((MSTHomeCarouselItemWidget, Int) -> Unit)?
) : RecyclerView.Adapter<ShuttleHomeCarouselAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(CarouselItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, position)
    }


    inner class Holder(val binding: CarouselItemWidgetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MSTHomeCarouselItemWidget, function: ((MSTHomeCarouselItemWidget, Int) -> Unit)?, position: Int) {
            with(binding) {
                with(item){
                   this.applyWidgetUI(
                           root::applyUI,
                           carouselImage::applyImageUI
                   )
                }

            }
            // Only the image is clickable, not the root. The listener is reset on each bind, so a
            // recycled holder reports the item and position from its latest bind.
            binding.carouselImage.setOnClickListener{ function?.invoke(item, position) }
        }
    }
}
