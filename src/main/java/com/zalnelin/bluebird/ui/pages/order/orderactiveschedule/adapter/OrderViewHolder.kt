/*
 * Holds one inflated active-schedule item view and ties it to an order. newInstance inflates the
 * item binding for the parent and wraps it with the callbacks. bind then fills the widget from an
 * order and routes its container, call, chat and share-trip taps to those callbacks.
 */
package com.zalnelin.bluebird.ui.pages.order.orderactiveschedule.adapter

import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.zalnelin.bluebird.databinding.ViewOrderActiveScheduleItemBinding

class OrderViewHolder(
    private val binding: ViewOrderActiveScheduleItemBinding,
    private val onItemClicked: (MFDActiveOrderCardWidget) -> Unit,
    private val onTapCall: (MFDActiveOrderCardData) -> Unit,
    private val onTapChat: (MFDActiveOrderCardData) -> Unit,
    private val onTapShareTrip: (MFDActiveOrderCardData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind installs listeners that close over the order passed in, so a recycled holder
     * reports taps for the order it was last bound to. The container tap passes the whole widget,
     * while call, chat and share-trip pass only its data. The binding is returned to the caller.
     */
    fun bind(order: MFDActiveOrderCardWidget): ViewOrderActiveScheduleItemBinding {
        binding.apply {
            activeScheduleWidget.applyUI(order)
                .setOnTapContainerListener { onItemClicked(order) }
                .setOnTapCallListener { onTapCall(order.data) }
                .setOnTapChatListener { onTapChat(order.data) }
                .setOnTapShareTripListener { onTapShareTrip(order.data) }
        }
        return binding
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClicked: (MFDActiveOrderCardWidget) -> Unit,
            onTapCall: (MFDActiveOrderCardData) -> Unit,
            onTapChat: (MFDActiveOrderCardData) -> Unit,
            onTapShareTrip: (MFDActiveOrderCardData) -> Unit
        ): OrderViewHolder {
            // Passing false for attachToRoot leaves attaching to the RecyclerView; the parent only
            // supplies layout parameters and the context for the inflater.
            val itemBinding = ViewOrderActiveScheduleItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return OrderViewHolder(
                itemBinding,
                onItemClicked,
                onTapCall,
                onTapChat,
                onTapShareTrip
            )
        }
    }
}
