/*
 * Retrofit definition of the share-receipt call: a POST to the order's share_receipt endpoint that
 * carries the user token in a Token header and yields either a ShareReceipt or a
 * GenericErrorResponse inside NetworkResponse.
 */
package com.zalnelin.bluebird.data.sharereceipt

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.sharereceipt.models.ShareReceipt
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ShareReceiptService {
    /**
     * No request body is sent; Retrofit URL-encodes product_type and order_id before placing them
     * in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/orders/{product_type}/{order_id}/share_receipt")
    suspend fun getShareReceipt(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: String
    ):
            NetworkResponse<ShareReceipt, GenericErrorResponse>
}
