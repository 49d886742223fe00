/*
 * Forwards each Boolean shimmer flag, unchanged, to the fragment's handleLoadingShimmer.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class MainViewLoadingShimmer(private val fragment: HistoryDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.handleLoadingShimmer(p1)
    }
}
