/*
 * Lists passengers read-only in a RecyclerView. setData swaps in a whole list, and
 * onBindViewHolder casts each entry to MSTPassengerWidget. It then hands that entry to
 * ViewHolder.bind together with a one-based number and a last-row flag. bind lets the widget push
 * its content onto the row's views and hides the divider under the final row.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.zalnelin.bluebird.databinding.ShuttleImmutablePassengerDetailItemBinding

class ShuttleImmutablePassengerDetailItem : RecyclerView.Adapter<ShuttleImmutablePassengerDetailItem.ViewHolder>() {

    /**
     * Typed as List<Any>, but every element must be an MSTPassengerWidget or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    private var listData: List<Any> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ShuttleImmutablePassengerDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index passed is position + 1, so the first row gets 1. With 3 items, position 2 is
        // the one flagged as last.
        holder.bind(
            listData[position] as MSTPassengerWidget,
            position + 1,
            position == listData.size - 1
        )
    }

    fun setData(data: List<Any>) {
        listData = data
        // Reports positions 0 through data.size - 1 as changed, so visible rows rebind against the
        // new list.
        notifyItemRangeChanged(0, data.size)
    }

    class ViewHolder(private val binding: ShuttleImmutablePassengerDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MSTPassengerWidget, index: Int, isLast: Boolean) {
            binding.run {
                // The widget decides what each view shows. Each row view's applyUI is passed as a
                // function reference in the order root, number, icon, seat number, name.
                data.applyWidgetUI(
                    root::applyUI,
                    tvNumber::applyUI,
                    icon::applyUI,
                    tvSeatNumber::applyUI,
                    tvName::applyUI
                )
                // Only the final row drops its separator, so the list ends without a trailing
                // divider.
                divider.visibility = if (isLast) View.GONE else View.VISIBLE
            }
        }
    }
}
