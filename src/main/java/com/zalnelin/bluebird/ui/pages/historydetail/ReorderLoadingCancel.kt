/*
 * Calls cancelReorder on the held view model each time it is invoked.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class ReorderLoadingCancel(private val viewModel: HistoryDetailViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.cancelReorder()
    }
}
