/*
 * Passes each OrderDetail, unchanged, to the fragment's handleSubmitFeedback and keeps no state
 * besides the fragment.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import com.zalnelin.bluebird.data.order.models.OrderDetail

private class MainViewSubmitFeedback(private val fragment: HistoryDetailFragment) :
    (OrderDetail) -> Unit {
    override fun invoke(p1: OrderDetail) {
        fragment.handleSubmitFeedback(p1)
    }
}
