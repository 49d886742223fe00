package com.zalnelin.bluebird.ui.widgets.bannertopinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.ItemBannerFleetListBinding

class BannerTopInfoAdapter(private val items: List<Any?>) : RecyclerView.Adapter<BannerTopInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerTopInfoViewHolder {
        return BannerTopInfoViewHolder(
            ItemBannerFleetListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BannerTopInfoViewHolder, position: Int) {
        // Every item must be a CharSequence; any other type throws ClassCastException when its row
        // is bound.
        holder.bind(items[position] as CharSequence)
    }
}
