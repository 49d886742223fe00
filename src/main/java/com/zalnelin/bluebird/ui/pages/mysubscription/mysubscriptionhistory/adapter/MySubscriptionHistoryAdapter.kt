/*
 * Shows subscription history entries in a RecyclerView, with a loading row for paging. Each
 * HistoryVH becomes a view type: HistoryItem maps to 0 and gets a MySubscriptionHistoryViewHolder,
 * and anything else maps to 1 and gets a LoadingItemHolder. Binding the loading row calls
 * showLoadMore.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistories
import com.zalnelin.bluebird.ui.holders.LoadingItemHolder

class MySubscriptionHistoryAdapter(
    private val onItemClicked: (SubscriptionHistories.History) -> Unit,
    private val showLoadMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, since setData assigns the reference without copying it.
     */
    private var data: MutableList<HistoryVH> = mutableListOf()

    /**
     * Swaps in the whole list and redraws every row, with no per-item diffing.
     */
    fun setData(value: MutableList<HistoryVH>) {
        data = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> MySubscriptionHistoryViewHolder.newInstance(parent, onItemClicked)
            else -> LoadingItemHolder.newInstance(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passes the adapter position so the holder can highlight the row at position 0.
        if (getItemViewType(position) == 0 && holder is MySubscriptionHistoryViewHolder) {
            (data[position] as HistoryVH.HistoryItem).let {
                holder.bind(it.data, position)
            }
        } else if (getItemViewType(position) == 1) {
            // Runs each time the loading row is bound, so scrolling it into view asks for more
            // data.
            showLoadMore.invoke()
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * These values must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (data[position] is HistoryVH.HistoryItem) 0 else 1

    companion object
}
