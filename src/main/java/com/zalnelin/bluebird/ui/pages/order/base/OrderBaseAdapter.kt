/*
 * Base for order lists that append one footer row, view type 1, while isLoadingNext is true; every
 * other row is type 0. Each property setter redraws the whole list.
 */
package com.zalnelin.bluebird.ui.pages.order.base

import androidx.recyclerview.widget.RecyclerView

abstract class OrderBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    var isLoadingNext = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var data: MutableList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // With five items and loading on, the count is 6 and position 5 is the footer.
        return if(isLoadingNext) {
            data.size + 1
        } else {
            data.size
        }
    }

    // The extra row shown while loading the next page uses view type 1
    override fun getItemViewType(position: Int): Int {
        return if (isLoadingNext && position >= data.size) {
            1
        } else {
            0
        }
    }

}
