/*
 * Lists history order cards from the inherited data, plus a loading row after the last entry. View
 * type 0 produces an order card holder wired to both tap callbacks, and any other type produces a
 * loading holder. Binding fills only the card rows.
 */
package com.zalnelin.bluebird.ui.pages.order.orderhistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.zalnelin.bluebird.ui.holders.LoadingItemHolder
import com.zalnelin.bluebird.ui.pages.order.base.OrderBaseAdapter

class OrderHistoryAdapter(
    val onItemClicked: (MFDHistoryOrderCardWidget) -> Unit,
    val onTapRating: (MFDHistoryOrderCardWidget) -> Unit
) : OrderBaseAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return OrderHistoryViewHolder.newInstance(parent, onItemClicked, onTapRating)
        } else {
            return LoadingItemHolder.newInstance(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position equal to data.size is the loading row past the last entry, which has
        // nothing to bind.
        if (position == data.size) {
            return
        } else {
            // The as? cast leaves holders of other types untouched, while the element cast expects
            // every data entry to be a history order card.
            val historyOrderHolder = holder as? OrderHistoryViewHolder
            historyOrderHolder?.bind(data[position] as MFDHistoryOrderCardWidget)
        }
    }
}
