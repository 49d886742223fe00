/*
 * Holds one history order card view and forwards the order to its widget. Widget taps on the card
 * body and on the rating control are routed to the two callbacks given at creation. newInstance
 * inflates the layout against the parent and builds the holder in one step.
 */
package com.zalnelin.bluebird.ui.pages.order.orderhistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.zalnelin.bluebird.databinding.ViewOrderHistoryItemBinding

class OrderHistoryViewHolder(
    val binding: ViewOrderHistoryItemBinding,
    val onItemClicked: (MFDHistoryOrderCardWidget) -> Unit,
    val onTapRating: (MFDHistoryOrderCardWidget) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(order: MFDHistoryOrderCardWidget) {
        // The widget's bind returns the widget, letting listeners chain; each bind replaces them
        // with closures over the current order, so a recycled holder reports its latest order.
        binding.historyWidget.bind(order)
            .setOnTapContainerListener {
                onItemClicked.invoke(order)
            }.setOnTapRatingListener {
                onTapRating.invoke(order)
            }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClicked: (MFDHistoryOrderCardWidget) -> Unit,
            onTapRating: (MFDHistoryOrderCardWidget) -> Unit
        ): OrderHistoryViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself, while the
            // parent still supplies layout parameters.
            return OrderHistoryViewHolder(
                ViewOrderHistoryItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onItemClicked, onTapRating
            )
        }
    }
}
