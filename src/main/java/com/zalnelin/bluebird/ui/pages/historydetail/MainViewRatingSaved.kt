/*
 * A no-argument callback that calls handleRatingSaved on the held fragment.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class MainViewRatingSaved(private val fragment: HistoryDetailFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.handleRatingSaved()
    }
}
