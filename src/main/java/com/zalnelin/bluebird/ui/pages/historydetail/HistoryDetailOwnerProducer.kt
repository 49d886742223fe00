/*
 * Returns the held fragment on each call, which fits HistoryDetailViewModelProducer's
 * ownerProducer parameter.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import androidx.fragment.app.Fragment

private class HistoryDetailOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
