/*
 * Passes each OrderDetail it receives, unchanged, to HistoryDetailFragment.updateUI and holds
 * nothing but the fragment.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import com.zalnelin.bluebird.data.order.models.OrderDetail

private class MainViewUpdateUi(private val fragment: HistoryDetailFragment) :
    (OrderDetail) -> Unit {
    override fun invoke(p1: OrderDetail) {
        fragment.updateUI(p1)
    }
}
