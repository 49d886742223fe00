/*
 * Forwards a nullable Boolean, including null, unchanged to the fragment's handleTipsBottomSheet.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class MainViewTipsBottomSheet(private val fragment: HistoryDetailFragment) :
    (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        fragment.handleTipsBottomSheet(p1)
    }
}
