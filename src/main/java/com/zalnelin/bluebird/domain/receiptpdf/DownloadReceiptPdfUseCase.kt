/*
 * Passes receipt PDF info lookups and file downloads straight to the injected repository, adding
 * no logic.
 */
package com.zalnelin.bluebird.domain.receiptpdf

class DownloadReceiptPdfUseCase(private val receiptPdfRepository: ReceiptPdfRepository) {

    suspend fun getInfo(receiptId: String) = receiptPdfRepository.getReceiptPdfInfo(receiptId)

    suspend fun downloadFile(url: String) = receiptPdfRepository.downloadPdfFromUrl(url)
}
