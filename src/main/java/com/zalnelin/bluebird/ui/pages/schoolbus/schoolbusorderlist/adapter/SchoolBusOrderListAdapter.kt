/*
 * Shows school bus orders in a RecyclerView, turning rows of the inherited data list into order
 * rows and passing taps to onItemClicked.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.ui.holders.LoadingItemHolder
import com.zalnelin.bluebird.ui.pages.schoolbus.base.SchoolBusBaseAdapter

class SchoolBusOrderListAdapter(private val onItemClicked: (SchoolBusOrder) -> Unit) :
    SchoolBusBaseAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a data row, anything else is the loading row
        return if (viewType == 0) SchoolBusOrderListViewHolder.newInstance(
            parent,
            onItemClicked
        ) else LoadingItemHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The slot at data.size is the loading row, so it is not bound; a non-order holder at any
        // other slot is skipped by the safe cast.
        if (position != data.size) (holder as? SchoolBusOrderListViewHolder)?.bind(data[position] as SchoolBusOrder)
    }
}
