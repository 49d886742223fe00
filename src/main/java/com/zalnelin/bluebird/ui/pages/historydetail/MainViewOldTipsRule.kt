/*
 * Forwards a nullable Boolean, including null, to the fragment's handleOldTipsRule.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class MainViewOldTipsRule(private val fragment: HistoryDetailFragment) :
    (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        fragment.handleOldTipsRule(p1)
    }
}
