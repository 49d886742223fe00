/*
 * Declares the Retrofit GET for a receipt, sending the token as the Token header and the order id
 * as the order_id query parameter.
 */
package com.zalnelin.bluebird.data.receiptpdf

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.receiptpdf.models.ReceiptPdfResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ReceiptPdfService {

    /**
     * Returns JSON metadata parsed into ReceiptPdfResponse, not the PDF bytes.
     */
    @GET("order/receipt")
    suspend fun downloadReceiptPdf(
        @Header("Token") token: String,
        @Query("order_id") orderId: String,
    ): NetworkResponse<ReceiptPdfResponse, GenericErrorResponse>
}
