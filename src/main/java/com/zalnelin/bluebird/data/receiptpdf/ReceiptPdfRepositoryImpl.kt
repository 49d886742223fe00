/*
 * Fetches receipt PDF metadata through ReceiptPdfService with the stored user token, and
 * separately downloads the file bytes from a URL with a plain OkHttp client. The two calls are
 * independent, so a caller can pass ReceiptPdfResponse.data.fileUrl from the first into the
 * second.
 */
package com.zalnelin.bluebird.data.receiptpdf

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.receiptpdf.models.ReceiptPdfResponse
import com.zalnelin.bluebird.domain.receiptpdf.ReceiptPdfRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ReceiptPdfRepositoryImpl(
    private val receiptPdfService: ReceiptPdfService
) : ReceiptPdfRepository {

    /**
     * Default OkHttp client held for the repository's lifetime, and requests sent through it carry
     * no Token header.
     */
    private val fileDownloadClient = OkHttpClient()

    override suspend fun getReceiptPdfInfo(
        orderId: String
    ): NetworkResponse<ReceiptPdfResponse, GenericErrorResponse> =
        receiptPdfService.downloadReceiptPdf(
            token = UserUtil.getToken(),
            orderId = orderId
        )

    /**
     * execute() blocks its thread, so the call runs on Dispatchers.IO. Failures surface as
     * exceptions rather than as a NetworkResponse.
     */
    override suspend fun downloadPdfFromUrl(fileUrl: String): ByteArray = withContext(Dispatchers.IO) {

        val request = Request.Builder()
            .url(fileUrl)
            .build()

        val response = fileDownloadClient
            .newCall(request)
            .execute()

        // use closes the response on every path, including both throws below, which releases the
        // connection.
        response.use {
            if (!it.isSuccessful) {
                throw IllegalStateException("Download failed: ${it.code}")
            }

            val body = it.body
                ?: throw IllegalStateException("Empty response body")

            // Reads the whole body into memory in one go.
            body.bytes()
        }
    }
}
