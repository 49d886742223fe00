/*
 * A public callback, used by HistoryDetailRecharge, that calls showLoadingWidget on the fragment.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

class UpdateUiShowLoading(private val fragment: HistoryDetailFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.showLoadingWidget()
    }
}
