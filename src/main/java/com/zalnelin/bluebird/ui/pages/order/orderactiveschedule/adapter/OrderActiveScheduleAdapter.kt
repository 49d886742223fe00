/*
 * Adapts a list of active order cards for a RecyclerView. View type 0 gets an OrderViewHolder
 * carrying the four tap callbacks, and any other view type gets a loading row. Binding hands each
 * in-range element to the order holder.
 */
package com.zalnelin.bluebird.ui.pages.order.orderactiveschedule.adapter

import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.zalnelin.bluebird.ui.holders.LoadingItemHolder
import com.zalnelin.bluebird.ui.pages.order.base.OrderBaseAdapter

class OrderActiveScheduleAdapter(
    private val onItemClicked: (MFDActiveOrderCardWidget) -> Unit,
    private val onTapCall: (MFDActiveOrderCardData) -> Unit,
    private val onTapChat: (MFDActiveOrderCardData) -> Unit,
    private val onTapShareTrip: (MFDActiveOrderCardData) -> Unit
) : OrderBaseAdapter() {
    /**
     * The callbacks are passed through unchanged, so every order row reports taps to the same four
     * functions given to this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 0)
            OrderViewHolder.newInstance(
                parent,
                onItemClicked,
                onTapCall,
                onTapChat,
                onTapShareTrip
            )
        else LoadingItemHolder.newInstance(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position data.size is skipped, so a row one past the end (position 5 with 5 items) is
        // never indexed. Every other element is cast to MFDActiveOrderCardWidget before binding.
        if (position != data.size && holder is OrderViewHolder) holder.bind(data[position] as MFDActiveOrderCardWidget)
    }
}
