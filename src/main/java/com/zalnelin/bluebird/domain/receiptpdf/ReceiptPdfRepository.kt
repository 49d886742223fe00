/*
 * Declares suspend operations for fetching receipt PDF info by order and downloading a PDF's bytes
 * from a URL.
 */
package com.zalnelin.bluebird.domain.receiptpdf

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.receiptpdf.models.ReceiptPdfResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface ReceiptPdfRepository {
    /**
     * The result is wrapped in NetworkResponse, whose error side carries GenericErrorResponse.
     */
    suspend fun getReceiptPdfInfo(orderId: String): NetworkResponse<ReceiptPdfResponse, GenericErrorResponse>
    suspend fun downloadPdfFromUrl(fileUrl: String): ByteArray
}
