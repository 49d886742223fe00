/*
 * Base RecyclerView adapter for a list of arbitrary items with an optional trailing loading row;
 * subclasses create and bind the view holders. Item count and view type both read data and
 * isLoadingNext, so changing either one redraws the whole list.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.base

import androidx.recyclerview.widget.RecyclerView

abstract class SchoolBusBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<Any> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listData: List<Any> = mutableListOf()

    var isLoadingNext = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Adds one row while loading, so 5 items give 6 rows, and row 5 then gets view type 1.
     */
    override fun getItemCount(): Int {
        return if (isLoadingNext) {
            data.size + 1
        } else {
            data.size
        }
    }

    // The extra trailing item shown while the next page loads uses view type 1
    override fun getItemViewType(position: Int): Int {
        return if (isLoadingNext && position >= data.size) 1 else 0
    }

    companion object
}
