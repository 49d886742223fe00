/*
 * Adapts HistoryDetailFragment.downloadAndSharePdf to a function type and passes each
 * ReceiptPdfFile straight through to the fragment.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import com.zalnelin.bluebird.domain.receiptpdf.ReceiptPdfFile

private class MainViewDownloadPdf(private val fragment: HistoryDetailFragment) :
    (ReceiptPdfFile) -> Unit {
    override fun invoke(p1: ReceiptPdfFile) {
        fragment.downloadAndSharePdf(p1)
    }
}
