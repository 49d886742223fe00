/*
 * Shows a list of orders in a RecyclerView and, while the next page loads, adds one loading row
 * after them. Assigning `data` or changing `isLoadingNext` redraws the whole list. Each order
 * row's holder receives the click callback.
 */
package com.zalnelin.bluebird.ui.pages.messages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.databinding.ViewOrderActiveScheduleItemBinding
import com.zalnelin.bluebird.ui.holders.LoadingItemHolder

class MessagesAdapter(val onItemClicked: (Order) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list triggers a redraw; changing the current list in place does not.
     */
    var data: MutableList<Order> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isLoadingNext: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // An extra trailing row shows the loading indicator while the next page loads
    override fun getItemCount(): Int = if (isLoadingNext) data.size + 1 else data.size

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the loading row and type 0 an order; with 3 orders and loading on, the
        // count is 4 and position 3 gets type 1.
        return if (isLoadingNext && position >= data.size) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) Holder(ViewOrderActiveScheduleItemBinding.inflate(inflater, parent, false), onItemClicked)
        else LoadingItemHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only order holders read `data`, so positions here stay below `data.size`.
        if (holder is Holder) {
            holder.bind(data[position])
        }
    }

    companion object

    inner class Holder(val binding: ViewOrderActiveScheduleItemBinding, val onItemClicked: (Order) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Order) {
        }

    }
}
