/*
 * A function object that hands each GenericErrorResponse, unchanged, to
 * HistoryDetailFragment.handleGenericError and does no handling of its own.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

private class MainViewGenericError(private val fragment: HistoryDetailFragment) :
    (GenericErrorResponse) -> Unit {
    override fun invoke(p1: GenericErrorResponse) {
        fragment.handleGenericError(p1)
    }
}
