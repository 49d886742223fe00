/*
 * Holds the view model rather than the fragment and calls refreshPage on it.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class MainViewRefreshPage(private val viewModel: HistoryDetailViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.refreshPage()
    }
}
