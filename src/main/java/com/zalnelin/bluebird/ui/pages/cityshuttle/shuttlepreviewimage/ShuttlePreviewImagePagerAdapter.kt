/*
 * Backs the preview ViewPager2 with one page per entry of imageList. Each page is inflated from
 * the image preview item layout and shows that entry's image through applyImageUI.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailImagesUI
import com.zalnelin.bluebird.databinding.ItemShuttleDetailImagePreviewBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

/**
 * The list is fixed when the adapter is built, and the fragment creates a new adapter for each new
 * list.
 */
class ShuttlePreviewImagePagerAdapter(
    private var imageList: List<MSTScheduleDetailImagesUI> = emptyList()
) :
    RecyclerView.Adapter<ShuttlePreviewImagePagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShuttleDetailImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * An empty list gives zero pages, so the pager shows nothing.
     */
    override fun getItemCount(): Int = imageList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView binds only positions below getItemCount, so the index stays within
        // imageList.
        holder.bind(imageList[position], position)
    }

    class ViewHolder(private val binding: ItemShuttleDetailImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MSTScheduleDetailImagesUI, position: Int) {
            // Only the image field of the entry reaches the view.
            binding.imageView.applyImageUI(data.image)
        }
    }
}
