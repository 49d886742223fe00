/*
 * A public callback, used by HistoryDetailRecharge, that calls hideLoadingWidget on the fragment.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

class UpdateUiHideLoading(private val fragment: HistoryDetailFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.hideLoadingWidget()
    }
}
