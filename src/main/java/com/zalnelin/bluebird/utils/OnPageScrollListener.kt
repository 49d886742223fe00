/*
 * Asks the listener to load more when a scrolled list nears its end. offset removes non-data items
 * from both counts, and threshold widens the trigger zone.
 */
package com.zalnelin.bluebird.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OnPageScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val listener: Listener,
    private val offset: Int,
    private val threshold: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItemCount = linearLayoutManager.itemCount - offset
        val itemCount = recyclerView.childCount - offset
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        // Nothing fires on an empty list or while position 0 is the first visible item. With 50
        // items, 10 children and threshold 5 after offset, it fires once the first visible
        // position reaches 35. It fires on every scroll event in that zone, so the listener must
        // ignore repeats.
        if (totalItemCount > 0 && firstVisibleItem > 0) {
            val isTheEnd = (totalItemCount - itemCount) <= firstVisibleItem + threshold

            if (isTheEnd) {
                listener.onLoadMore(recyclerView)
            }
        }
    }

    interface Listener {
        fun onLoadMore(recyclerView: RecyclerView)
    }

}
