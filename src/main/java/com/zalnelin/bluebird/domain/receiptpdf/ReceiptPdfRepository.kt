package com.zalnelin.bluebird.domain.receiptpdf

/**
 * Both calls report failure through Result.
 */
interface ReceiptPdfRepository {
    suspend fun getReceiptPdfInfo(receiptId: String): Result<ReceiptPdfInfo>
    suspend fun downloadPdfFromUrl(url: String): Result<ReceiptPdfFile>
}
