/*
 * Shows a numbered list of sustainability items in a RecyclerView. setData replaces the backing
 * list and redraws every row. Each row binds title, description, icon and a one-based number, then
 * shows a left or right side image by alternating position, with neither on the last row.
 */
package com.zalnelin.bluebird.ui.pages.sustainabilityfund

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.data.sustainability.ContentSustainabilityList
import com.zalnelin.bluebird.databinding.SustainabilityListItemBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class SustainabilityAdapter : RecyclerView.Adapter<SustainabilityAdapter.Holder>() {

    /**
     * Holder reads this list's size to spot the last row.
     */
    val listData: MutableList<ContentSustainabilityList> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ContentSustainabilityList>) {
        // Clearing first makes this a full replacement rather than an append; an empty list leaves
        // no rows.
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        SustainabilityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        parent
    )

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(listData[position], position)
    }

    inner class Holder(
        val binding: SustainabilityListItemBinding,
        val viewGroup: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentSustainabilityList, index: Int) {
            binding.widgetTitle.text = item.title
            binding.widgetDescription.text = item.description
            binding.widgetIcon.loadImage(
                item.icon,
                RequestOptions().centerInside().placeholder(item.icon)
            )
            // Position 0 is shown as "1".
            binding.widgetNumber.text = (index + 1).toString()

            val isEndList = index == listData.size - 1
            // Odd row numbers show ivRight and even ones show ivLeft: row 1 gets the right image,
            // row 2 the left.
            if (((index + 1) % 2) == 0) {
                binding.ivLeft.visibility = View.VISIBLE
                binding.ivRight.visibility = View.GONE
            } else {
                binding.ivRight.visibility = View.VISIBLE
                binding.ivLeft.visibility = View.GONE
            }

            // Runs after the alternation, so with three items the third row shows neither image.
            // Both views are set on every bind, so recycled rows never keep an old state.
            if (isEndList) {
                binding.ivRight.visibility = View.GONE
                binding.ivLeft.visibility = View.GONE
            }
        }
    }
}
