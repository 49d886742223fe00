/*
 * A no-argument callback that calls handleSubmitTips on the held fragment.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class MainViewSubmitTips(private val fragment: HistoryDetailFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.handleSubmitTips()
    }
}
