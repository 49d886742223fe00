/*
 * A function object that hands each GenericErrorResponse, unchanged, to
 * HistoryDetailFragment.handleFailedTipping.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

private class MainViewFailedTipping(private val fragment: HistoryDetailFragment) :
    (GenericErrorResponse) -> Unit {
    override fun invoke(p1: GenericErrorResponse) {
        fragment.handleFailedTipping(p1)
    }
}
