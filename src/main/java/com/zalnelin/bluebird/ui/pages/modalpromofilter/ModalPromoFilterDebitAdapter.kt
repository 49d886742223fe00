/*
 * Renders filter options as rows with a title and a checkbox icon, where the checked state comes
 * from a separate selection list. The owner passes that list in with setSelectedItem, which
 * redraws every row, and gets row taps through the setItemClicked callback; the adapter never
 * changes the selection itself.
 */
package com.zalnelin.bluebird.ui.pages.modalpromofilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.databinding.ItemFilterMultipleOptionBinding

class ModalPromoFilterDebitAdapter(items: List<FilterData>) :
    RecyclerView.Adapter<ModalPromoFilterDebitAdapter.ViewHolder>() {
    private var filterItems = items.toMutableList()
    /**
     * Holds the very list reference passed to setSelectedItem, so an in-place edit by the caller
     * shows on the next bind; an item counts as checked when contains finds an equal element.
     */
    private var selectedItems = listOf<FilterData>()
    /**
     * Must be set through setItemClicked before any row is tapped, otherwise reading this lateinit
     * property in the click listener throws.
     */
    private lateinit var onItemClicked: (FilterData) -> Unit
    fun setSelectedItem(selectedList: List<FilterData>) {
        selectedItems = selectedList
        notifyDataSetChanged()
    }

    fun setItemClicked(onItemClicked: (FilterData) -> Unit) {
        this.onItemClicked = onItemClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterMultipleOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = filterItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterItems[position]
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemFilterMultipleOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterData) {
            binding.tvItem.text = item.title
            binding.ivCheckbox.setImageResource(
                if (selectedItems.isNotEmpty() && selectedItems.contains(item))
                    R.drawable.ic_24dp_checkbox
                else R.drawable.ic_24dp_uncheckbox
            )
            binding.root.setOnClickListener {
                onItemClicked(item)
            }
        }
    }
}
