/*
 * Holds one horizontal list row built from the l1st_item_horizontal data-binding layout. create
 * inflates the binding, and bind copies a L1stData's image, title and description into its views.
 */
package com.zalnelin.bluebird.ct.l1st

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.L1stItemHorizontalBinding

class L1stHorizontalViewHolder(
    private val binding: L1stItemHorizontalBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: L1stData) {
        binding.apply {
            imageItem.setImageResource(data.image)
            titleItem.text = data.title
            descriptionItem.text = data.description
        }
    }

    companion object {
        fun create(parent: ViewGroup): L1stHorizontalViewHolder {
            // Inflating against parent without attaching lets the row's layout params resolve
            // against the RecyclerView, which adds the item view itself.
            val binding: L1stItemHorizontalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.l1st_item_horizontal,
                parent,
                false
            )
            return L1stHorizontalViewHolder(binding)
        }
    }
}
