package com.zalnelin.bluebird.ui.widgets.bannertopinfo

import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.ItemBannerFleetListBinding

/**
 * One message of the top info banner's carousel.
 */
class BannerTopInfoViewHolder(val binding: ItemBannerFleetListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: CharSequence) {
        binding.textBanner.text = message
    }
}
