/*
 * Shows a list of image thumbnails in a RecyclerView and marks one of them as selected. A tap on a
 * row goes from the holder's click listener to onThumbnailSelected, which calls the outer
 * callback, stores the new position and redraws every row. Only the row whose position matches
 * selectedPosition then shows its selected background. setInitSelected goes through the same path,
 * so it also fires the outer callback. The items and selectedPosition fields are shared by binding
 * and by these methods.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailImagesUI
import com.zalnelin.bluebird.databinding.ItemShuttleImageThumbnailBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleThumbnailAdapter(
    imageList: List<MSTScheduleDetailImagesUI> = emptyList(),
    private val onThumbnailClicked: (position: Int) -> Unit
) :
    RecyclerView.Adapter<ShuttleThumbnailAdapter.ViewHolder>() {

    var selectedPosition = 0
    /**
     * Copied into a private mutable list, so setData can replace the contents without touching the
     * caller's list.
     */
    private var items: MutableList<MSTScheduleDetailImagesUI> = imageList.toMutableList()

    class ViewHolder(private val binding: ItemShuttleImageThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: MSTScheduleDetailImagesUI,
            position: Int,
            selected: Int,
            onThumbnailClicked: (position: Int) -> Unit
        ) {
            // Example: with selected = 2, only the row at position 2 gets VISIBLE and all others
            // get GONE, which also resets recycled holders.
            binding.backgroundSelected.visibility =
                if (position == selected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.imageThumbnail.applyImageUI(data.thumbnail)
            // The listener captures the position from bind time; it stays current because every
            // change redraws all rows.
            binding.root.setOnClickListener {
                onThumbnailClicked.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShuttleImageThumbnailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position, selectedPosition) {
            onThumbnailSelected(it)
        }
    }

    fun setData(items: List<MSTScheduleDetailImagesUI>) {
        this.items.apply {
            clear()
            addAll(items)
            // Redraws all rows because the whole content is replaced; selectedPosition is kept as
            // it was.
            notifyDataSetChanged()
        }
    }

    fun onThumbnailSelected(selectedPosition: Int) {
        // The callback runs before the field is updated, so reading selectedPosition inside it
        // gives the previous value.
        onThumbnailClicked(selectedPosition)
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setInitSelected(position: Int) {
        onThumbnailSelected(position)
    }
}
