/*
 * Shows a row of category filter items where exactly one is highlighted, using the adapter-level
 * selectedCategories that every holder reads during bind. Selection changes either from a tap,
 * which also reports the tapped category through onItemClicked, or from selectCategories, which
 * does not. Both paths rebind the whole list so the old highlight is cleared and the new one
 * drawn.
 */
package com.zalnelin.bluebird.ui.pages.order.orderhistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.domain.common.MFDCategory
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemFlexBoxViewBinding

class HistoryFilterAdapter(
    private var initialItems: List<MFDCategory>,
    private val onItemClicked: ((MFDCategory) -> Unit)?
) : RecyclerView.Adapter<HistoryFilterAdapter.Holder>() {
    val items = initialItems
    /**
     * Shared by all holders; null until the first bind fills it with the first item or a caller
     * sets it, and matched to rows by id only.
     */
    var selectedCategories: MFDCategory? = null

    /**
     * Rebinds every row because both the previously and newly highlighted rows need restyling;
     * onItemClicked is not called here.
     */
    fun selectCategories(category: MFDCategory) {
        this.selectedCategories = category
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemFlexBoxViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], onItemClicked)
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(private val binding: ItemFlexBoxViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MFDCategory, onItemClicked: ((MFDCategory) -> Unit)?) {
            // Defaults the selection to the first item when nothing is selected yet
            selectedCategories = selectedCategories ?: items.firstOrNull()
            binding.tvItem.text = item.title
            // Example: with a selection of id 3, only rows whose id is 3 get the primary colour
            // and selected background, so duplicate ids would highlight together.
            setItemSelected(binding, selectedCategories?.id == item.id)
            binding.root.setOnClickListener {
                selectedCategories = item
                onItemClicked?.invoke(item)
                // The callback runs before the redraw, so it sees the new selection already stored
                // in selectedCategories.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Text colour and background are set together from the same flag so the two never disagree.
     */
    fun setItemSelected(binding: ItemFlexBoxViewBinding, isSelected: Boolean) {
        binding.tvItem.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                getTextColorSelected(isSelected)
            )
        )
        binding.vContainer.setBackgroundResource(getBackgroundSelected(isSelected))
    }

    fun getBackgroundSelected(isSelected: Boolean): Int {
        return if (isSelected) R.drawable.bg_item_list_feedback_selected else R.drawable.bg_item_list_feedback_unselected
    }

    fun getTextColorSelected(isSelected: Boolean): Int {
        return if (isSelected) R.color.primary else R.color.blackCardNew
    }
}
