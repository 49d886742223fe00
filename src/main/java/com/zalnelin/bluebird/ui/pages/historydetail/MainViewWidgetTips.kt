/*
 * Forwards a nullable Boolean, including null, to the fragment's handleWidgetTips.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

private class MainViewWidgetTips(private val fragment: HistoryDetailFragment) :
    (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        fragment.handleWidgetTips(p1)
    }
}
